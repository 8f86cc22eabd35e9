// Stand-in for the host: Minecraft's GameEvent (vibration events; the level records them).
package net.minecraft.world.level.gameevent;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

public class GameEvent {
    public static final GameEvent f_157781_ = new GameEvent("shear");
    public static final GameEvent f_157792_ = new GameEvent("block_change");
    public static final GameEvent f_157797_ = new GameEvent("block_place");
    public static final GameEvent f_223702_ = new GameEvent("block_activate");
    public static final GameEvent f_223703_ = new GameEvent("block_deactivate");
    public static final GameEvent BLOCK_DESTROY = new GameEvent("block_destroy");
    public static final GameEvent EXPLODE = new GameEvent("explode");

    /**
     * Only a name is kept; Minecraft's events also carry a notification radius, which defaults to
     * 16.
     */
    private final String name;

    public GameEvent(String name) { this.name = name; }

    @Override
    public String toString() { return "GameEvent{" + name + "}"; }

    public record Context(@Nullable Entity sourceEntity, @Nullable BlockState affectedState) {
        public static Context m_223717_(@Nullable Entity entity) { return new Context(entity, null); }

        public static Context m_223719_(@Nullable Entity entity, @Nullable BlockState state) { return new Context(entity, state); }
    }
}
