/*
 * Declares each entity type of the mod as a RegistryObject on one deferred register for
 * ForgeRegistries.ENTITY_TYPES under ZeldaMod.MOD_ID. Each entry pairs a registry name with a
 * supplier that builds the type from a constructor reference, a MobCategory, a float pair and a
 * final string that repeats the name. The suppliers run only after register hooks ENTITY_TYPES to
 * the mod event bus and the registry event fires, and a RegistryObject holds no value before then.
 * Projectiles use MobCategory.MISC, the korok uses CREATURE and every other mob uses MONSTER.
 */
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
import com.lannovia.zeldamod.entity.mobs.bosses.PhantomGanonEntity;
import com.lannovia.zeldamod.entity.mobs.friendly.KorokEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.BokoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.MoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.bokoblin.WhiteBokoblinEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.ChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.ElectricChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.FireChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.chus.IceChuchuEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarkKnightEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.DarknutEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.darknuts.IronKnuckleEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.deku.DekuMadScrubEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.deku.DekuScrubEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.ElectricKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.FireKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.IceKeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.keese.KeeseEntity;
import com.lannovia.zeldamod.entity.mobs.hostile.skulltula.SkulltulaEntity;
import com.lannovia.zeldamod.entity.projectile.seeds.BombSeedProjectile;
import com.lannovia.zeldamod.entity.projectile.seeds.DekuNutProjectile;
import com.lannovia.zeldamod.entity.projectile.seeds.SeedProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Touching any member, register included, runs every field initialiser, so all entries are queued
 * before the bus is attached.
 */
