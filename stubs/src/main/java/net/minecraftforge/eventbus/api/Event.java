// Stand-in for the host: Forge's Event base class.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /**
     * Always false here, as no setter exists, unlike Forge's setCanceled.
     */
    public boolean isCanceled() {
        return canceled;
    }
}
