// Stand-in for the host: Minecraft's EntityModelSet (bakes the registered layer definitions).
package net.minecraft.client.model.geom;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityModelSet {
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions;

    public EntityModelSet() {
        this(EntityRenderersEvent.RegisterLayerDefinitions.getLayerDefinitions());
    }

    public EntityModelSet(Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions) {
        this.definitions = definitions;
    }

    public ModelPart m_171103_(ModelLayerLocation location) {
        Supplier<LayerDefinition> definition = definitions.get(location);
        if (definition == null) {
            throw new IllegalArgumentException("No model for layer " + location);
        }
        return definition.get().bakeRoot();
    }
}
