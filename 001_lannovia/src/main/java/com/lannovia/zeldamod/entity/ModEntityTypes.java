package com.lannovia.zeldamod.entity;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.entity.projectile.grapples.Clawshot;
import com.lannovia.zeldamod.entity.projectile.grapples.GripShot;
import com.lannovia.zeldamod.entity.projectile.grapples.Hookshot;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ZeldaMod.MOD_ID);

    // Items issue

    // Rods and magic

    // Arrows and bombs

    // Boomerangs and grapples
    public static final RegistryObject<EntityType<Hookshot>> HOOKSHOT = ENTITY_TYPES.register("hookshot",
            () -> EntityType.Builder.<Hookshot>m_20704_(Hookshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("hookshot"));
    public static final RegistryObject<EntityType<Clawshot>> CLAWSHOT = ENTITY_TYPES.register("clawshot",
            () -> EntityType.Builder.<Clawshot>m_20704_(Clawshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("clawshot"));
    public static final RegistryObject<EntityType<GripShot>> GRIPSHOT = ENTITY_TYPES.register("gripshot",
            () -> EntityType.Builder.<GripShot>m_20704_(GripShot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("gripshot"));

    // Swords and songs

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
