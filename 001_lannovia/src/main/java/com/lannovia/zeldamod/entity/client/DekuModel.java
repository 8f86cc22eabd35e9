/*
 * Bakes the deku scrub from a layer whose two boxes, body and head, hang from one shared pivot.
 * Nothing here moves them afterwards.
 */
package com.lannovia.zeldamod.entity.client;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * The deku scrub, plain and mad (each baked from its own layer): a squat body with its head on
 * top.
 */
public class DekuModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    /**
     * root must come from the layer built by createBodyLayer, which is the only place the parts
     * named "body" and "head" are defined.
     */
    public DekuModel(ModelPart root) {
        this.root = root;
    }

    /**
     * Both parts pivot at y 18. The body spans 0 to 6 below the pivot, down to y 24, and the head
     * spans -8 to 0 above it, so the head sits directly on top of the body. On the 64×32 sheet the
     * head's texture starts at v 0 and the body's at v 16.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 16).m_171481_(-3.0F, 0.0F, -3.0F, 6.0F, 6.0F, 6.0F), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
        root.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Left empty, so the parts keep the poses set in createBodyLayer on every frame.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }
}
