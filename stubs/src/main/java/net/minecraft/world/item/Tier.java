// Stand-in for the host: Minecraft's Tier.
package net.minecraft.world.item;

public interface Tier {
    /** getAttackDamageBonus */
    float m_6631_();

    /** getUses: durability given to tools of this tier; 0 = none. */
    default int m_6609_() {
        return 0;
    }
}
