/*
 * Handles the gale boomerang throw: ModSounds.BOOMERANG_TOSS plays at the player's coordinates
 * and, when f_46443_ is false, m_41524_(this, 35) is called on player.m_36335_() and a
 * GaleBoomerangProjectile of type ModEntityTypes.GALE_BOOMERANG is built with hand.ordinal(),
 * aimed and added. The player then gets a Stats.f_12982_ entry and the held stack always goes
 * through m_41774_(1). The tooltip shows a green italic description only while Screen.m_96638_()
 * holds.
 */
package com.lannovia.zeldamod.item.items.boomerangs;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.boomerangs.GaleBoomerangProjectile;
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

public class GaleBoomerangItem extends Item {
    public GaleBoomerangItem(Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // Same sound and pitch formula as BoomerangItem, so the pitch likewise spans about 0.167
        // to 0.25.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.BOOMERANG_TOSS.get(), SoundSource.PLAYERS, 1.0F, 0.2F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            // Keyed on this instance, so the call with 35 is tied to this item and not to the
            // other boomerang items.
            player.m_36335_().m_41524_(this, 35);
            GaleBoomerangProjectile boomerang = new GaleBoomerangProjectile(ModEntityTypes.GALE_BOOMERANG.get(), level, player, hand.ordinal());
            // The 1.0F, 1.6F, 0.9F arguments match BoomerangItem; the two throws differ in entity
            // type only.
            boomerang.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.6F, 0.9F);
            level.m_7967_(boomerang);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // There is no f_35937_ test here, so every use runs m_41774_(1), as BoomerangItem does.
        itemstack.m_41774_(1);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The green description needs Screen.m_96638_() to be true; super.m_7373_ runs either way
        // and its lines follow the description.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.zeldamod.gale_boomerang.description").m_130940_(ChatFormatting.GREEN).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, flag);
    }
}
