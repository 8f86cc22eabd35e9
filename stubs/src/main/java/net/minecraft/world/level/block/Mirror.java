// Stand-in for the host: Minecraft's Mirror.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation m_54846_(Direction d) {
        boolean northSouth = d == Direction.NORTH || d == Direction.SOUTH;
        boolean eastWest = d == Direction.EAST || d == Direction.WEST;
        if (this == LEFT_RIGHT && northSouth) return Rotation.CLOCKWISE_180;
        if (this == FRONT_BACK && eastWest) return Rotation.CLOCKWISE_180;
        return Rotation.NONE;
    }
}
