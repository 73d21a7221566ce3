// Stand-in for the host, not the real code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.Objects;
import net.minecraft.resources.ResourceLocation;

// Named, with the texture it draws with (null if none); equal by both, so equal types share a buffer.
public abstract class RenderType extends RenderStateShard {
	public final ResourceLocation texture;

	RenderType(String name, ResourceLocation texture) { super(name, null, null); this.texture = texture; }

	/**
	 * Vanilla render types compare by identity, and its factories cache one instance per texture;
	 * this stub builds a new type on each call and compares by name and texture.
	 */
	public boolean equals(Object o) { return o instanceof RenderType t && name.equals(t.name) && Objects.equals(texture, t.texture); }
	public int hashCode() { return Objects.hash(name, texture); }
	public String toString() { return name + ":" + texture; }

	public static RenderType m_110446_(ResourceLocation texture) { return new CompositeRenderType("entity_solid", texture); }
	public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new CompositeRenderType("entity_cutout_no_cull", texture); }
	public static RenderType m_234338_(ResourceLocation texture) { return new CompositeRenderType("entity_translucent_emissive", texture); }
	public static RenderType m_110499_() { return new CompositeRenderType("entity_glint_direct", new ResourceLocation("textures/misc/enchanted_glint_entity.png")); }

	public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
		return new CompositeRenderType(name, state.texture);
	}

	public static final class CompositeRenderType extends RenderType {
		CompositeRenderType(String name, ResourceLocation texture) { super(name, texture); }
	}

	// Only the texture is kept.
	public static final class CompositeState {
		private ResourceLocation texture;

		public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); }

		public static class CompositeStateBuilder {
			private final CompositeState state = new CompositeState();

			public CompositeStateBuilder m_173290_(EmptyTextureStateShard s) { state.texture = s.texture(); return this; }
			public CompositeStateBuilder m_173292_(ShaderStateShard s) { return this; }
			public CompositeStateBuilder m_110685_(TransparencyStateShard s) { return this; }
			public CompositeStateBuilder m_110661_(CullStateShard s) { return this; }
			public CompositeStateBuilder m_110663_(DepthTestStateShard s) { return this; }
			public CompositeStateBuilder m_110687_(WriteMaskStateShard s) { return this; }
			public CompositeStateBuilder m_110683_(TexturingStateShard s) { return this; }
			/**
			 * Vanilla records the outline flag in the state; it is ignored here.
			 */
			public CompositeState m_110691_(boolean outline) { return state; }
		}
	}
}
