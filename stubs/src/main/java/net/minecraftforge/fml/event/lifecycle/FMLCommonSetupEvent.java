// Stand-in for the host, not the real code.
package net.minecraftforge.fml.event.lifecycle;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	/**
	 * A task that throws stops the rest and leaves its future pending; Forge completes that future
	 * exceptionally.
	 */
	public CompletableFuture<Void> enqueueWork(Runnable r) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		work.add(() -> { r.run(); f.complete(null); });
		return f;
	}

	// The loader calls this after every setup listener: the work runs in the order enqueued.
	public void runEnqueuedWork() {
		work.forEach(Runnable::run);
	}
}
