/*
 * Builds the model and layer for the bokoblin mask. createBodyLayer starts from the humanoid mesh
 * with no cube growth and gives its "head" part a single thin cube. The constructor wraps the root
 * part that has been baked from that layer.
 */
package com.lannovia.zeldamod.item.armors.render;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * The bokoblin mask worn on the head: a humanoid armour model whose head is a plate over the face.
 */
public class BokoblinMaskModel extends HumanoidModel<LivingEntity> {
    public BokoblinMaskModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F);
        // The box starts at (-4.5, -8.5, -5) and measures 9, 9, 1. It spans x -4.5 to 4.5, y -8.5
        // to 0.5 and z -5 to -4, so it is half a unit wider than the humanoid head on each side
        // and sits just in front of its face.
        mesh.m_171576_().m_171599_("head", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-4.5F, -8.5F, -5.0F, 9.0F, 9.0F, 1.0F), PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The texture is 64 by 32, and the cube's UVs start at offset 0, 0.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
