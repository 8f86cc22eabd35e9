// Stand-in for the host: Forge's block events (the entity place event that ForgeEventFactory.onBlockPlace posts).
package net.minecraftforge.event.level;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(BlockSnapshot blockSnapshot, Direction placedAgainst, Entity entity) {
            // Drops snapshot and placedAgainst, unlike Forge.
            this.entity = entity;
        }
    }
}
