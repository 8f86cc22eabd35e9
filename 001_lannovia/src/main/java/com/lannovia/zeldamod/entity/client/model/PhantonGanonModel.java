/*
 * Gives Phantom Ganon the plain humanoid model, built the same way as DarknutModel and
 * IronKnuckleModel.
 */
package com.lannovia.zeldamod.entity.client.model;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

/**
 * Phantom Ganon: a humanoid whose arms hold its weapon (HumanoidModel is an ArmedModel).
 */
public class PhantonGanonModel<T extends LivingEntity> extends HumanoidModel<T> {
    public PhantonGanonModel(ModelPart root) {
        super(root);
    }

    /**
     * Zero CubeDeformation and a 0.0F second argument give the unscaled humanoid shape on a 64×64
     * texture sheet.
     */
    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(new CubeDeformation(0.0F), 0.0F), 64, 64);
    }
}
