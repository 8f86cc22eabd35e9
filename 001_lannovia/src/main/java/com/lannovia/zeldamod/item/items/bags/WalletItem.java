/*
 * Bag that adds no behaviour of its own. It passes its storage limit and item tags straight to
 * CustomBundleItem.
 */
package com.lannovia.zeldamod.item.items.bags;

import java.util.List;

import net.minecraft.tags.TagKey;

public class WalletItem extends CustomBundleItem {

    public WalletItem(Properties pProperties, int maxStorage, List<TagKey> itemTags) {
        super(pProperties, maxStorage, itemTags);
    }
}
