/*
 * Armor piece that refreshes a gloom resistance effect on the player on each tick it is worn. When
 * the head, legs and feet slots hold the dark hat, pants and boots at night, it also adds a
 * second, stronger effect. Its tooltip gains a red italic description line under a static screen
 * check.
 */
package com.lannovia.zeldamod.item.armors;

import com.lannovia.zeldamod.effect.ModEffects;
import com.lannovia.zeldamod.item.ZeldaItems;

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

public class DarkArmor extends ArmorItem {
    public DarkArmor(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void onArmorTick(ItemStack stack, Level world, Player player) {
        // Lasts only 10 ticks but is renewed from this per-tick hook, so it lapses shortly after
        // the piece comes off; it is ambient, with no particles and with its icon shown.
        player.m_7292_(new MobEffectInstance(ModEffects.GLOOM_RESIST.get(), 10, 0, true, false, true));

        // Full dark set at night grants an extra effect
        if (player.m_6844_(EquipmentSlot.HEAD).m_150930_(ZeldaItems.DARK_HAT.get()) && player.m_6844_(EquipmentSlot.LEGS).m_150930_(ZeldaItems.DARK_PANTS.get()) && player.m_6844_(EquipmentSlot.FEET).m_150930_(ZeldaItems.DARK_BOOTS.get())) {
            if(world.m_46462_()){
                // Amplifier 2 is level three; this one also hides its icon.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 2, true, false , false));
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        if (Screen.m_96638_()) {
            // Added before the superclass call, so this line sits above the lines the superclass
            // appends.
            components.add(Component.m_237115_("armor.dark_tunic_description").m_130940_(ChatFormatting.RED).m_130940_(ChatFormatting.ITALIC));
        }
        super.m_7373_(stack, level, components, flag);
    }
}
