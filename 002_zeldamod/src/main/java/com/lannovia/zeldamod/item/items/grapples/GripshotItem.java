/*
 * Extends ClawshotItem with its own m_5551_ and tooltip. m_5551_ first plays a sound at the
 * player. Then, only when the level's f_46443_ flag is false, it builds a GripShot aimed along the
 * player's angles and configures it through Properties. It also puts this item on a 40-tick
 * cooldown, adds the shot to the level and takes 3 durability from the held stack. m_7373_ adds
 * one of two translated, aqua italic tooltip lines depending on Screen.m_96638_.
 */
package com.lannovia.zeldamod.item.items.grapples;

import com.lannovia.zeldamod.entity.projectile.grapples.GripShot;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GripshotItem extends ClawshotItem {

    public GripshotItem(Properties properties) {
        super(properties);
    }

    public void m_5551_(ItemStack stack, Level world, LivingEntity entityLiving, int timeLeft) {

        Player playerentity = (Player) entityLiving;
        // The stack is read from the hand m_7655_ reports, not from the stack argument; this held
        // stack is the one given to Properties and damaged below.
        ItemStack itemstack = entityLiving.m_21120_(entityLiving.m_7655_());

        world.m_6263_(null, playerentity.m_20185_(), playerentity.m_20186_(), playerentity.m_20189_(), SoundEvents.f_11798_, SoundSource.PLAYERS, 1.0f, -4f / (world.m_213780_().m_188501_() * 0.4f + 0.8f));

        if (!world.f_46443_) {
            GripShot projectileEntity = new GripShot(world, playerentity);
            projectileEntity.m_5602_(playerentity);
            projectileEntity.m_36781_(4);
            projectileEntity.m_37251_(playerentity, playerentity.f_19860_, playerentity.f_19859_, 0f, 1.6f, 0);

            // Properties runs after m_37251_ and gets the held stack, the fixed values 45, 14, 0
            // and 1.5f, and the player's m_146909_ and m_146908_ values.
            projectileEntity.Properties(itemstack, 45, 14, playerentity.m_146909_(), playerentity.m_146908_(), 0, 1.5f);

            // The 40-tick cooldown is keyed by this item instance, and it is set before the
            // projectile is added to the level.
            playerentity.m_36335_().m_41524_(this, 40);

            world.m_7967_(projectileEntity);
            // Each shot costs 3 durability. The break callback names the hand that fired.
            itemstack.m_41622_(3, playerentity, (user) -> {
                user.m_21190_(playerentity.m_7655_());
            });
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> tooltip, TooltipFlag flag) {
        // When m_96638_ is true the advanced description is shown, otherwise the basic one; both
        // use the same two formats.
        if (Screen.m_96638_()) {
            tooltip.add((Component.m_237115_("item.zeldamod.gripshot.description_advanced").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC)));
        } else {
            tooltip.add((Component.m_237115_("item.zeldamod.gripshot.description_basic").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC)));
        }
    }
}
