/*
 * An item that changes damage to players through a Forge event listener rather than an item hook.
 * The constructor registers onLivingHurtEvent on MinecraftForge.EVENT_BUS. That handler halves the
 * damage and wears the off-hand stack when the hurt player's off-hand holds ZeldaItems.BLUE_RING.
 * The tooltip always adds two translated lines, with no superclass call.
 */
package com.lannovia.zeldamod.item.items;

import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class BlueRingItem extends Item
{

    public BlueRingItem(Properties pProperties)
    {
        super(pProperties);
        // The listener is added once per constructed instance, so each BlueRingItem built
        // registers its own handler on the shared bus.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    public void onLivingHurtEvent(LivingHurtEvent event)
    {
        if (event.getEntity() instanceof Player)
        {
            Player player = (Player) event.getEntity();
            ItemStack stack = player.m_21120_(InteractionHand.OFF_HAND);

            if ((event.getEntity().m_6844_(EquipmentSlot.OFFHAND).m_41720_() == ZeldaItems.BLUE_RING.get()) && !event.getSource().m_269533_(DamageTypeTags.f_276146_))
            {
                // For a source not in DamageTypeTags.f_276146_, an incoming 7 becomes 3.5. The
                // off-hand stack then gets m_41622_ with 4, and its callback runs m_21166_ for the
                // OFFHAND slot.
                event.setAmount(event.getAmount() / 2);
                stack.m_41622_(4, player, (wearer) -> wearer.m_21166_(EquipmentSlot.OFFHAND));
            }
        }
    }
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipFlag) {
        components.add(Component.m_237115_("item.ring_description").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.ITALIC));
        components.add(Component.m_237115_("item.blue_ring.description_advanced").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.ITALIC));
    }
}
