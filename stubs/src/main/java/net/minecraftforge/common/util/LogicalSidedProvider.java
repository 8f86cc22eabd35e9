// Stand-in for the host: Forge's per-side providers; the work queue runs a task at once on the calling thread.
package net.minecraftforge.common.util;

import java.util.concurrent.Executor;
import java.util.function.Function;

import net.minecraftforge.fml.LogicalSide;

public class LogicalSidedProvider<T> {
    public static final LogicalSidedProvider<Executor> WORKQUEUE = new LogicalSidedProvider<>(side -> Runnable::run);

    private final Function<LogicalSide, T> provider;

    private LogicalSidedProvider(Function<LogicalSide, T> provider) {
        this.provider = provider;
    }

    public T get(LogicalSide side) {
        return provider.apply(side);
    }
}
