// Stand-in for the host: Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public class LightningBolt extends Entity {
    private int life = 2;
    private boolean visualOnly;
    private boolean struck;
    private final List<Entity> hitEntities = new ArrayList<>();

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!struck) {
            struck = true;
            if (!m_9236_().f_46443_ && !visualOnly) {
                BlockPos pos = m_20183_();
                // Fire goes on any non-air block here, without Minecraft's fire-tick rule,
                // difficulty check or survival check.
                if (m_9236_().m_8055_(pos).m_60713_(Blocks.f_50016_) && !m_9236_().m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50016_)) {
                    m_9236_().m_46597_(pos, Blocks.f_50083_.m_49966_());
                }
                AABB area = new AABB(m_20185_() - 3.0D, m_20186_() - 3.0D, m_20189_() - 3.0D, m_20185_() + 3.0D, m_20186_() + 9.0D, m_20189_() + 3.0D);
                for (Entity e : m_9236_().m_6443_(Entity.class, area, Entity::m_6084_)) {
                    if (e == this) {
                        continue;
                    }
                    // Hits each entity directly rather than through Minecraft's per-entity
                    // thunder-hit handling.
                    e.m_20254_(8);
                    e.m_6469_(m_269291_().lightningBolt(), 5.0F);
                    hitEntities.add(e);
                }
            }
        }
        if (--life < 0) {
            m_146870_();
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
