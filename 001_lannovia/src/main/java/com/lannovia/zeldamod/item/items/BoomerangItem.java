/*
 * A thrown item whose m_7203_ plays a low-pitched sound at the player. Where the level's f_46443_
 * is false, it calls m_36335_().m_41524_ with this item and 35, then spawns a BoomerangProjectile
 * of the ModEntityTypes.BOOMERANG type. setThrowData passes that projectile the hand ordinal and
 * the held stack. The stack is then reduced by one on both sides, and the tooltip adds one
 * translated line before the inherited ones.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.projectile.boomerangs.BoomerangProjectile;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BoomerangItem extends Item {
    public BoomerangItem(Properties pProperties)
    {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemstack = pPlayer.m_21120_(pUsedHand);
        // The pitch is 0.2 divided by a value from 0.8 to 1.2, so about 0.17 to 0.25, lower than
        // either bomb item.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.PLAYERS, 1.0F, 0.2F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        if (!pLevel.f_46443_) {
            pPlayer.m_36335_().m_41524_(this, 35);
            BoomerangProjectile boomerang = new BoomerangProjectile(ModEntityTypes.BOOMERANG.get(), pLevel, pPlayer);
            boomerang.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 1.0F, 1.6F, 0.9f);
            // setThrowData receives the same stack object that is reduced just below. The hand
            // goes in as its enum ordinal, 0 for MAIN_HAND or 1 for OFF_HAND.
            boomerang.setThrowData(pUsedHand.ordinal(), itemstack);
            pLevel.m_7967_(boomerang);
        }
        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        // Unlike the bomb items, no f_35937_ check guards this decrement, so it runs for every
        // player on every throw.
        itemstack.m_41774_(1);
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        // The yellow italic line is added only when Screen.m_96638_() returns true, and always
        // above the lines the superclass appends.
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.boomerang.description").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, tooltipFlag);
    }
}
