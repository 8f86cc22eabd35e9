// Stand-in for the host: Minecraft's HierarchicalModel (an entity model drawn from one root part).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    protected HierarchicalModel() {
        super();
    }

    protected HierarchicalModel(Function<ResourceLocation, RenderType> renderType) {
        super(renderType);
    }

    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float r, float g, float b, float a) {
        m_142109_().render(poseStack, consumer, packedLight, packedOverlay, r, g, b, a);
    }

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return find(m_142109_(), name);
    }

    private static Optional<ModelPart> find(ModelPart part, String name) {
        if (part.hasChild(name)) {
            return Optional.of(part.m_171324_(name));
        }
        for (ModelPart child : part.getChildren().values()) {
            Optional<ModelPart> found = find(child, name);
            if (found.isPresent()) {
                return found;
            }
        }
        return Optional.empty();
    }
}
