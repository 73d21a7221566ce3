// Stand-in for the host, not the real code.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
	private final Map<EventPriority, List<Consumer<Event>>> listeners = new EnumMap<>(EventPriority.class);

	@Override
	public void register(Object target) {
		// Only a Class works here and only its static handlers; Forge also takes an instance and
		// registers its non-static handlers.
		Method[] methods = ((Class<?>) target).getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName)); // reflection order is unspecified
		for (Method m : methods) {
			SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
			if (sub == null || !Modifier.isStatic(m.getModifiers()))
				continue;
			Class<?>[] p = m.getParameterTypes();
			if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
				throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
			m.setAccessible(true);
			add(sub.priority(), p[0], e -> {
				try {
					m.invoke(null, e);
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
	public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> consumer) {
		add(priority, type, e -> consumer.accept(type.cast(e)));
	}

	private synchronized void add(EventPriority priority, Class<?> type, Consumer<Event> handler) {
		listeners.computeIfAbsent(priority, p -> new ArrayList<>()).add(e -> {
			if (type.isInstance(e)) handler.accept(e);
		});
	}

	@Override
	public boolean post(Event event) {
		List<Consumer<Event>> all = new ArrayList<>();
		synchronized (this) {
			listeners.values().forEach(all::addAll); // by priority, registration order within one
		}
		// Every later listener is skipped once canceled, whereas Forge still calls those marked
		// receiveCanceled.
		for (Consumer<Event> l : all)
			if (!event.isCanceled())
				l.accept(event);
		return event.isCanceled();
	}
}
