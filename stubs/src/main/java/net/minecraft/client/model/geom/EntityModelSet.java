// Stand-in for the host, not the real code.
package net.minecraft.client.model.geom;

import java.util.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	public final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	public ModelPart bakeLayer(ModelLayerLocation layer) {
		LayerDefinition def = roots.get(layer);
		if (def == null) throw new IllegalArgumentException("No model for layer " + layer);
		return def.bakeRoot();
	}
}
