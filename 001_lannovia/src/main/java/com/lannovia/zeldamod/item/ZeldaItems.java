/*
 * Declares the mod's items as RegistryObject handles in one DeferredRegister: each line pairs a
 * registry name with a supplier, and the suppliers only run once the register, hooked onto an
 * event bus by register, fires during item registration. Until then the static fields are handles
 * whose get() cannot yet return the item. Some suppliers read other registries through get(), the
 * ZeldaBlocks entries and MASTER_SWORD, so they rely on those being registered by the time the
 * items are built. Other classes reach items through these fields, as IceArrow does for its pickup
 * stack.
 */
package com.lannovia.zeldamod.item;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.custom.ModArmorMaterials;
import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.armors.BokoMask;
import com.lannovia.zeldamod.item.armors.DarkArmor;
import com.lannovia.zeldamod.item.armors.GoronTunic;
import com.lannovia.zeldamod.item.items.SlingshotItem;
import com.lannovia.zeldamod.item.masks.ZoraMask;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.items.HammerItem;
import com.lannovia.zeldamod.item.items.instruments.OcarinaItem;
import com.lannovia.zeldamod.item.items.BluePotionItem;
import com.lannovia.zeldamod.item.items.SandWandItem;
import com.lannovia.zeldamod.item.items.SuperLeafItem;
import com.lannovia.zeldamod.item.items.bags.BombBagItem;
import com.lannovia.zeldamod.item.items.bags.SeedBagItem;
import com.lannovia.zeldamod.item.items.bags.WalletItem;
import com.lannovia.zeldamod.item.items.movement.AscendItem;
import com.lannovia.zeldamod.item.items.movement.DekuLeafItem;
import com.lannovia.zeldamod.item.items.movement.FeatherItem;
import com.lannovia.zeldamod.item.items.movement.GliderItem;
import com.lannovia.zeldamod.item.items.movement.ScaleItem;
import com.lannovia.zeldamod.item.items.rings.BlueRingItem;
import com.lannovia.zeldamod.item.items.rings.PurpleRingItem;
import com.lannovia.zeldamod.item.items.rings.RedRingItem;
import com.lannovia.zeldamod.item.items.tools.KeyItem;
import com.lannovia.zeldamod.item.items.tools.NetItem;
import com.lannovia.zeldamod.item.items.boomerangs.BoomerangItem;
import com.lannovia.zeldamod.item.items.boomerangs.GaleBoomerangItem;
import com.lannovia.zeldamod.item.items.boomerangs.MagicBoomerangItem;
import com.lannovia.zeldamod.item.items.weapons.extra.StickItem;
import com.lannovia.zeldamod.item.items.grapples.ClawshotItem;
import com.lannovia.zeldamod.item.items.grapples.GripshotItem;
import com.lannovia.zeldamod.item.items.grapples.HookshotItem;
import com.lannovia.zeldamod.item.items.arrows.AncientArrowItem;
import com.lannovia.zeldamod.item.items.arrows.BombArrowItem;
import com.lannovia.zeldamod.item.items.arrows.FireArrowItem;
import com.lannovia.zeldamod.item.items.arrows.IceArrowItem;
import com.lannovia.zeldamod.item.items.arrows.LightArrowItem;
import com.lannovia.zeldamod.item.items.arrows.ShockArrowItem;
import com.lannovia.zeldamod.item.items.bombs.BombFlowerItem;
import com.lannovia.zeldamod.item.items.bombs.BombItem;
import com.lannovia.zeldamod.item.items.bombs.BombchuItem;
import com.lannovia.zeldamod.item.items.bombs.WaterBombItem;
import com.lannovia.zeldamod.item.items.rods.BlizzardRodItem;
import com.lannovia.zeldamod.item.items.rods.FireRodItem;
import com.lannovia.zeldamod.item.items.rods.HurricaneRodItem;
import com.lannovia.zeldamod.item.items.rods.IceRodItem;
import com.lannovia.zeldamod.item.items.rods.InfernoRodItem;
import com.lannovia.zeldamod.item.items.rods.TornadoRodItem;
import com.lannovia.zeldamod.item.items.weapons.swords.goddess.AbstractGoddessSwordItem;
import com.lannovia.zeldamod.item.items.weapons.swords.master.SwordBeamSwordItem;

