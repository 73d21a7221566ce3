package net.mcreator.xptheory.client.model;

import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractIllager;

// The Enchanter's model is the vanilla illager model; its layer definition is IllagerModel's own.
public class Modelenchanter<T extends AbstractIllager> extends IllagerModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("xp_theory", "modelenchanter"), "main");

	/**
	 * root must be baked from the illager layer shape, because IllagerModel looks its named parts
	 * up in it.
	 */
	public Modelenchanter(ModelPart root) {
		super(root);
	}
}
