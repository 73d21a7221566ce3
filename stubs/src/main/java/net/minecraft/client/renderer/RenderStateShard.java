// Stand-in for the host, not the real code.
package net.minecraft.client.renderer;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

// Inert: nothing is drawn, so no state is ever set up.
public abstract class RenderStateShard {
	protected final String name;

	/**
	 * Vanilla keeps and runs both runnables on setup and clear; this stub drops them.
	 */
	public RenderStateShard(String name, Runnable setupState, Runnable clearState) { this.name = name; }

	public static class EmptyTextureStateShard extends RenderStateShard {
		public EmptyTextureStateShard() { super("texture", null, null); }
		/**
		 * Vanilla gives an empty Optional for this shard; this stub gives null.
		 */
		public ResourceLocation texture() { return null; }
	}

	public static class TextureStateShard extends EmptyTextureStateShard {
		private final ResourceLocation texture;

		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) { this.texture = texture; }
		public ResourceLocation texture() { return texture; }
	}

	public static class TransparencyStateShard extends RenderStateShard {
		public TransparencyStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
	}

	public static class TexturingStateShard extends RenderStateShard {
		public TexturingStateShard(String name, Runnable setup, Runnable clear) { super(name, setup, clear); }
	}

	public static class ShaderStateShard extends RenderStateShard {
		public ShaderStateShard(Supplier<ShaderInstance> shader) { super("shader", null, null); }
	}

	public static class CullStateShard extends RenderStateShard {
		public CullStateShard(boolean cull) { super("cull", null, null); }
	}

	public static class DepthTestStateShard extends RenderStateShard {
		public DepthTestStateShard(String name, int function) { super("depth_test", null, null); }
	}

	public static class WriteMaskStateShard extends RenderStateShard {
		public WriteMaskStateShard(boolean color, boolean depth) { super("write_mask", null, null); }
	}
}
