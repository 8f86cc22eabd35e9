// Stand-in for the host: Mixin's CallbackInfo handed to @Inject handlers.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String id;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String id, boolean cancellable) {
        this.id = id;
        this.cancellable = cancellable;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Mixin throws its own CancellationException here, not IllegalStateException.
     */
    public void cancel() {
        if (!cancellable) {
            throw new IllegalStateException("Callback " + id + " is not cancellable");
        }
        cancelled = true;
    }
}
