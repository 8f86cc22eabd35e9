/*
 * Handles the boomerang throw: ModSounds.BOOMERANG_TOSS plays at the player's coordinates and,
 * when f_46443_ is false, m_41524_(this, 35) is called on player.m_36335_() and a
 * BoomerangProjectile built with hand.ordinal() is aimed and added to the level. Afterwards a
 * Stats.f_12982_ entry goes to the player and m_41774_(1) runs on the held stack on every use. The
 * tooltip adds a yellow italic description only while Screen.m_96638_() holds.
 */
package com.lannovia.zeldamod.item.items.boomerangs;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.boomerangs.BoomerangProjectile;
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

public class BoomerangItem extends Item {
    public BoomerangItem(Item.Properties properties) {
        super(properties);
    }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        // The divisor lies between 0.8 and 1.2, so the pitch spans about 0.167 to 0.25.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.BOOMERANG_TOSS.get(), SoundSource.PLAYERS, 1.0F, 0.2F / (level.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!level.f_46443_) {
            player.m_36335_().m_41524_(this, 35);
            // hand.ordinal() is the hand's position in the InteractionHand enum, 0 for MAIN_HAND
            // and 1 for OFF_HAND.
            BoomerangProjectile boomerang = new BoomerangProjectile(ModEntityTypes.BOOMERANG.get(), level, player, hand.ordinal());
            // The middle value 1.6F is higher than the 1.25F that the bomb items pass; 1.0F and
            // 0.9F match theirs.
            boomerang.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0F, 1.6F, 0.9F);
            level.m_7967_(boomerang);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Unlike MagicBoomerangItem, there is no f_35937_ test, so every use runs m_41774_(1),
        // including uses where the f_46443_ branch did not run.
        itemstack.m_41774_(1);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // When Screen.m_96638_() is false the description is skipped; super.m_7373_ is called in
        // both cases, so any lines it adds come after the description.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.zeldamod.boomerang.description").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, flag);
    }
}
