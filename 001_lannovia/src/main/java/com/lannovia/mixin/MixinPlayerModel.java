package com.lannovia.mixin;

import com.lannovia.zeldamod.item.items.movement.AscendItem;
import com.lannovia.zeldamod.item.items.movement.DekuLeafItem;
import com.lannovia.zeldamod.item.items.movement.GliderItem;
import com.lannovia.zeldamod.item.masks.ZoraMask;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerModel.class)
public abstract class MixinPlayerModel extends HumanoidModel<LivingEntity> {
    /**
     * Shared by every branch below, so changing it moves all the raised-arm poses together.
     */
    private static final float ARM_ROTATION = 3.3831854F;

    public MixinPlayerModel(ModelPart pRoot) {
        super(pRoot);
    }

    /**
     * Runs right after the HumanoidModel setupAnim call, so these assignments overwrite the pose
     * the parent just set.
     */
    @Inject(method = "setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/model/HumanoidModel;setupAnim(Lnet/minecraft/world/entity/LivingEntity;FFFFF)V", shift = At.Shift.AFTER))
    public void onSetRotationAngles(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        ItemStack headStack = entity.m_6844_(EquipmentSlot.HEAD);
        ItemStack mainHandStack = entity.m_6844_(EquipmentSlot.MAINHAND);
        ItemStack offHandStack = entity.m_6844_(EquipmentSlot.OFFHAND);
        // Branches are not exclusive and run in order, so a later match overwrites fields an
        // earlier one set, for example the Ascend branch replacing f_102811_ after the Zora
        // branch.
        if (headStack.m_41720_() instanceof ZoraMask && entity.m_6069_()) {
            this.f_102812_.f_104203_ = ARM_ROTATION;
            // The two parts get mirrored values, +34.5 on f_102812_ and -34.5 on f_102811_.
            this.f_102812_.f_104205_ = 34.5f;
            this.f_102811_.f_104203_ = ARM_ROTATION;
            this.f_102811_.f_104205_ = -34.5f;
        }
        if (mainHandStack.m_41720_() instanceof AscendItem && entity.m_6117_()) {
            this.f_102811_.f_104203_ = ARM_ROTATION;
            this.f_102811_.f_104205_ = 0f;
        }
        // && binds tighter than ||, so this reads as a leaf in the main hand or the off hand, each
        // together with m_6117_.
        if (mainHandStack.m_41720_() instanceof DekuLeafItem && entity.m_6117_() || offHandStack.m_41720_() instanceof DekuLeafItem && entity.m_6117_()) {
            this.f_102812_.f_104203_ = ARM_ROTATION;
            this.f_102812_.f_104205_ = 0f;
            this.f_102811_.f_104203_ = ARM_ROTATION;
            this.f_102811_.f_104205_ = 0f;
        }
        if (mainHandStack.m_41720_() instanceof GliderItem && entity.m_6117_() || offHandStack.m_41720_() instanceof GliderItem && entity.m_6117_()) {
            this.f_102812_.f_104203_ = ARM_ROTATION;
            this.f_102812_.f_104205_ = 0f;
            this.f_102811_.f_104203_ = ARM_ROTATION;
            this.f_102811_.f_104205_ = 0f;
        }
    }
}
