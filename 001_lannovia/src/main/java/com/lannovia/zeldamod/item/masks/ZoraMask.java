package com.lannovia.zeldamod.item.masks;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * The Zora mask, worn on the head; the player model reads it to pose the arms while swimming.
 */
public class ZoraMask extends ArmorItem {
    /**
     * Only the class matters here; no armour behaviour is changed.
     */
    public ZoraMask(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
