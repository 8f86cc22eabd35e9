// Stand-in for the host: Minecraft's EnderDragonPart, one of the dragon's hit boxes (a Forge PartEntity).
package net.minecraft.world.entity.boss;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;

public class EnderDragonPart extends Entity {
    private final EnderDragon parent;

    public EnderDragonPart(EnderDragon parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    /** Forge's PartEntity.getParent: the dragon this part belongs to. */
    public EnderDragon getParent() {
        return parent;
    }

    @Override
    protected void m_8097_() { }

    @Override
    protected void m_7378_(CompoundTag tag) { }

    @Override
    protected void m_7380_(CompoundTag tag) { }
}
