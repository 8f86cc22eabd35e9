/*
 * Bag that adds no behaviour of its own. It passes its storage limit and item tags straight to
 * CustomBundleItem.
 */
package com.lannovia.zeldamod.item.items.bags;

import java.util.List;

import net.minecraft.tags.TagKey;

public class SeedBagItem extends CustomBundleItem {

    public SeedBagItem(Properties pProperties, int maxStorage, List<TagKey> itemtags) {
        super(pProperties, maxStorage, itemtags);
    }
}