import java.util.List;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Its static fields are created in declaration order when the class loads, which is also the order
 * entries are added to ITEMS.
 */
public class ZeldaItems {
    /**
     * Entries are namespaced by ZeldaMod.MOD_ID, so each name such as "deku_mask" must be unique
     * within it; a duplicate name is rejected when registered.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ZeldaMod.MOD_ID);

    /**
     * These four masks are plain ArmorItem helmets of the shared MASK material, identical apart
     * from their names, so anything they do beyond armour is handled outside the item class; the
     * Zora and Boko masks have their own classes.
     */
    public static final RegistryObject<Item> DEKU_MASK = ITEMS.register("deku_mask", () -> new ArmorItem(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> GORON_MASK = ITEMS.register("goron_mask", () -> new ArmorItem(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> TRUTH_MASK = ITEMS.register("truth_mask", () -> new ArmorItem(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> HAWK_MASK = ITEMS.register("hawk_mask", () -> new ArmorItem(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> ZORA_MASK = ITEMS.register("zora_mask", () -> new ZoraMask(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The supplier calls ZeldaBlocks.LOCKED_DOOR.get(), which works only once blocks are
     * registered; Forge registers blocks before items, so this holds as long as the call stays
     * inside the lambda instead of running at class load.
     */
    public static final RegistryObject<Item> SMALL_KEY = ITEMS.register("small_key", () -> new KeyItem(new Item.Properties(), ZeldaBlocks.LOCKED_DOOR.get()));
    public static final RegistryObject<Item> BOKO_MASK = ITEMS.register("boko_mask", () -> new BokoMask(ModArmorMaterials.MASK, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The three Dark pieces share one class and material and differ only in their ArmorItem.Type.
     */
    public static final RegistryObject<Item> DARK_HAT = ITEMS.register("dark_hat", () -> new DarkArmor(ModArmorMaterials.DARK, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<Item> DARK_PANTS = ITEMS.register("dark_pants", () -> new DarkArmor(ModArmorMaterials.DARK, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<Item> DARK_BOOTS = ITEMS.register("dark_boots", () -> new DarkArmor(ModArmorMaterials.DARK, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final RegistryObject<Item> GORON_TUNIC = ITEMS.register("goron_tunic", () -> new GoronTunic(ModArmorMaterials.GORON, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<Item> PEGASUS_BOOTS = ITEMS.register("pegasus_boots", () -> new ArmorItem(ModArmorMaterials.PEGASUS, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * The rings each take a m_41503_ value of 200 and differ only in their class.
     */
    public static final RegistryObject<Item> BLUE_RING = ITEMS.register("blue_ring", () -> new BlueRingItem(new Item.Properties().m_41503_(200)));
    public static final RegistryObject<Item> RED_RING = ITEMS.register("red_ring", () -> new RedRingItem(new Item.Properties().m_41503_(200)));
    public static final RegistryObject<Item> PURPLE_RING = ITEMS.register("purple_ring", () -> new PurpleRingItem(new Item.Properties().m_41503_(200)));
    public static final RegistryObject<Item> NET = ITEMS.register("net", () -> new NetItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ASCEND = ITEMS.register("ascend", () -> new AscendItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> DEKU_LEAF = ITEMS.register("deku_leaf", () -> new DekuLeafItem(new Item.Properties().m_41503_(100)));
    public static final RegistryObject<Item> FEATHER = ITEMS.register("feather", () -> new FeatherItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GLIDER = ITEMS.register("glider", () -> new GliderItem(new Item.Properties().m_41503_(100)));
    /**
     * Silver and golden scales use the same class and the same value, so they differ only by
     * registry name unless ScaleItem checks which item it is.
     */
    public static final RegistryObject<Item> SILVER_SCALE = ITEMS.register("silver_scale", () -> new ScaleItem(new Item.Properties().m_41503_(100)));
    public static final RegistryObject<Item> GOLDEN_SCALE = ITEMS.register("golden_scale", () -> new ScaleItem(new Item.Properties().m_41503_(100)));
    /**
     * The three bags share one shape, a number and a list of item tags handed to the bag's class:
     * 20 with BOMBS, 40 with SEEDS, 64 with RUPEES.
     */
    public static final RegistryObject<Item> BOMB_BAG = ITEMS.register("bomb_bag", () -> new BombBagItem(new Item.Properties().m_41487_(1), 20, List.of(ModTags.Items.BOMBS)));
    public static final RegistryObject<Item> SEED_BAG = ITEMS.register("seed_bag", () -> new SeedBagItem(new Item.Properties().m_41487_(1), 40, List.of(ModTags.Items.SEEDS)));
    public static final RegistryObject<Item> WALLET = ITEMS.register("wallet", () -> new WalletItem(new Item.Properties().m_41487_(1), 64, List.of(ModTags.Items.RUPEES)));
    public static final RegistryObject<Item> BLUE_POTION = ITEMS.register("blue_potion", () -> new BluePotionItem(new Item.Properties().m_41487_(16)));
    public static final RegistryObject<Item> SUPER_LEAF = ITEMS.register("super_leaf", () -> new SuperLeafItem(new Item.Properties().m_41503_(100)));
    public static final RegistryObject<Item> SAND_WAND = ITEMS.register("sand_wand", () -> new SandWandItem(new Item.Properties().m_41503_(64)));
    /**
     * Lit and unlit sticks are the same StickItem setup under two names.
     */
    public static final RegistryObject<Item> DEKU_STICK = ITEMS.register("deku_stick", () -> new StickItem(new Item.Properties()));
    public static final RegistryObject<Item> DEKU_STICK_LIT = ITEMS.register("deku_stick_lit", () -> new StickItem(new Item.Properties()));

    /**
     * Six rods, each with a m_41503_ value of 90; what sets them apart lives in their own classes.
     */
    public static final RegistryObject<Item> FIRE_ROD = ITEMS.register("fire_rod", () -> new FireRodItem(new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> ICE_ROD = ITEMS.register("ice_rod", () -> new IceRodItem(new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> BLIZZARD_ROD = ITEMS.register("blizzard_rod", () -> new BlizzardRodItem(new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> INFERNO_ROD = ITEMS.register("inferno_rod", () -> new InfernoRodItem(new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> TORNADO_ROD = ITEMS.register("tornado_rod", () -> new TornadoRodItem(new Item.Properties().m_41503_(90)));
    public static final RegistryObject<Item> HURRICANE_ROD = ITEMS.register("hurricane_rod", () -> new HurricaneRodItem(new Item.Properties().m_41503_(90)));

    public static final RegistryObject<Item> ANCIENT_ARROW = ITEMS.register("ancient_arrow", () -> new AncientArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> BOMB_ARROW = ITEMS.register("bomb_arrow", () -> new BombArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> FIRE_ARROW = ITEMS.register("fire_arrow", () -> new FireArrowItem(new Item.Properties()));
    /**
     * Read by IceArrow.m_7941_ through get(), so the arrow entity and this item stay tied through
     * this field.
     */
    public static final RegistryObject<Item> ICE_ARROW = ITEMS.register("ice_arrow", () -> new IceArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> LIGHT_ARROW = ITEMS.register("light_arrow", () -> new LightArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> SHOCK_ARROW = ITEMS.register("shock_arrow", () -> new ShockArrowItem(new Item.Properties()));
    public static final RegistryObject<Item> BOMB = ITEMS.register("bomb", () -> new BombItem(new Item.Properties()));
    public static final RegistryObject<Item> BOMB_FLOWER = ITEMS.register("bomb_flower", () -> new BombFlowerItem(new Item.Properties()));
    public static final RegistryObject<Item> WATER_BOMB = ITEMS.register("water_bomb", () -> new WaterBombItem(new Item.Properties()));
    public static final RegistryObject<Item> BOMBCHU = ITEMS.register("bombchu", () -> new BombchuItem(new Item.Properties()));

    /**
     * The three boomerangs share one property setup, each with its own item class.
     */
    public static final RegistryObject<Item> BOOMERANG = ITEMS.register("boomerang", () -> new BoomerangItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> GALE_BOOMERANG = ITEMS.register("gale_boomerang", () -> new GaleBoomerangItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MAGIC_BOOMERANG = ITEMS.register("magic_boomerang", () -> new MagicBoomerangItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> HOOKSHOT = ITEMS.register("hookshot", () -> new HookshotItem(new Item.Properties().m_41503_(250)));
    /**
     * Another HookshotItem with identical settings, so it differs from HOOKSHOT only by registry
     * name unless HookshotItem checks which item it is.
     */
    public static final RegistryObject<Item> LONGSHOT = ITEMS.register("longshot", () -> new HookshotItem(new Item.Properties().m_41503_(250)));
    public static final RegistryObject<Item> CLAWSHOT = ITEMS.register("clawshot", () -> new ClawshotItem(new Item.Properties().m_41503_(250)));
    public static final RegistryObject<Item> GRIPSHOT = ITEMS.register("gripshot", () -> new GripshotItem(new Item.Properties().m_41503_(250)));

    public static final RegistryObject<Item> OCARINA = ITEMS.register("ocarina", () -> new OcarinaItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> MASTER_SWORD = ITEMS.register("master_sword", () -> new SwordBeamSwordItem(Tiers.DIAMOND, 3, -2.4F, new Item.Properties()));
    /**
     * The supplier calls MASTER_SWORD.get() and ZeldaBlocks.COURAGE_FLAME.get(); MASTER_SWORD is
     * added to ITEMS on the line above, and a DeferredRegister registers entries in the order they
     * were added, so it exists when this runs. Moving this line above it would make that get()
     * fail.
     */
    public static final RegistryObject<Item> GODDESS_SWORD = ITEMS.register("goddess_sword", () -> new AbstractGoddessSwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties(), 40, MASTER_SWORD.get(), ZeldaBlocks.COURAGE_FLAME.get()));
    /**
     * A vanilla SwordItem: damage is 1 base plus the tier bonus plus 3, so IRON's 2 gives 6, and
     * -2.4 on the base attack speed of 4 leaves 1.6 attacks per second.
     */
    public static final RegistryObject<Item> GLOOM_SWORD = ITEMS.register("gloom_sword", () -> new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));

    /**
     * The hammer passes 5 and -3.0 in the slots where the swords pass 3 and -2.4; how HammerItem
     * uses them is up to that class.
     */
    public static final RegistryObject<Item> MEGATON = ITEMS.register("megaton", () -> new HammerItem(Tiers.DIAMOND, 5, -3.0F, new Item.Properties()));

    /**
     * ItemNameBlockItem ties this item to the BOMBFLOWER block, so using it places that block
     * while the item keeps its own "bomb_seeds" name.
     */
    public static final RegistryObject<Item> BOMB_SEEDS = ITEMS.register("bomb_seeds", () -> new ItemNameBlockItem(ZeldaBlocks.BOMBFLOWER.get(), new Item.Properties()));

    public static final RegistryObject<Item> SLINGSHOT = ITEMS.register("slingshot", () -> new SlingshotItem(new Item.Properties().m_41487_(1)));
    /**
     * A plain Item with default properties and no behaviour of its own.
     */
    public static final RegistryObject<Item> DEKU_NUT = ITEMS.register("deku_nut", () -> new Item(new Item.Properties()));

    /**
     * Hooks ITEMS onto the given bus so its suppliers run during item registration; until this is
     * called with the mod's event bus, every get() on the fields above fails.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
