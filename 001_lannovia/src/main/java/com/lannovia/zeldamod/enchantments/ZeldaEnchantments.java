/*
 * Registers the mod's one enchantment, "sword_spin", built by SwordSpin's constructor, on a
 * deferred register tied to ZeldaMod.MOD_ID.
 */
package com.lannovia.zeldamod.enchantments;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, ZeldaMod.MOD_ID);

    public static final RegistryObject<Enchantment> SWORD_SPIN = ENCHANTMENTS.register("sword_spin", SwordSpin::new);

    /**
     * Call this once, during mod construction, with the mod event bus; the SWORD_SPIN entry has no
     * value until that bus fires the registry event.
     */
    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
