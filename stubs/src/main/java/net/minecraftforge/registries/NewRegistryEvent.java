// Stand-in for the host, not the real code.
package net.minecraftforge.registries;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.Event;

public class NewRegistryEvent extends Event {
	private final List<Runnable> pending = new ArrayList<>();

	// The registry is made by fill() after the event; the supplier answers null until then.
	public <V> Supplier<IForgeRegistry<V>> create(RegistryBuilder<V> builder) {
		Objects.requireNonNull(builder.getName(), "RegistryBuilder has no name");
		AtomicReference<IForgeRegistry<V>> ref = new AtomicReference<>();
		pending.add(() -> ref.set(RegistryManager.ACTIVE.create(builder.getName())));
		return ref::get;
	}

	public void fill() {
		pending.forEach(Runnable::run);
	}
}
