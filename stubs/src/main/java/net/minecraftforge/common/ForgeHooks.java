// Stand-in for the host: Forge's hooks called from game code.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ForgeHooks {
    private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

    /** Attributes given to mod entity types by EntityAttributeCreationEvent. */
    public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
        return FORGE_ATTRIBUTES;
    }

    /** The ammunition a ranged weapon shoots: the one found, as no listener changes it here. */
    public static ItemStack getProjectile(LivingEntity entity, ItemStack projectileWeaponItem, ItemStack projectile) {
        return projectile;
    }

    /** Whether a crop may grow now: the game's own roll, as no listener changes it here. */
    public static boolean onCropsGrowPre(Level level, BlockPos pos, BlockState state, boolean def) {
        return def;
    }

    /**
     * Posts nothing here; Forge posts a crop grow Post event.
     */
    public static void onCropsGrowPost(Level level, BlockPos pos, BlockState state) {
    }
}
