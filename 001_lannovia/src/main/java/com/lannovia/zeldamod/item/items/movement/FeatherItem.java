/*
 * Feather that applies a short mob effect on the server while a player holds one in either hand,
 * and clears that player's fall distance every tick. Also wearing the Pegasus boots adds a second,
 * stronger amplifier. The tooltip shows an advanced line while Shift is held and a basic line
 * otherwise.
 */
package com.lannovia.zeldamod.item.items.movement;

import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class FeatherItem extends Item {
    public FeatherItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int pSlotId, boolean pIsSelected) {
        // Runs for each feather stack in a player's inventory, but the tests look at the two
        // hands, not at this stack. So every feather stack carried repeats the effect once a
        // feather is held.
        if (!world.f_46443_) {
            // Held feather: mild effect
            if ((entity instanceof Player && (((Player) entity).m_21206_().m_41720_() instanceof FeatherItem)) || (entity instanceof Player && ((Player) entity).m_21205_().m_41720_() instanceof FeatherItem)) {
                ((Player) entity).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 1, true, false));

                // Resetting fall distance every tick keeps it from building up while the feather
                // is held.
                entity.m_183634_();
            }

            // Held feather with Pegasus boots: stronger effect
            if ((entity instanceof Player && (((Player) entity).m_21206_().m_41720_() instanceof FeatherItem) && ((Player) entity).m_6844_(EquipmentSlot.FEET).m_41720_() == ZeldaItems.PEGASUS_BOOTS.get()) || (entity instanceof Player && ((Player) entity).m_21205_().m_41720_() instanceof FeatherItem && ((Player) entity).m_6844_(EquipmentSlot.FEET).m_41720_() == ZeldaItems.PEGASUS_BOOTS.get())) {
                ((Player) entity).m_7292_(new MobEffectInstance(MobEffects.f_19603_, 10, 3, true, false));

                // With the boots worn, both branches run each tick, so the amplifier-3 instance is
                // added right after the amplifier-1 one.
                entity.m_183634_();
            }
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Shift picks the advanced translation key; otherwise the basic key is used.
        if(Screen.m_96638_()){
            components.add(Component.m_237115_("item.zeldamod.feather.description_advanced").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        } else {
            components.add(Component.m_237115_("item.zeldamod.feather.description_basic").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        }

        super.m_7373_(stack, level, components, flag);
    }
}
