/*
 * Halves every hit on a player who holds the purple ring in the offhand, with no damage-type
 * filter, unlike the blue and red rings. The listener is registered on the Forge event bus from
 * the constructor. Each halved hit charges the offhand stack 7. m_5812_ returns true for every
 * stack.
 */
package com.lannovia.zeldamod.item.items.rings;

import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.item.items.TooltipItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class PurpleRingItem extends TooltipItem {
    public PurpleRingItem(Item.Properties pProperties) {
        // Passes true as the third argument, like the blue ring; the red ring uses the
        // two-argument constructor.
        super(pProperties, "ipurple", true);
        MinecraftForge.EVENT_BUS.addListener(this::onLivingHurtEvent);
    }

    // Halves all damage while the ring is held in the offhand
    public void onLivingHurtEvent(LivingHurtEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack stack = player.m_21120_(InteractionHand.OFF_HAND);
            // Because nothing about the damage source is checked, this ring applies to every hit
            // that either the blue or the red ring covers.
            if (event.getEntity().m_6844_(EquipmentSlot.OFFHAND).m_41720_() == ZeldaItems.PURPLE_RING.get()) {
                // For example, a 9.0 hit becomes 4.5.
                event.setAmount(event.getAmount() / 2);
                // A cost of 7 per hit, against 4 for the blue and red rings, goes with the wider
                // coverage.
                stack.m_41622_(7, player, entity -> entity.m_21166_(EquipmentSlot.OFFHAND));
            }
        }
    }

    /**
     * The result ignores the stack's state entirely.
     */
    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }
}