public class ModEntityTypes {
    /**
     * Each name registered below must be unique within the register, and as a ResourceLocation
     * path it must be lowercase.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ZeldaMod.MOD_ID);

    /**
     * The lambda is only a supplier: GustProjectile::new is not called here, and the builder chain
     * runs when the registry event asks for the type. MISC is the category that every projectile
     * here shares, and it is kept apart from the MONSTER and CREATURE categories used by mob
     * spawning.
     */
    public static final RegistryObject<EntityType<GustProjectile>> GUST_PROJECTILE = ENTITY_TYPES.register("gust_projectile",
            () -> EntityType.Builder.<GustProjectile>m_20704_(GustProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("gust_projectile"));
    /**
     * Same pattern as the gust entry, with a 0.5F, 0.5F float pair and a last string equal to the
     * registry name, as in every entry here.
     */
    public static final RegistryObject<EntityType<SandProjectile>> SAND_PROJECTILE = ENTITY_TYPES.register("sand_projectile",
            () -> EntityType.Builder.<SandProjectile>m_20704_(SandProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sand_projectile"));

    /**
     * The fire and ice projectiles repeat the gust settings. Changing one entry's float pair
     * affects only that type.
     */
    public static final RegistryObject<EntityType<FireProjectile>> FIRE_PROJECTILE = ENTITY_TYPES.register("fire_projectile",
            () -> EntityType.Builder.<FireProjectile>m_20704_(FireProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fire_projectile"));
    public static final RegistryObject<EntityType<IceProjectile>> ICE_PROJECTILE = ENTITY_TYPES.register("ice_projectile",
            () -> EntityType.Builder.<IceProjectile>m_20704_(IceProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ice_projectile"));

    /**
     * The six arrow types are separate entries with the same settings. Each constructor reference
     * works as a factory, so each class needs a constructor that takes the entity type and a
     * level, as KorokEntity's does.
     */
    public static final RegistryObject<EntityType<AncientArrow>> ANCIENT_ARROW = ENTITY_TYPES.register("ancient_arrow",
            () -> EntityType.Builder.<AncientArrow>m_20704_(AncientArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ancient_arrow"));
    public static final RegistryObject<EntityType<BombArrow>> BOMB_ARROW = ENTITY_TYPES.register("bomb_arrow",
            () -> EntityType.Builder.<BombArrow>m_20704_(BombArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb_arrow"));
    public static final RegistryObject<EntityType<FireArrow>> FIRE_ARROW = ENTITY_TYPES.register("fire_arrow",
            () -> EntityType.Builder.<FireArrow>m_20704_(FireArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("fire_arrow"));
    public static final RegistryObject<EntityType<IceArrow>> ICE_ARROW = ENTITY_TYPES.register("ice_arrow",
            () -> EntityType.Builder.<IceArrow>m_20704_(IceArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("ice_arrow"));
    /**
     * Light arrow keeps the shared 0.5F pair. If the name string is changed, the last builder
     * string should change with it so the two stay equal.
     */
    public static final RegistryObject<EntityType<LightArrow>> LIGHT_ARROW = ENTITY_TYPES.register("light_arrow",
            () -> EntityType.Builder.<LightArrow>m_20704_(LightArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("light_arrow"));
    public static final RegistryObject<EntityType<ShockArrow>> SHOCK_ARROW = ENTITY_TYPES.register("shock_arrow",
            () -> EntityType.Builder.<ShockArrow>m_20704_(ShockArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("shock_arrow"));
    /**
     * The bomb, bomb flower, water bomb and bombchu entries are all MISC with the 0.5F pair.
     */
    public static final RegistryObject<EntityType<BombEntity>> BOMB = ENTITY_TYPES.register("bomb",
            () -> EntityType.Builder.<BombEntity>m_20704_(BombEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb"));
    public static final RegistryObject<EntityType<BombFlowerEntity>> BOMB_FLOWER = ENTITY_TYPES.register("bomb_flower",
            () -> EntityType.Builder.<BombFlowerEntity>m_20704_(BombFlowerEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bomb_flower"));
    public static final RegistryObject<EntityType<WaterBombEntity>> WATER_BOMB = ENTITY_TYPES.register("water_bomb",
            () -> EntityType.Builder.<WaterBombEntity>m_20704_(WaterBombEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("water_bomb"));
    /**
     * The registry name has no underscore, although the package is bombs.bombchu, so lookups must
     * use "bombchu" as written.
     */
    public static final RegistryObject<EntityType<BombchuEntity>> BOMBCHU = ENTITY_TYPES.register("bombchu",
            () -> EntityType.Builder.<BombchuEntity>m_20704_(BombchuEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("bombchu"));

    /**
     * Boomerangs use 0.25F, 0.25F, half the 0.5F of most projectiles here. The seed entries share
     * this smaller pair.
     */
    public static final RegistryObject<EntityType<BoomerangProjectile>> BOOMERANG = ENTITY_TYPES.register("boomerang",
            () -> EntityType.Builder.<BoomerangProjectile>m_20704_(BoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("boomerang"));
    public static final RegistryObject<EntityType<GaleBoomerangProjectile>> GALE_BOOMERANG = ENTITY_TYPES.register("gale_boomerang",
            () -> EntityType.Builder.<GaleBoomerangProjectile>m_20704_(GaleBoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("gale_boomerang"));
    public static final RegistryObject<EntityType<MagicBoomerangProjectile>> MAGIC_BOOMERANG = ENTITY_TYPES.register("magic_boomerang",
            () -> EntityType.Builder.<MagicBoomerangProjectile>m_20704_(MagicBoomerangProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("magic_boomerang"));
    /**
     * The three grapples are separate types, so each field, name and class must stay paired as
     * written.
     */
    public static final RegistryObject<EntityType<Hookshot>> HOOKSHOT = ENTITY_TYPES.register("hookshot",
            () -> EntityType.Builder.<Hookshot>m_20704_(Hookshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("hookshot"));
    public static final RegistryObject<EntityType<Clawshot>> CLAWSHOT = ENTITY_TYPES.register("clawshot",
            () -> EntityType.Builder.<Clawshot>m_20704_(Clawshot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("clawshot"));
    public static final RegistryObject<EntityType<GripShot>> GRIPSHOT = ENTITY_TYPES.register("gripshot",
            () -> EntityType.Builder.<GripShot>m_20704_(GripShot::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("gripshot"));

    /**
     * Sword beams are MISC projectiles even though monsters may be the ones that fire them.
     */
    public static final RegistryObject<EntityType<SwordBeam>> SWORD_BEAM = ENTITY_TYPES.register("sword_beam",
            () -> EntityType.Builder.<SwordBeam>m_20704_(SwordBeam::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sword_beam"));
    /**
     * The field and the registry name say sword_beam2 while the class is SwordBeam_Evil, so
     * lookups by name must use "sword_beam2".
     */
    public static final RegistryObject<EntityType<SwordBeam_Evil>> SWORD_BEAM2 = ENTITY_TYPES.register("sword_beam2",
            () -> EntityType.Builder.<SwordBeam_Evil>m_20704_(SwordBeam_Evil::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_("sword_beam2"));

    /**
     * From here on, mobs use MONSTER, which mob spawning counts toward its hostile cap. Both deku
     * types share 0.6F, 0.9F.
     */
    public static final RegistryObject<EntityType<DekuScrubEntity>> DEKU = ENTITY_TYPES.register("deku",
            () -> EntityType.Builder.<DekuScrubEntity>m_20704_(DekuScrubEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 0.9F).m_20712_("deku"));
    public static final RegistryObject<EntityType<DekuMadScrubEntity>> DEKU_MAD = ENTITY_TYPES.register("deku_mad",
            () -> EntityType.Builder.<DekuMadScrubEntity>m_20704_(DekuMadScrubEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 0.9F).m_20712_("deku_mad"));
    /**
     * The dark nut and the dark knight share 0.6F, 1.95F, and DarknutModel draws both.
     */
    public static final RegistryObject<EntityType<DarknutEntity>> DARK_NUT = ENTITY_TYPES.register("dark_nut",
            () -> EntityType.Builder.<DarknutEntity>m_20704_(DarknutEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("dark_nut"));
    public static final RegistryObject<EntityType<DarkKnightEntity>> DARK_KNIGHT = ENTITY_TYPES.register("dark_knight",
            () -> EntityType.Builder.<DarkKnightEntity>m_20704_(DarkKnightEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F).m_20712_("dark_knight"));
    /**
     * 0.8F, 2.2F, larger in both values than the other two knights' 0.6F, 1.95F.
     */
    public static final RegistryObject<EntityType<IronKnuckleEntity>> IRON_KNUCKLE = ENTITY_TYPES.register("iron_knuckle",
            () -> EntityType.Builder.<IronKnuckleEntity>m_20704_(IronKnuckleEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 2.2F).m_20712_("iron_knuckle"));
    /**
     * The four keese are distinct types that share 0.5F, 0.5F. Each has its own layer in
     * MobModelLayers, although all four use the one KeeseModel.
     */
    public static final RegistryObject<EntityType<KeeseEntity>> KEESE = ENTITY_TYPES.register("keese",
            () -> EntityType.Builder.<KeeseEntity>m_20704_(KeeseEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.5F).m_20712_("keese"));
    public static final RegistryObject<EntityType<FireKeeseEntity>> FIRE_KEESE = ENTITY_TYPES.register("fire_keese",
            () -> EntityType.Builder.<FireKeeseEntity>m_20704_(FireKeeseEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.5F).m_20712_("fire_keese"));
    public static final RegistryObject<EntityType<IceKeeseEntity>> ICE_KEESE = ENTITY_TYPES.register("ice_keese",
            () -> EntityType.Builder.<IceKeeseEntity>m_20704_(IceKeeseEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.5F).m_20712_("ice_keese"));
    public static final RegistryObject<EntityType<ElectricKeeseEntity>> ELECTRIC_KEESE = ENTITY_TYPES.register("electric_keese",
            () -> EntityType.Builder.<ElectricKeeseEntity>m_20704_(ElectricKeeseEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 0.5F).m_20712_("electric_keese"));
    /**
     * ChuchuEntity's split builds each child from this.m_6095_() and casts it to ChuchuEntity, so
     * every chuchu entry must create a ChuchuEntity or a subclass. The 0.8F pair is the same for
     * every chuchu size, because ChuchuEntity reads its size only for particles, reach, splitting
     * and saving.
     */
    public static final RegistryObject<EntityType<ChuchuEntity>> CHUCHU = ENTITY_TYPES.register("chuchu",
            () -> EntityType.Builder.<ChuchuEntity>m_20704_(ChuchuEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 0.8F).m_20712_("chuchu"));
    public static final RegistryObject<EntityType<IceChuchuEntity>> CHUCHU_ICE = ENTITY_TYPES.register("chuchu_ice",
            () -> EntityType.Builder.<IceChuchuEntity>m_20704_(IceChuchuEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 0.8F).m_20712_("chuchu_ice"));
    public static final RegistryObject<EntityType<FireChuchuEntity>> CHUCHU_FIRE = ENTITY_TYPES.register("chuchu_fire",
            () -> EntityType.Builder.<FireChuchuEntity>m_20704_(FireChuchuEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 0.8F).m_20712_("chuchu_fire"));
    public static final RegistryObject<EntityType<ElectricChuchuEntity>> CHUCHU_ELECTRIC = ENTITY_TYPES.register("chuchu_electric",
            () -> EntityType.Builder.<ElectricChuchuEntity>m_20704_(ElectricChuchuEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 0.8F).m_20712_("chuchu_electric"));
    /**
     * The registry name red_bokoblin maps to BokoblinEntity; the colour appears only in the field
     * and in the name.
     */
    public static final RegistryObject<EntityType<BokoblinEntity>> RED_BOKOBLIN = ENTITY_TYPES.register("red_bokoblin",
            () -> EntityType.Builder.<BokoblinEntity>m_20704_(BokoblinEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("red_bokoblin"));
    public static final RegistryObject<EntityType<WhiteBokoblinEntity>> WHITE_BOKOBLIN = ENTITY_TYPES.register("white_bokoblin",
            () -> EntityType.Builder.<WhiteBokoblinEntity>m_20704_(WhiteBokoblinEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F).m_20712_("white_bokoblin"));
    /**
     * 0.9F, 2.4F shares the largest second value with Phantom Ganon's 0.8F, 2.4F.
     */
    public static final RegistryObject<EntityType<MoblinEntity>> MOBLIN = ENTITY_TYPES.register("moblin",
            () -> EntityType.Builder.<MoblinEntity>m_20704_(MoblinEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 2.4F).m_20712_("moblin"));
    /**
     * The only CREATURE entry. KorokEntity's constructor takes the type and a level, which is the
     * shape each ::new here must fit.
     */
    public static final RegistryObject<EntityType<KorokEntity>> KOROK = ENTITY_TYPES.register("korok",
            () -> EntityType.Builder.<KorokEntity>m_20704_(KorokEntity::new, MobCategory.CREATURE).m_20699_(0.5F, 0.8F).m_20712_("korok"));
    /**
     * 1.4F, 0.9F is the only pair here whose first value is larger than its second.
     */
    public static final RegistryObject<EntityType<SkulltulaEntity>> SKULLTULA = ENTITY_TYPES.register("skulltula",
            () -> EntityType.Builder.<SkulltulaEntity>m_20704_(SkulltulaEntity::new, MobCategory.MONSTER).m_20699_(1.4F, 0.9F).m_20712_("skulltula"));
    public static final RegistryObject<EntityType<PhantomGanonEntity>> PHANTOM_GANON = ENTITY_TYPES.register("phantom_ganon",
            () -> EntityType.Builder.<PhantomGanonEntity>m_20704_(PhantomGanonEntity::new, MobCategory.MONSTER).m_20699_(0.8F, 2.4F).m_20712_("phantom_ganon"));
    /**
     * The three seed projectiles use the 0.25F pair like the boomerangs, and all three are MISC.
     */
    public static final RegistryObject<EntityType<SeedProjectile>> SEED = ENTITY_TYPES.register("seed",
            () -> EntityType.Builder.<SeedProjectile>m_20704_(SeedProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("seed"));
    public static final RegistryObject<EntityType<BombSeedProjectile>> BOMB_SEED = ENTITY_TYPES.register("bomb_seed",
            () -> EntityType.Builder.<BombSeedProjectile>m_20704_(BombSeedProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("bomb_seed"));
    public static final RegistryObject<EntityType<DekuNutProjectile>> DEKU_NUT = ENTITY_TYPES.register("deku_nut",
            () -> EntityType.Builder.<DekuNutProjectile>m_20704_(DekuNutProjectile::new, MobCategory.MISC).m_20699_(0.25F, 0.25F).m_20712_("deku_nut"));

    /**
     * Call once with the mod event bus during mod construction. Attaching later misses the
     * registry event and leaves every RegistryObject empty, and attaching to a second bus is
     * refused.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
