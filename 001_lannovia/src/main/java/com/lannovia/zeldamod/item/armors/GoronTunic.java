/*
 * Chest armor whose per-tick hook, while worn, keeps one effect topped up and strips another.
 * While the wearer burns, it rolls for random durability loss and then passes zero to the player.
 * Its tooltip adds a red italic description above the superclass lines under a static screen
 * check.
 */
package com.lannovia.zeldamod.item.armors;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GoronTunic extends ArmorItem {
    public GoronTunic(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        // Ten ticks with no particles or icon, renewed each tick, so it ends soon after removal.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 10, 0, true, false, false));

        player.m_21195_(MobEffects.f_19614_);
        // Burning occasionally wears down the tunic
        if (player.m_6060_() && world.f_46441_.m_188503_(20) == 0) {
            // A zero from the level random with bound 20 gives a burning tick about a
            // one-in-twenty chance of costing 4 durability; the callback receives the chest slot.
            stack.m_41622_(4, player, p -> p.m_21166_(EquipmentSlot.CHEST));
        }

        // Kept after the wear roll so that the roll still sees this tick's burning state.
        if (player.m_6060_()) {
            player.m_7311_(0);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            components.add(Component.m_237115_("armor.goron_tunic.description").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC));
        }
        super.m_7373_(stack, level, components, flag);
    }
}
