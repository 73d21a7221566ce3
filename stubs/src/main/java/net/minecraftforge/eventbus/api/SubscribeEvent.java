// Stand-in for the host, not the real code.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
	/**
	 * Forge's annotation also declares receiveCanceled; this one has priority only.
	 */
	EventPriority priority() default EventPriority.NORMAL;
}
