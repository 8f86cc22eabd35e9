// Stand-in for the host: Minecraft's CollisionContext.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    CollisionContext EMPTY = () -> null;

    static CollisionContext m_82749_() { return EMPTY; }

    // The entity the shape is asked for, or null.
    Entity getEntity();
}
