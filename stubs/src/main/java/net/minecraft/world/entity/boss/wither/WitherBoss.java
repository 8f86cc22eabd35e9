// Stand-in for the host: Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PowerableMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster implements PowerableMob {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
        this.f_21364_ = 50;
    }

    @Override
    public boolean m_7090_() {
        return this.m_21223_() <= this.m_21233_() / 2.0F;
    }
}
