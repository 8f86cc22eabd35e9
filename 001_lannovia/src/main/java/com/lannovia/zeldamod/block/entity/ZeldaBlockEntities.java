/*
 * Declares block entity types in a DeferredRegister. LOCKED_CHEST_ENTITY and JAR_ENTITY are each
 * built for a single block from ZeldaBlocks, and the two shadow types come from factory methods on
 * their entity classes. ZeldaMod passes the mod bus to register, and its client code binds a
 * renderer to each handle.
 */
package com.lannovia.zeldamod.block.entity;

import com.lannovia.zeldamod.ZeldaMod;
import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.block.entity.shadow_blocks.HiddenShadowBlockEntity;
import com.lannovia.zeldamod.block.entity.shadow_blocks.ShadowBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ZeldaBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ZeldaMod.MOD_ID);

    /**
     * ZeldaBlocks.LOCKED_CHEST.get() runs inside the supplier, so only when this registry event
     * fires, after the blocks exist; m_58966_ is given null.
     */
    public static final RegistryObject<BlockEntityType<LockedChestEntity>> LOCKED_CHEST_ENTITY = BLOCK_ENTITIES.register("locked_chest_entity",
            () -> BlockEntityType.Builder.m_155273_(LockedChestEntity::new, ZeldaBlocks.LOCKED_CHEST.get()).m_58966_(null));
    /**
     * Only ZeldaBlocks.JAR is given to this type; JAR2 is not.
     */
    public static final RegistryObject<BlockEntityType<JarEntity>> JAR_ENTITY = BLOCK_ENTITIES.register("jar_entity",
            () -> BlockEntityType.Builder.m_155273_(JarEntity::new, ZeldaBlocks.JAR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<ShadowBlockEntity>> SHADOW_BLOCK_ENTITY = BLOCK_ENTITIES.register("shadow_block_entity", ShadowBlockEntity::createShadowType);
    public static final RegistryObject<BlockEntityType<HiddenShadowBlockEntity>> HIDDEN_SHADOW_BLOCK_ENTITY = BLOCK_ENTITIES.register("hidden_shadow_block_entity", HiddenShadowBlockEntity::createHiddenShadowType);

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
