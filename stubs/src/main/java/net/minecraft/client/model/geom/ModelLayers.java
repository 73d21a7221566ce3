// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	public static final ModelLayerLocation f_171271_ = main("book"), PLAYER = main("player"), PLAYER_SLIM = main("player_slim");

	public static ModelLayerLocation main(String path) { return new ModelLayerLocation(new ResourceLocation("minecraft", path), "main"); }
}
