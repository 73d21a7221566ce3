// Stand-in for the host, not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private record Listener(boolean receiveCanceled, Class<?> type, Consumer<Event> handler) {}

	private final Map<EventPriority, List<Listener>> listeners = new EnumMap<>(EventPriority.class);

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Object instance = statics ? null : target;
		Method[] methods = (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName)); // reflection order is unspecified
		for (Method m : methods) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
				continue;
			Class<?>[] p = m.getParameterTypes();
			if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
				throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
			m.setAccessible(true);
			add(sub.priority(), sub.receiveCanceled(), p[0], e -> {
				try {
					m.invoke(instance, e);
				} catch (InvocationTargetException x) { // a handler's exception propagates as is
					if (x.getCause() instanceof RuntimeException r) throw r;
					if (x.getCause() instanceof Error r) throw r;
					throw new RuntimeException(x.getCause());
				} catch (IllegalAccessException x) {
					throw new IllegalStateException(x);
				}
			});
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> consumer) {
		throw new UnsupportedOperationException("The stand-in cannot tell a lambda's event type: use addListener(EventPriority, Class, Consumer)");
	}

	@Override
	public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> consumer) {
		add(priority, false, type, e -> consumer.accept(type.cast(e)));
	}

	private synchronized void add(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<Event> handler) {
		listeners.computeIfAbsent(priority, p -> new ArrayList<>()).add(new Listener(receiveCanceled, type, handler));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> all = new ArrayList<>();
		synchronized (this) {
			listeners.values().forEach(all::addAll); // HIGHEST..LOWEST, registration order within one
		}
		for (Listener l : all)
			if (l.type.isInstance(event) && (!event.isCanceled() || l.receiveCanceled))
				l.handler.accept(event);
		return event.isCanceled();
	}
}
