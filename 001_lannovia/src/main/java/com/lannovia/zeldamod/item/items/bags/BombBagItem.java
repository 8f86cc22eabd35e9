/*
 * Bag that, on use, takes out one of its first stored item and runs that item's own use action,
 * then puts the bag on cooldown. Storage, getFirstItem and removeOneItem come from
 * CustomBundleItem. The normal bag use applies when m_6047_ is true or the bag is empty.
 */
package com.lannovia.zeldamod.item.items.bags;

import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BombBagItem extends CustomBundleItem {

    public BombBagItem(Properties pProperties, int maxStorage, List<TagKey> itemtags) {
        super(pProperties, maxStorage, itemtags);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player player, InteractionHand pHand) {
        if (!player.m_6047_()) {
            // The bag is read from the hand being used, and the first item decides which item type
            // gets removed.
            Optional<ItemStack> bombstack = this.getFirstItem(player.m_21120_(pHand));
            if (bombstack.isPresent()) {
                // Removes one item of that type. An empty result means nothing was taken out.
                Optional<ItemStack> bomb = this.removeOneItem(player.m_21120_(pHand), bombstack.get().m_41720_());
                if (bomb.isPresent()) {
                    // The cooldown of 40 is applied to this bag item before the removed item's use
                    // runs.
                    player.m_36335_().m_41524_(this, 40);
                    // The result of the removed stack's own m_41682_, with the same level, player
                    // and hand, becomes this bag's result.
                    return bomb.get().m_41682_(pLevel, player, pHand);
                }

                // A first item was found but removing it failed, so the use fails without
                // falling back to the bag behaviour.
                return InteractionResultHolder.m_19100_(player.m_21120_(pHand));
            }
        }

        // Reached when m_6047_ is true or getFirstItem found nothing.
        return super.m_7203_(pLevel, player, pHand);
    }
}
