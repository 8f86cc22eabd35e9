package com.lannovia.zeldamod.entity;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.entity.projectile.boomerangs.BoomerangProjectile;
import com.lannovia.zeldamod.entity.projectile.boomerangs.GaleBoomerangProjectile;
import com.lannovia.zeldamod.entity.projectile.boomerangs.MagicBoomerangProjectile;
import com.lannovia.zeldamod.entity.projectile.grapples.Clawshot;
import com.lannovia.zeldamod.entity.projectile.grapples.GripShot;
import com.lannovia.zeldamod.entity.projectile.grapples.Hookshot;
import com.lannovia.zeldamod.entity.projectile.arrows.AncientArrow;
import com.lannovia.zeldamod.entity.projectile.arrows.BombArrow;
import com.lannovia.zeldamod.entity.projectile.arrows.FireArrow;
import com.lannovia.zeldamod.entity.projectile.arrows.IceArrow;
import com.lannovia.zeldamod.entity.projectile.arrows.LightArrow;
import com.lannovia.zeldamod.entity.projectile.arrows.ShockArrow;
import com.lannovia.zeldamod.entity.projectile.bombs.BombEntity;
import com.lannovia.zeldamod.entity.projectile.bombs.BombFlowerEntity;
import com.lannovia.zeldamod.entity.projectile.bombs.WaterBombEntity;
import com.lannovia.zeldamod.entity.projectile.bombs.bombchu.BombchuEntity;
import com.lannovia.zeldamod.entity.projectile.magic.FireProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.IceProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.SandProjectile;
import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam;
import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam_Evil;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ZeldaMod.MOD_ID);

    // Items issue
    public static final RegistryObject<EntityType<GustProjectile>> GUST_PROJECTILE = ENTITY_TYPES.register("gust_projectile",
            () -> EntityType.Builder.<GustProjectile>m_20704_(GustProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("gust_projectile"));
    public static final RegistryObject<EntityType<SandProjectile>> SAND_PROJECTILE = ENTITY_TYPES.register("sand_projectile",
            () -> EntityType.Builder.<SandProjectile>m_20704_(SandProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sand_projectile"));

    // Rods and magic
    public static final RegistryObject<EntityType<FireProjectile>> FIRE_PROJECTILE = ENTITY_TYPES.register("fire_projectile",
            () -> EntityType.Builder.<FireProjectile>m_20704_(FireProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fire_projectile"));
    public static final RegistryObject<EntityType<IceProjectile>> ICE_PROJECTILE = ENTITY_TYPES.register("ice_projectile",
            () -> EntityType.Builder.<IceProjectile>m_20704_(IceProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ice_projectile"));

    // Arrows and bombs
    public static final RegistryObject<EntityType<AncientArrow>> ANCIENT_ARROW = ENTITY_TYPES.register("ancient_arrow",
            () -> EntityType.Builder.<AncientArrow>m_20704_(AncientArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ancient_arrow"));
    public static final RegistryObject<EntityType<BombArrow>> BOMB_ARROW = ENTITY_TYPES.register("bomb_arrow",
            () -> EntityType.Builder.<BombArrow>m_20704_(BombArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb_arrow"));
    public static final RegistryObject<EntityType<FireArrow>> FIRE_ARROW = ENTITY_TYPES.register("fire_arrow",
            () -> EntityType.Builder.<FireArrow>m_20704_(FireArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fire_arrow"));
    public static final RegistryObject<EntityType<IceArrow>> ICE_ARROW = ENTITY_TYPES.register("ice_arrow",
            () -> EntityType.Builder.<IceArrow>m_20704_(IceArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ice_arrow"));
    public static final RegistryObject<EntityType<LightArrow>> LIGHT_ARROW = ENTITY_TYPES.register("light_arrow",
            () -> EntityType.Builder.<LightArrow>m_20704_(LightArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("light_arrow"));
    public static final RegistryObject<EntityType<ShockArrow>> SHOCK_ARROW = ENTITY_TYPES.register("shock_arrow",
            () -> EntityType.Builder.<ShockArrow>m_20704_(ShockArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("shock_arrow"));
    public static final RegistryObject<EntityType<BombEntity>> BOMB = ENTITY_TYPES.register("bomb",
            () -> EntityType.Builder.<BombEntity>m_20704_(BombEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb"));
    public static final RegistryObject<EntityType<BombFlowerEntity>> BOMB_FLOWER = ENTITY_TYPES.register("bomb_flower",
            () -> EntityType.Builder.<BombFlowerEntity>m_20704_(BombFlowerEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb_flower"));
    public static final RegistryObject<EntityType<WaterBombEntity>> WATER_BOMB = ENTITY_TYPES.register("water_bomb",
            () -> EntityType.Builder.<WaterBombEntity>m_20704_(WaterBombEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("water_bomb"));
    public static final RegistryObject<EntityType<BombchuEntity>> BOMBCHU = ENTITY_TYPES.register("bombchu",
            () -> EntityType.Builder.<BombchuEntity>m_20704_(BombchuEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bombchu"));

    // Boomerangs and grapples
    public static final RegistryObject<EntityType<BoomerangProjectile>> BOOMERANG = ENTITY_TYPES.register("boomerang",
            () -> EntityType.Builder.<BoomerangProjectile>m_20704_(BoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("boomerang"));
    public static final RegistryObject<EntityType<GaleBoomerangProjectile>> GALE_BOOMERANG = ENTITY_TYPES.register("gale_boomerang",
            () -> EntityType.Builder.<GaleBoomerangProjectile>m_20704_(GaleBoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("gale_boomerang"));
    public static final RegistryObject<EntityType<MagicBoomerangProjectile>> MAGIC_BOOMERANG = ENTITY_TYPES.register("magic_boomerang",
            () -> EntityType.Builder.<MagicBoomerangProjectile>m_20704_(MagicBoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("magic_boomerang"));
    public static final RegistryObject<EntityType<Hookshot>> HOOKSHOT = ENTITY_TYPES.register("hookshot",
            () -> EntityType.Builder.<Hookshot>m_20704_(Hookshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("hookshot"));
    public static final RegistryObject<EntityType<Clawshot>> CLAWSHOT = ENTITY_TYPES.register("clawshot",
            () -> EntityType.Builder.<Clawshot>m_20704_(Clawshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("clawshot"));
    public static final RegistryObject<EntityType<GripShot>> GRIPSHOT = ENTITY_TYPES.register("gripshot",
            () -> EntityType.Builder.<GripShot>m_20704_(GripShot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("gripshot"));

    // Swords and songs
    public static final RegistryObject<EntityType<SwordBeam>> SWORD_BEAM = ENTITY_TYPES.register("sword_beam",
            () -> EntityType.Builder.<SwordBeam>m_20704_(SwordBeam::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sword_beam"));
    public static final RegistryObject<EntityType<SwordBeam_Evil>> SWORD_BEAM2 = ENTITY_TYPES.register("sword_beam2",
            () -> EntityType.Builder.<SwordBeam_Evil>m_20704_(SwordBeam_Evil::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sword_beam2"));

    // Blocks: ocarina, redstone, regular

    // Blocks: plants and dungeon

    // Mobs

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
