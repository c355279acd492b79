// Minecraft's renderer factory and its context, which bakes the registered model layers (stand-in)
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final Map<ModelLayerLocation, ModelPart> layers;

        public Context(Map<ModelLayerLocation, ModelPart> layers) {
            this.layers = layers;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) {
            ModelPart part = layers.get(layer);
            if (part == null) throw new IllegalArgumentException("No model for layer " + layer);
            return part;
        }
    }
}
