// Stand-in for the host: Minecraft's ExperienceOrb.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExperienceOrb extends Entity {
    private int age;
    private int value;

    public ExperienceOrb(EntityType<? extends ExperienceOrb> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_20159_()) {
            m_6083_();
            return;
        }
        if (!m_20068_()) {
            m_20256_(m_20184_().m_82520_(0, -0.03D, 0));
        }
        move(MoverType.SELF, m_20184_());
        Vec3 d = m_20184_();
        // Ground friction is fixed here; Minecraft uses the slipperiness of the block below times
        // 0.98.
        float friction = m_20096_() ? 0.588F : 0.98F;
        m_20334_(d.f_82479_ * friction, d.f_82480_ * 0.98D, d.f_82481_ * friction);
        if (++age >= 6000) {
            m_146870_();
        }
    }

    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || m_213877_()) {
            return;
        }
        // Ignores the player's pickup delay, mending repair and the orb count, all of which
        // Minecraft handles.
        player.m_7938_(this, 1);
        player.giveExperiencePoints(value);
        m_5496_(SoundEvents.f_11871_, 0.1F, 1.0F);
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128405_("Age", age);
        tag.m_128405_("Value", value);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        value = tag.m_128451_("Value");
    }
}
