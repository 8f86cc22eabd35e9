/*
 * Implements a consumable that raises a player's health. The use method first asks
 * ModEvents.PlayerHealthEvents.canIncreaseGoldHealth. If that refuses, it passes
 * ModItems.GOLD_CONTAINER and 80 to the player's m_36335_ tracker, shows a red bold message and
 * returns the stack unchanged. Otherwise it hands off to ItemUtils. The finishing method then
 * applies the health change for server players, while fixed overrides set a use time of 42, the
 * EAT animation and one shared sound for both sound hooks.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.event.ModEvents;
import com.lannovia.zeldamod.item.ModItems;
import com.lannovia.zeldamod.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class GoldHeartContainerItem extends Item {

    public GoldHeartContainerItem(Properties pProperties) {
        super(pProperties);
    }

    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pHand) {
        ItemStack stack = player.m_21120_(pHand);
        // The check runs before ItemUtils is reached, so a refused use returns early and never
        // gets as far as the modifier step.
        if (!ModEvents.PlayerHealthEvents.canIncreaseGoldHealth(player)) {
            // The 80 is keyed to the GOLD_CONTAINER registry entry rather than to this instance.
            player.m_36335_().m_41524_(ModItems.GOLD_CONTAINER.get(), 80);
            player.m_5661_(Component.m_237115_("item.gold_heart_container_full").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.BOLD), true);
            return InteractionResultHolder.m_19100_(stack);
        }
        return ItemUtils.m_150959_(pLevel, player, pHand);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving) {
        // The super call runs before the sound and health steps, and its return value is
        // discarded; pStack itself is returned at the end.
        super.m_5922_(pStack, pLevel, pEntityLiving);
        pLevel.m_245803_(pEntityLiving, pEntityLiving.m_20097_(), ModSounds.HEAL.get(), SoundSource.PLAYERS, .5f, 1.2f);
        // Only a ServerPlayer takes this branch, so any other living entity gets just the super
        // call and the sound.
        if (pEntityLiving instanceof ServerPlayer serverplayer) {
            Player player = (Player) pEntityLiving;
            CriteriaTriggers.f_10592_.m_23682_(serverplayer, pStack);
            // Adds 2.0F through addBaseHealthModifier, the same call and amount that
            // HeartContainerItem uses.
            ModEvents.PlayerHealthEvents.addBaseHealthModifier(player, 2.0F);
            // This runs after the modifier step, so the value passed is whatever m_21233_ returns
            // once that step is done.
            player.m_5634_(player.m_21233_());
            player.m_21219_();
            serverplayer.m_36246_(Stats.f_12982_.m_12902_(this));
            // One item is taken from the stack returned by m_21211_ unless the player's f_35937_
            // ability flag is set; for example, a stack of 3 drops to 2.
            if (!player.m_150110_().f_35937_) pEntityLiving.m_21211_().m_41774_(1);
        }
        return pStack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 42;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.EAT;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11912_;
    }

    @Override
    public SoundEvent m_6061_() {
        return SoundEvents.f_11912_;
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        // Returns true for every stack, whereas HeartContainerItem leaves this to Item.
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Reuses the heart_container description key, so both container items show the same
        // tooltip text.
        components.add(Component.m_237115_("item.heart_container.description").m_130940_(ChatFormatting.GOLD).m_130940_(ChatFormatting.ITALIC));
    }

}
