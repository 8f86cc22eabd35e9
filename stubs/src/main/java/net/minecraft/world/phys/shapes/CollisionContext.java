// Stand-in for the host: Minecraft's CollisionContext.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    CollisionContext EMPTY = new CollisionContext() { };

    static CollisionContext m_82749_() { return EMPTY; }
}
