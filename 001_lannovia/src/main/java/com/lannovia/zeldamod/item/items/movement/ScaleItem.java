/*
 * Gives two registered items, a silver and a golden scale, their behaviour through one class.
 * Using the item while in water launches the player along their look direction, wears the stack
 * and calls m_204079_ and m_41524_, and the golden scale uses larger numbers at each step. A
 * per-tick hook, skipped when f_46443_ is true, applies a mob effect to a player holding a scale
 * in either checked slot while their eyes are out of water. The tooltip picks basic or advanced
 * text by Screen.m_96638_. The class keeps no state, and which scale acts is decided by comparing
 * the item against ZeldaItems entries.
 */
package com.lannovia.zeldamod.item.items.movement;

import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

/**
 * One class backs both scales, so behaviour is keyed on the stack's item identity and never on a
 * field.
 */
public class ScaleItem extends Item {

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        //Global Vars
        ItemStack stack = player.m_21120_(hand); //Getting the itemstack from the hand

        //Silver Scale
        if (player.m_20069_() && stack.m_150930_(ZeldaItems.SILVER_SCALE.get())) //Make sure the player is in water and holding the silver scale either hand
        {
            player.m_20184_();
            // The lambda receives the player and calls m_21166_ for both hand slots, not only the
            // hand that was used; silver wear is 3 against golden 5.
            stack.m_41622_(3, player, splayer -> {
                splayer.m_21166_(EquipmentSlot.MAINHAND);
                splayer.m_21166_(EquipmentSlot.OFFHAND);
            }); //Damage the scale
            //Do the actual dash based on the players look position
            float yaw = player.m_146908_();
            float pitch = player.m_146909_();
            // The look angles in degrees become a direction in which pitch shapes both the
            // horizontal spread and the vertical part.
            float motionX = -Mth.m_14031_(yaw * 0.017453292F)/*Convert to Rad*/ * Mth.m_14089_(pitch * 0.017453292F);
            float motionY = -Mth.m_14031_(pitch * 0.017453292F) /*Convert to Rad*/;
            float motionZ = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
            // Dividing by this length and multiplying by velocity rescales the vector to exactly
            // velocity long whatever its input length, e.g. a length of 0.5 gets factor 1.75/0.5 =
            // 3.5 and ends 1.75 long.
            float distance = Mth.m_14116_(motionX * motionX + motionY * motionY + motionZ * motionZ);
            float velocity = 1.75f;
            motionX *= velocity/distance;
            motionY *= velocity/distance;
            motionZ *= velocity/distance;
            // The vector is applied after the damage call, so the stack is already worn when the
            // dash happens.
            player.m_5997_(motionX, motionY, motionZ);
            player.m_204079_(20);
            // Keyed on stack.m_41720_(), the item itself rather than this stack instance; silver
            // uses 20 and 40 here, golden 30 and 60.
            player.m_36335_().m_41524_(stack.m_41720_(), 40);
            return InteractionResultHolder.m_19090_(stack);
        }

        //Golden Scale
        if (player.m_20069_() && stack.m_150930_(ZeldaItems.GOLDEN_SCALE.get())) //Make sure the player is in water and holding the golden scale either hand
        {
            player.m_20184_();
            // Reached only for a stack that is not the silver scale, because that branch returns
            // first.
            stack.m_41622_(5, player, splayer -> {
                splayer.m_21166_(EquipmentSlot.MAINHAND);
                splayer.m_21166_(EquipmentSlot.OFFHAND);
            }); //Damage the scale by 5
            //Do the actual dash based on the players look position
            float yaw = player.m_146908_();
            float pitch = player.m_146909_();
            float motionX = -Mth.m_14031_(yaw * 0.017453292F)/*Convert to Rad*/ * Mth.m_14089_(pitch * 0.017453292F);
            float motionY = -Mth.m_14031_(pitch * 0.017453292F) /*Convert to Rad*/;
            float motionZ = Mth.m_14089_(yaw * 0.017453292F) * Mth.m_14089_(pitch * 0.017453292F);
            float distance = Mth.m_14116_(motionX * motionX + motionY * motionY + motionZ * motionZ);
            float velocity = 2.25f;
            motionX *= velocity/distance;
            motionY *= velocity/distance;
            motionZ *= velocity/distance;
            player.m_5997_(motionX, motionY, motionZ);
            player.m_204079_(30);
            player.m_36335_().m_41524_(stack.m_41720_(), 60);
            return InteractionResultHolder.m_19090_(stack);
        }

        // Fail is returned when the player is out of water or holds another ScaleItem, so no use
        // is consumed.
        return InteractionResultHolder.m_19100_(stack);
    }

    @Override
    public void m_6883_(ItemStack pStack, Level pLevel, Entity pEntity, int pItemSlot, boolean pIsSelected) {
        // Everything below runs only when f_46443_ is false, so the other side gets no effect from
        // this method.
        if (!pLevel.f_46443_) {

            // The four checks ignore pStack and pItemSlot and test the player's m_21206_ and
            // m_21205_ items independently, so with a scale in each m_7292_ runs twice per call.
            if (pEntity instanceof Player p && p.m_21206_().m_41720_() == ZeldaItems.SILVER_SCALE.get() && !pEntity.isEyeInFluidType(ForgeMod.WATER_TYPE.get()))
            {
                // Duration 90 ticks, amplifier 0, ambient true, visible false; the golden scale
                // checks below give 185 ticks.
                p.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 90, 0, true, false));
            }

            if (pEntity instanceof Player p && p.m_21205_().m_41720_() == ZeldaItems.SILVER_SCALE.get() && !pEntity.isEyeInFluidType(ForgeMod.WATER_TYPE.get()))
            {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 90, 0, true, false));
            }

            if (pEntity instanceof Player p && p.m_21206_().m_41720_() == ZeldaItems.GOLDEN_SCALE.get() && !pEntity.isEyeInFluidType(ForgeMod.WATER_TYPE.get()))
            {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 185, 0, true, false));
            }

            if (pEntity instanceof Player p && p.m_21205_().m_41720_() == ZeldaItems.GOLDEN_SCALE.get() && !pEntity.isEyeInFluidType(ForgeMod.WATER_TYPE.get()))
            {
                p.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 185, 0, true, false));
            }
        }
    }


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {

        // True shows two advanced lines, false one basic line; both scales share these keys and
        // the aqua italic style.
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("item.zeldamod.scale.description_advanced_1").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
            components.add(Component.m_237115_("item.zeldamod.scale.description_advanced_2").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        } else {
            components.add(Component.m_237115_("item.zeldamod.scale.description_basic").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        }


        // Called last, so any lines the parent adds come after these.
        super.m_7373_(stack, level, components, flag);
    }

    /**
     * Properties decide nothing here; which scale an instance is comes from its registered entry.
     */
    public ScaleItem(Properties properties) {
        super(properties);
    }
}
