// Stand-in for the host: Forge's tick events.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase {
        START,
        END
    }

    /**
     * The phase is dropped here, whereas Forge keeps it in a field on the event.
     */
    public TickEvent(Phase phase) {
    }

    public static class ServerTickEvent extends TickEvent {
        public ServerTickEvent(Phase phase) {
            super(phase);
        }
    }
}
