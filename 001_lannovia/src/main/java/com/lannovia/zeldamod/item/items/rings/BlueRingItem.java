/*
 * Reduces damage to players who hold the blue ring in the offhand, for every hit whose damage
 * source is outside the DamageTypeTags.f_276146_ tag. The red ring covers the hits inside that
 * tag. Each ring instance registers its own listener on the Forge event bus when it is
 * constructed. Each reduced hit then charges the offhand stack 4 through m_41622_.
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

public class BlueRingItem extends TooltipItem {

    public BlueRingItem(Item.Properties pProperties) {
        super(pProperties, "iaqua", false);
        // Each constructed instance adds its own listener to the bus, so registration is tied to
        // construction rather than to the item being held.
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    // Halves damage outside the tagged damage types while the ring is held in the offhand
    public void onLivingHurtEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack stack = player.m_21120_(InteractionHand.OFF_HAND);
            // The item is read from the offhand slot via m_6844_ and compared with the registered
            // ZeldaItems.BLUE_RING object, so the check does not depend on this instance; the tag
            // test is negated.
            if (event.getEntity().m_6844_(EquipmentSlot.OFFHAND).m_41720_() == ZeldaItems.BLUE_RING.get() && !event.getSource().m_269533_(DamageTypeTags.f_276146_)) {
                // For example, a 7.0 hit becomes 3.5; setting it on the event passes the halved
                // amount on to the rest of the damage handling.
                event.setAmount(event.getAmount() / 2);
                // The callback receives the player and calls m_21166_ with the offhand slot, where
                // the ring sits.
                stack.m_41622_(4, player, entity -> entity.m_21166_(EquipmentSlot.OFFHAND));
            }
        }
    }

}
