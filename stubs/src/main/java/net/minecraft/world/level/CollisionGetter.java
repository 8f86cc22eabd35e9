// Stand-in for the host: Minecraft's CollisionGetter.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

public interface CollisionGetter extends BlockGetter {
    /** True if the state's collision shape at pos would overlap no entity that blocks building (a living one). */
    default boolean m_45752_(BlockState state, BlockPos pos, CollisionContext context) {
        AABB box = ClipContext.boundsAt(state.m_60742_(this, pos, context), pos);
        if (box == null || !(this instanceof EntityGetter getter)) return true;
        for (Entity e : getter.getAllEntities()) {
            // Only living entities count here; Minecraft's boats and minecarts also block.
            if (e instanceof net.minecraft.world.entity.LivingEntity && e.m_20191_().m_82381_(box)) return false;
        }
        return true;
    }
}
