/*
 * Holds the model layer key xp_theory:modelenchanterghnhn, with layer name main, and builds the
 * definition for that layer.
 */
package net.mcreator.xptheory.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

// Its art is missing: the layer is a blank placeholder mesh.
public class Modelenchanterghnhn {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("xp_theory", "modelenchanterghnhn"), "main");

	public static LayerDefinition createBodyLayer() {
		// The two 64s are the texture width and height given to LayerDefinition.create.
		return LayerDefinition.create(new MeshDefinition(), 64, 64);
	}
}
