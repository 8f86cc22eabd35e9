package com.lannovia.zeldamod.entity.client.model;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.Entity;

/**
 * The chuchu: a jelly cube, baked from the inner layer for the body and from the outer layer for
 * the larger shell ChuchuOuterLayer draws over it.
 */
public class ChuchuModel<T extends Entity> extends HierarchicalModel<T> {
    private final ModelPart root;

    public ChuchuModel(ModelPart root) {
        this.root = root;
    }

    public static LayerDefinition createInnerLayer() {
        // Inner body: 6 wide from -3, so it spans -3 to 3 on x and z and y 18 to 24. Its texture
        // starts at row 16, just below the 16 rows the outer 8-cube takes.
        return cube(16, -3.0F, 6.0F);
    }

    public static LayerDefinition createOuterLayer() {
        // Outer shell: 8 wide from -4, one unit larger than the body on each side, on the same
        // floor.
        return cube(0, -4.0F, 8.0F);
    }

    // One cube of the given size standing on the ground (y 24), centred on the entity.
    private static LayerDefinition cube(int texV, float from, float size) {
        MeshDefinition mesh = new MeshDefinition();
        // The cube runs from y 24 - size up to 24, so its base stays on the floor line whatever
        // the size.
        mesh.m_171576_().m_171599_("cube", CubeListBuilder.m_171558_().m_171514_(0, texV).m_171481_(from, 24.0F - size, from, size, size, size), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
    }
}
