// Stand-in for the host: Forge's event bus, dispatching to @SubscribeEvent methods and listeners by event type.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class BusBuilder {
    private BusBuilder() {
    }

    public static IEventBus builder() {
        return new Bus();
    }

    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private static final class Bus implements IEventBus {
        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> cls = isClass ? (Class<?>) target : target.getClass();
            for (Method m : cls.getMethods()) {
                // A method whose signature does not fit is skipped in this stub, whereas Forge's
                // bus throws IllegalArgumentException for a @SubscribeEvent method that does not
                // take exactly one event parameter.
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass
                        || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                    continue;
                }
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(m.getParameterTypes()[0], event -> {
                    try {
                        m.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> consumer) {
            // The event type of a lambda is not known here: an event of another type fails the lambda's own cast
            // (the top frame is the lambda or, with its frame hidden, this dispatcher), which means "not for it".
            listeners.add(new Listener(null, event -> {
                try {
                    ((Consumer<Event>) consumer).accept(event);
                } catch (ClassCastException e) {
                    StackTraceElement[] trace = e.getStackTrace();
                    String top = trace.length == 0 ? "" : trace[0].getClassName();
                    if (!top.contains("$$Lambda") && !top.startsWith(BusBuilder.class.getName())) {
                        throw e;
                    }
                }
            }));
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) {
            listeners.add(new Listener(eventType, (Consumer<Event>) consumer));
        }

        @Override
        public boolean post(Event event) {
            // Listeners run in the order they were added, whereas Forge's bus orders them by
            // priority first.
            for (Listener listener : listeners) {
                if (listener.type() == null || listener.type().isInstance(event)) {
                    listener.handler().accept(event);
                }
            }
            return event.isCanceled();
        }
    }
}
