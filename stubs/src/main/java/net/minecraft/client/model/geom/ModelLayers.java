// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171271_ = new ModelLayerLocation(new ResourceLocation("minecraft", "book"), "main");
}
