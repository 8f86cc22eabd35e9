// Stand-in for the host: Minecraft's ArmorMaterial.
package net.minecraft.world.item;

public interface ArmorMaterial {
    /** getDurabilityForType */
    int m_266425_(ArmorItem.Type type);

    /** getDefenseForType */
    int m_7366_(ArmorItem.Type type);

    /** getToughness */
    float m_6651_();

    /** getKnockbackResistance */
    float m_6649_();
}
