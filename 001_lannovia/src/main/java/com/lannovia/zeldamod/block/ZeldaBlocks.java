/*
 * Declares the mod's blocks in a Forge DeferredRegister, so each supplier runs only when the block
 * registry event fires. Most blocks go through registerBlock, which also queues a plain BlockItem
 * of the same name in ZeldaItems.ITEMS. The two shadow blocks go through registerShadowBlock to
 * get a ShadowBlockItem instead, and BOMBFLOWER is registered directly, so it gets no item here.
 * The static fields are handles: ZeldaBlockEntities calls get() on them inside its suppliers, once
 * the blocks exist. Nothing is registered unless register is called with the mod event bus.
 */
package com.lannovia.zeldamod.block;

import java.util.function.Supplier;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.PhantomGanonShrineBlock;
import com.lannovia.zeldamod.block.custom.regular.SacredFlameBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.BombBarrelBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.GloomBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.Jar2Block;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.JarBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.LockedChestBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.MaliceBlock;
import com.lannovia.zeldamod.block.custom.dungeon_blocks.SpikeBlock;
import com.lannovia.zeldamod.block.custom.plants.BlueDekuFlowerBlock;
import com.lannovia.zeldamod.block.custom.plants.BombFlowerBlock;
import com.lannovia.zeldamod.block.custom.plants.DekuFlowerBlock;
import com.lannovia.zeldamod.block.custom.plants.HeartFlowerBlock;
import com.lannovia.zeldamod.block.custom.plants.PrimoHeartFlowerBlock;
import com.lannovia.zeldamod.block.custom.plants.StaminaFruitBlock;
import com.lannovia.zeldamod.block.custom.plants.WildBombFlowerBlock;
import com.lannovia.zeldamod.block.custom.shadow_blocks.HiddenShadowBlock;
import com.lannovia.zeldamod.block.custom.shadow_blocks.ShadowBlock;
import com.lannovia.zeldamod.block.custom.shadow_blocks.ShadowBlockItem;
import com.lannovia.zeldamod.block.custom.TimedPressureSwitchBlock;
import com.lannovia.zeldamod.block.custom.ocarina_blocks.BrownBricks;
import com.lannovia.zeldamod.block.custom.ocarina_blocks.DekuSonBlock;
import com.lannovia.zeldamod.block.custom.ocarina_blocks.MaskBlock;
import com.lannovia.zeldamod.block.custom.ocarina_blocks.TimeGhostBlock;
import com.lannovia.zeldamod.block.custom.ocarina_blocks.ZoraGraveBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.CopperPegBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.HammerPegBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.PressureSwitchBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.ShockSwitchBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.TimedShockSwitchBlock;
import com.lannovia.zeldamod.block.custom.redstone_related.ZeldaStone;
import com.lannovia.zeldamod.block.custom.regular.CarvedClayPumpkinBlock;
import com.lannovia.zeldamod.block.custom.regular.ClayPumpkinBlock;
import com.lannovia.zeldamod.block.custom.regular.SkyStoneBlock;
import com.lannovia.zeldamod.item.ZeldaItems;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaBlocks {
    /**
     * Must stay the first field. Static initializers run in textual order, and each field below
     * calls registerBlock, which would see a null BLOCKS if this came later.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ZeldaMod.MOD_ID);

    /**
     * A plain Block with no class of its own; it takes only the properties from m_284310_().
     */
    public static final RegistryObject<Block> LOCKED_DOOR = registerBlock("locked_door", () -> new Block(BlockBehaviour.Properties.m_284310_()));

    /**
     * The three flames share one class and one properties call built from Blocks.f_50083_ through
     * m_60926_; only their registry names tell them apart.
     */
    public static final RegistryObject<Block> POWER_FLAME = registerBlock("power_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));
    public static final RegistryObject<Block> WISDOM_FLAME = registerBlock("wisdom_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));
    public static final RegistryObject<Block> COURAGE_FLAME = registerBlock("courage_flame", () -> new SacredFlameBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50083_)));

    /**
     * Blocks built on stone() all get m_60978_(1.5F). Those that chain m_60955_ onto it, such as
     * DEKU_GRAVE, add that call only to their own chain.
     */
    public static final RegistryObject<Block> OWL_STATUE = registerBlock("owl_statue", () -> new Block(stone()));
    public static final RegistryObject<Block> TIME_BLOCK = registerBlock("time_block", () -> new Block(stone()));
    /**
     * The ghost block builds its own chain with 0.3F rather than using stone().
     */
    public static final RegistryObject<Block> TIME_BLOCK_GHOST = registerBlock("time_block_ghost", () -> new TimeGhostBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.3F).m_60955_()));
    public static final RegistryObject<Block> SUN_STONE = registerBlock("sun_stone", () -> new Block(stone()));
    public static final RegistryObject<Block> NOTE_STONE = registerBlock("note_stone", () -> new Block(stone()));
    public static final RegistryObject<Block> DEKU_GRAVE = registerBlock("deku_grave", () -> new DekuSonBlock(stone().m_60955_()));
    public static final RegistryObject<Block> GORON_GRAVE = registerBlock("goron_grave", () -> new Block(stone()));
    public static final RegistryObject<Block> ZORA_GRAVE = registerBlock("zora_grave", () -> new ZoraGraveBlock(stone().m_60955_()));
    public static final RegistryObject<Block> BROWN_BRICKS = registerBlock("brown_bricks", () -> new BrownBricks(stone()));
    public static final RegistryObject<Block> MASK = registerBlock("mask", () -> new MaskBlock(stone()));
    public static final RegistryObject<Block> ZELDA_STONE = registerBlock("zelda_stone", () -> new ZeldaStone(stone()));
    public static final RegistryObject<Block> HAMMER_PEG = registerBlock("hammer_peg", () -> new HammerPegBlock(stone().m_60955_()));
    public static final RegistryObject<Block> COPPER_PEG = registerBlock("copper_peg", () -> new CopperPegBlock(stone().m_60955_()));
    public static final RegistryObject<Block> PRESSURE_SWITCH = registerBlock("pressure_switch", () -> new PressureSwitchBlock(stone().m_60955_()));
    /**
     * The two timed switches differ in their extra constructor arguments: 20 with false here, and
     * 30 with true for the shock switch.
     */
    public static final RegistryObject<Block> TIMED_PRESSURE_SWITCH = registerBlock("timed_pressure_switch", () -> new TimedPressureSwitchBlock(stone().m_60955_(), 20, false));
    public static final RegistryObject<Block> SHOCK_SWITCH = registerBlock("shock_switch", () -> new ShockSwitchBlock(stone().m_60955_()));
    public static final RegistryObject<Block> TIMED_SHOCK_SWITCH = registerBlock("timed_shock_switch", () -> new TimedShockSwitchBlock(stone().m_60955_(), 30, true));
    /**
     * The lambda is evaluated for each block state: a state where m_61143_ reports
     * SkyStoneBlock.LIT as true gives 15, and any other state gives 0. It refers to the static LIT
     * field, so it needs no SkyStoneBlock instance.
     */
    public static final RegistryObject<Block> SKY_STONE = registerBlock("sky_stone", () -> new SkyStoneBlock(stone().m_60953_(s -> s.m_61143_(SkyStoneBlock.LIT) ? 15 : 0)));
    /**
     * Both clay pumpkin blocks use 1.0F rather than stone()'s 1.5F.
     */
    public static final RegistryObject<Block> CLAY_PUMPKIN = registerBlock("clay_pumpkin", () -> new ClayPumpkinBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));
    public static final RegistryObject<Block> CARVED_CLAY_PUMPKIN = registerBlock("carved_clay_pumpkin", () -> new CarvedClayPumpkinBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));

    /**
     * Declared after the fields that call it, which is fine: only field initializers run in
     * textual order, so a method is callable from any of them.
     */
    private static BlockBehaviour.Properties stone() {
        return BlockBehaviour.Properties.m_284310_().m_60978_(1.5F);
    }

    public static final RegistryObject<Block> DEKU_FLOWER = registerBlock("deku_flower", () -> new DekuFlowerBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));
    public static final RegistryObject<Block> BLUE_DEKU_FLOWER = registerBlock("blue_deku_flower", () -> new BlueDekuFlowerBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));
    /**
     * Goes straight to BLOCKS.register instead of registerBlock, so no BlockItem named bombflower
     * is queued in ZeldaItems.ITEMS from this class.
     */
    public static final RegistryObject<Block> BOMBFLOWER = BLOCKS.register("bombflower", () -> new BombFlowerBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    public static final RegistryObject<Block> WILD_BOMB_FLOWER = registerBlock("wild_bomb_flower", () -> new WildBombFlowerBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_()));
    /**
     * The three plant blocks each take a lambda returning a vanilla MobEffects field and a number
     * (5, 4 and 1). The field is read only when the lambda is called, not when the block is built.
     */
    public static final RegistryObject<Block> HEART_FLOWER = registerBlock("heart_flower", () -> new HeartFlowerBlock(() -> MobEffects.f_19605_, 5, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    public static final RegistryObject<Block> PRIMO_HEART_FLOWER = registerBlock("primo_heart_flower", () -> new PrimoHeartFlowerBlock(() -> MobEffects.f_19617_, 4, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    public static final RegistryObject<Block> STAMINA_FRUIT = registerBlock("stamina_fruit", () -> new StaminaFruitBlock(() -> MobEffects.f_19618_, 1, BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_().m_60977_()));
    /**
     * Same 1.5F value as stone(), but written out in full.
     */
    public static final RegistryObject<Block> MALICE = registerBlock("malice", () -> new MaliceBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    public static final RegistryObject<Block> GLOOM = registerBlock("gloom", () -> new GloomBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F)));
    /**
     * 3.0F with m_60955_, unlike the stone() blocks.
     */
    public static final RegistryObject<Block> SPIKE = registerBlock("spike", () -> new SpikeBlock(BlockBehaviour.Properties.m_284310_().m_60978_(3.0F).m_60955_()));
    /**
     * Only JAR, not JAR2, is tied to JAR_ENTITY in ZeldaBlockEntities.
     */
    public static final RegistryObject<Block> JAR = registerBlock("jar", () -> new JarBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_()));
    public static final RegistryObject<Block> JAR2 = registerBlock("jar2", () -> new Jar2Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_()));
    /**
     * The block that ZeldaBlockEntities ties LOCKED_CHEST_ENTITY to.
     */
    public static final RegistryObject<Block> LOCKED_CHEST = registerBlock("locked_chest", () -> new LockedChestBlock(BlockBehaviour.Properties.m_284310_()));
    public static final RegistryObject<Block> BOMB_BARREL = registerBlock("bomb_barrel", () -> new BombBarrelBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.0F)));
    /**
     * Both shadow blocks use registerShadowBlock, so their item is a ShadowBlockItem rather than a
     * plain BlockItem.
     */
    public static final RegistryObject<Block> SHADOW_BLOCK = registerShadowBlock("shadow_block", () -> new ShadowBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60955_()));
    public static final RegistryObject<Block> HIDDEN_SHADOW_BLOCK = registerShadowBlock("hidden_shadow_block", () -> new HiddenShadowBlock(BlockBehaviour.Properties.m_284310_().m_60978_(1.5F).m_60955_()));

    /**
     * 50.0F is far above any other value passed to m_60978_ in this class.
     */
    public static final RegistryObject<Block> PHANTOM_GANON_SHRINE = registerBlock("phantom_ganon_shrine", () -> new PhantomGanonShrineBlock(BlockBehaviour.Properties.m_284310_().m_60978_(50.0F)));

    /**
     * Queues the block, then an item under the same name, e.g. "jar" yields both zeldamod:jar
     * entries. The item supplier calls toReturn.get() only when the item registry event runs,
     * after blocks are registered; calling get() here directly would fail, because the block does
     * not exist yet.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        ZeldaItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Same two-step pattern as registerBlock, but the item is a ShadowBlockItem.
     */
    private static <T extends Block> RegistryObject<T> registerShadowBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        ZeldaItems.ITEMS.register(name, () -> new ShadowBlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    /**
     * Attaches BLOCKS to the mod bus; every block must be queued before Forge fires the block
     * registry event.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
