/*
 * Bakes the keese from three boxes: a small central body and two flat wings hinged at its sides.
 * It has no animation, so the wings stay fixed.
 */
package com.lannovia.zeldamod.entity.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.Entity;

/**
 * The keese, shared by the four keese layers: a small body with a wing on each side.
 */
public class KeeseModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    /**
     * root must be baked from createBodyLayer's layer, since the parts named "body", "right_wing"
     * and "left_wing" exist only there.
     */
    public KeeseModel(ModelPart root) {
        this.root = root;
    }

    /**
     * All three parts pivot at y 18. The body is a 4-unit cube centred on its pivot, spanning -2
     * to 2. The wing pivots sit at x -2 and x 2, the body's sides, and each wing extends 6 units
     * outward with zero depth, making it a flat plane. On the 32×16 sheet the body's texture
     * starts at (0, 0), the right wing's at (0, 8) and the left wing's at (12, 8), so the two wing
     * strips lie side by side.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        root.m_171599_("body", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F), PartPose.m_171419_(0.0F, 18.0F, 0.0F));
        root.m_171599_("right_wing", CubeListBuilder.m_171558_().m_171514_(0, 8).m_171481_(-6.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F), PartPose.m_171419_(-2.0F, 18.0F, 0.0F));
        root.m_171599_("left_wing", CubeListBuilder.m_171558_().m_171514_(12, 8).m_171481_(0.0F, -2.0F, 0.0F, 6.0F, 4.0F, 0.0F), PartPose.m_171419_(2.0F, 18.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 32, 16);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    /**
     * Left empty, so the wings never flap and the parts keep their createBodyLayer poses.
     */
    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }
}
