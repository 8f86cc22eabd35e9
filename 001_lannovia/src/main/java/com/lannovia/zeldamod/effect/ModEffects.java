/*
 * Registers three mob effects in a DeferredRegister under the mod id, each constructed with a
 * MobEffectCategory and an int. ZeldaMod passes the mod bus to register, so the suppliers run when
 * the effect registry event fires.
 */
package com.lannovia.zeldamod.effect;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ZeldaMod.MOD_ID);

    /**
     * Calling get() on these handles works only after that event has run; until then the
     * RegistryObject holds no effect.
     */
    public static final RegistryObject<MobEffect> GLOOM = MOB_EFFECTS.register("gloom",
            () -> new GloomEffect(MobEffectCategory.HARMFUL, 0x3b0a45));
    public static final RegistryObject<MobEffect> GLOOM_RESIST = MOB_EFFECTS.register("gloom_resist",
            () -> new GloomResist(MobEffectCategory.BENEFICIAL, 0xf5e663));
    public static final RegistryObject<MobEffect> MINI = MOB_EFFECTS.register("mini",
            () -> new MiniEffect(MobEffectCategory.NEUTRAL, 0x7fd4ff));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
