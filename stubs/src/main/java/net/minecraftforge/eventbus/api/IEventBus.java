// Stand-in for the host, not the real code.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	// A class registers its static @SubscribeEvent methods (the loader registers the subscriber classes).
	void register(Object target);

	<T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> consumer);

	boolean post(Event event); // true if canceled
}
