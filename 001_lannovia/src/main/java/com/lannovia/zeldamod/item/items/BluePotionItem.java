/*
 * A drinkable item whose use is handed to ItemUtils.m_150959_. When use finishes, m_5922_ runs the
 * superclass step, then records a criterion trigger and a stat for a ServerPlayer. Next it removes
 * nine MobEffects entries where the level's f_46443_ is false. Last it adjusts the stack and
 * returns what is left in hand. m_8105_ returns 65 with the DRINK animation, both sound hooks give
 * SoundEvents.f_11970_, and the tooltip adds one translated line before the inherited ones.
 */
package com.lannovia.zeldamod.item.items;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class BluePotionItem extends Item
{

    public BluePotionItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        super.m_5922_(pStack, pLevel, pEntityLiving);
        // Only a ServerPlayer gets the f_10592_ trigger and the use stat. Other living entities
        // skip both but still go through every step below.
        if (pEntityLiving instanceof ServerPlayer) {
            ServerPlayer serverplayer = (ServerPlayer)pEntityLiving;
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, pStack);
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        // Each m_21195_ call below takes a different MobEffects entry, and none of them runs when
        // pLevel.f_46443_ is true.
        if (!pLevel.f_46443_) {
            pEntityLiving.m_21195_(MobEffects.f_19614_);
            pEntityLiving.m_21195_(MobEffects.f_19615_);
            pEntityLiving.m_21195_(MobEffects.f_19612_);
            pEntityLiving.m_21195_(MobEffects.f_19613_);
            pEntityLiving.m_21195_(MobEffects.f_19597_);
            pEntityLiving.m_21195_(MobEffects.f_19599_);
            pEntityLiving.m_21195_(MobEffects.f_19610_);
            pEntityLiving.m_21195_(MobEffects.f_19604_);
            pEntityLiving.m_21195_(MobEffects.f_19594_);
        }

        // One potion is drunk each time, except by a player in creative mode.
        if (!(pEntityLiving instanceof Player p && p.m_150110_().f_35937_)) pStack.m_41774_(1);
        // When the decrement leaves the stack empty, as with a stack of one, a new Items.f_42590_
        // stack is returned outright. This skips the inventory step below.
        if (pStack.m_41619_()) {
            return new ItemStack(Items.f_42590_);
        }
        // For a player whose f_35937_ flag is false, with potions left, a new Items.f_42590_ stack
        // goes in through m_36054_, and to m_36176_ when that returns false. For example, 3
        // potions become 2 and one f_42590_ is given.
        if (pEntityLiving instanceof Player && !((Player)pEntityLiving).m_150110_().f_35937_) {
            ItemStack itemstack = new ItemStack(Items.f_42590_);
            Player player = (Player)pEntityLiving;
            if (!player.m_150109_().m_36054_(itemstack)) {
                player.m_36176_(itemstack, false);
            }
        }

        return pStack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        if (Screen.m_96638_())
            components.add(Component.m_237115_("item.blue_potion.description").m_130940_(ChatFormatting.BLUE).m_130940_(ChatFormatting.ITALIC));
        super.m_7373_(stack, level, components, tooltipFlag);
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        return 65;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK;
    }


    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

    /**
     * Returns the same sound as the other sound hook, so both events play SoundEvents.f_11970_.
     */
    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11970_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }
}
