package com.lannovia.mixin;

import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.util.Mth;
import net.minecraft.util.SmoothDouble;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.BowItem;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public class MixinMouse {
    @Shadow
    @Final
    private Minecraft f_91503_;
    @Shadow
    @Final
    private SmoothDouble f_91514_;
    @Shadow
    @Final
    private SmoothDouble f_91515_;
    @Shadow
    private double f_91516_;
    @Shadow
    private double f_91517_;

    // Hawk mask while using a bow in first person: smoothed, slowed camera turning
    @Inject(method = "turnPlayer", at = @At("HEAD"), cancellable = true)
    public void onMouseUpdate(CallbackInfo ci) {
        // Returns without cancelling, so vanilla turning still runs while f_91503_.f_91074_ is
        // null.
        if (null == f_91503_.f_91074_)
            return;
        if (f_91503_.f_91066_.m_92176_().m_90612_() && (f_91503_.f_91074_.m_6844_(EquipmentSlot.HEAD).m_150930_(ZeldaItems.HAWK_MASK.get())) && (f_91503_.f_91074_.m_21211_().m_41720_() instanceof BowItem)) {

            // Worked example: an option value of 0.5 gives 0.5 * 0.6 + 0.2 = 0.5, and cubed times
            // 2.2 gives about 0.275.
            double sensitivity = f_91503_.f_91066_.m_231964_().m_231551_() * 0.6d + 0.2d;
            double baseSensitivity = sensitivity * sensitivity * sensitivity * 2.2f;
            double smoothSensitivity = baseSensitivity * Mth.m_14036_(0.0f, 0.3f, 0.5f);

            double displacementX = f_91514_.m_14237_(f_91516_ * smoothSensitivity, smoothSensitivity);
            double displacementY = f_91515_.m_14237_(f_91517_ * smoothSensitivity, smoothSensitivity);
            // Both accumulated deltas are cleared once read, so the same movement is not applied
            // again on the next call.
            f_91516_ = 0.0d;
            f_91517_ = 0.0d;
            // The -1 flips only the Y displacement passed to the player, not the one passed on the
            // line below.
            int mouseDirection = f_91503_.f_91066_.m_231820_().m_231551_() ? -1 : 1;

            f_91503_.m_91301_().m_120565_(displacementX, displacementY);

            if (f_91503_.f_91074_ != null) {
                f_91503_.f_91074_.m_19884_(displacementX, displacementY * mouseDirection);

            }
            // Cancelling skips the rest of turnPlayer, so this path is the only turn applied on
            // this call.
            ci.cancel();
        }

    }
}
