/*
 * Handles the magic boomerang throw: ModSounds.BOOMERANG_TOSS plays at the player's coordinates
 * and, when f_46443_ is false, m_41524_(this, 35) is called on player.m_36335_() and a
 * MagicBoomerangProjectile of type ModEntityTypes.MAGIC_BOOMERANG is built with hand.ordinal(),
 * aimed and added. The player then gets a Stats.f_12982_ entry. Unlike the other two boomerang
 * items, m_41774_(1) is skipped when f_35937_ is true. The tooltip shows a blue italic description
 * only while Screen.m_96638_() holds.
 */
package com.lannovia.zeldamod.item.items.boomerangs;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.boomerangs.MagicBoomerangProjectile;
import com.lannovia.zeldamod.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class MagicBoomerangItem extends Item {
    public MagicBoomerangItem(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.BOOMERANG_TOSS.get(), SoundSource.PLAYERS, 1.0F, -0.2F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            // The 35 and the this key are the same as for the other boomerang items, but since
            // each item passes itself the calls are keyed apart.
            player.m_36335_().m_41524_(this, 35);
            // The hand's enum position goes in as an int, 0 for MAIN_HAND and 1 for OFF_HAND.
            MagicBoomerangProjectile boomerang = new MagicBoomerangProjectile(ModEntityTypes.MAGIC_BOOMERANG.get(), level, player, hand.ordinal());
            boomerang.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.6F, 0.9F);
            level.m_7967_(boomerang);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // This f_35937_ test is the only point where the three boomerang use methods differ beyond
        // sound, entity type and tooltip colour.
        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // When Screen.m_96638_() is false only super.m_7373_ adds lines; when true the blue
        // description comes first in the list.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.zeldamod.boomerang_magic.description").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, flag);
    }
}
