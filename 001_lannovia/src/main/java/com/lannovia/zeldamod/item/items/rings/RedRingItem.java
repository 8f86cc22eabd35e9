/*
 * Halves hits on a player who holds the red ring in the offhand, but only when the damage source
 * is in the DamageTypeTags.f_276146_ tag. This is the exact complement of the blue ring's filter.
 * The listener is registered on the Forge event bus from the constructor, and each halved hit
 * charges the offhand stack 4.
 */
package com.lannovia.zeldamod.item.items.rings;

import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.items.TooltipItem;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class RedRingItem extends TooltipItem {
    public RedRingItem(Item.Properties pProperties) {
        // Unlike the other rings, this one calls the two-argument TooltipItem constructor.
        super(pProperties, "ired");
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    // Halves damage of the tagged damage types while the ring is held in the offhand
    public void onLivingHurtEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack stack = player.m_21120_(InteractionHand.OFF_HAND);
            // This condition is the blue ring's with the tag test not negated. Holding one ring
            // therefore never halves the same hit as the other.
            if (event.getEntity().m_6844_(EquipmentSlot.OFFHAND).m_41720_() == ZeldaItems.RED_RING.get() && event.getSource().m_269533_(DamageTypeTags.f_276146_)) {
                // For example, a 6.0 tagged hit becomes 3.0.
                event.setAmount(event.getAmount() / 2);
                // The callback passes the offhand slot to m_21166_, matching the slot that was
                // checked.
                stack.m_41622_(4, player, entity -> entity.m_21166_(EquipmentSlot.OFFHAND));
            }
        }
    }
}
