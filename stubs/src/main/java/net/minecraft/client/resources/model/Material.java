// Stand-in for the host, not the real code.
package net.minecraft.client.resources.model;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
	/**
	 * No sprite UV remapping here, unlike the game's.
	 */
	public VertexConsumer m_119194_(MultiBufferSource buffer, Function<ResourceLocation, RenderType> renderType) { return buffer.m_6299_(renderType.apply(atlasLocation)); }
}
