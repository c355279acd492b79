// Forge's event bus (an interface in Forge; one plain class here): handlers by @SubscribeEvent, called by event type
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener<?>> listeners = new ArrayList<>();

    public void register(Object target) {
        Class<?> type = target instanceof Class<?> c ? c : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != target instanceof Class<?>) continue;
            method.setAccessible(true);
            addListener(method.getParameterTypes()[0].asSubclass(Event.class), event -> {
                try {
                    method.invoke(target instanceof Class<?> ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Event handler " + method + " failed", e.getCause() != null ? e.getCause() : e);
                }
            });
        }
    }

    public <T extends Event> void addListener(Class<T> type, Consumer<T> handler) {
        listeners.add(new Listener<>(type, handler));
    }

    /**
     * Runs every matching listener in registration order and always returns false; Forge orders
     * listeners by priority and returns whether the event was cancelled.
     */
    public boolean post(Event event) {
        for (Listener<?> listener : new ArrayList<>(listeners)) listener.accept(event);
        return false;
    }

    private record Listener<T extends Event>(Class<T> type, Consumer<T> handler) {
        void accept(Event event) {
            if (type.isInstance(event)) handler.accept(type.cast(event));
        }
    }
}
