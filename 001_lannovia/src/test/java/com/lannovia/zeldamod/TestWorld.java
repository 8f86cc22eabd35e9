package com.lannovia.zeldamod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.ModLoader;

/** Starts the mod once through the stand-in's loader and builds fresh worlds for the tests. */
public final class TestWorld {
    private TestWorld() {
    }

    public static ServerLevel level() {
        // Each call returns a new level, so tests that each build their own share no blocks or
        // entities.
        ModLoader.load();
        return new ServerLevel();
    }

    /** A player standing in the level at the given position. */
    public static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_6027_(x, y, z);
        level.m_7967_(player);
        return player;
    }

    /** The player right-clicks the block's face with the item in the main hand. */
    public static InteractionResult useOn(ServerPlayer player, BlockPos pos, Direction face) {
        // The hit point is the block's centre, not a point on the given face.
        UseOnContext context = new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
        return player.m_21205_().m_41720_().m_6225_(context);
    }

    /** A mob of the type spawned at the position as a spawn egg spawns it (finalizeSpawn, then added). */
    public static <T extends Mob> T mob(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T mob = type.m_20615_(level);
        mob.m_6027_(x, y, z);
        // Normal difficulty with zero for the other three values; the two nulls pass no group data
        // and no tag.
        mob.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL, 0L, 0L, 0.0F), MobSpawnType.SPAWN_EGG, null, null);
        level.m_7967_(mob);
        return mob;
    }

    /** A closed sand room around x, z = 0: floor at y 63, ceiling at 63 + height, walls at x and z = -half and half. */
    public static void room(ServerLevel level, int half, int height) {
        // With half 2 and height 3: a 5x5 floor at y 63, a ceiling at y 66 and walls at x or z =
        // ±2, leaving a 3x3 space two blocks tall inside.
        for (int y = 63; y <= 63 + height; y++) {
            for (int x = -half; x <= half; x++) {
                for (int z = -half; z <= half; z++) {
                    if (y == 63 || y == 63 + height || Math.abs(x) == half || Math.abs(z) == half) {
                        level.m_46597_(new BlockPos(x, y, z), Blocks.f_49992_.m_49966_());
                    }
                }
            }
        }
    }

    public static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    /** Places the block at pos (air there) as the game does when its item is used there. */
    public static BlockState place(ServerLevel level, BlockPos pos, Block block) {
        ItemStack stack = new ItemStack(block);
        // No player is given to the context; the result is read back from the level rather than
        // taken from the call.
        stack.m_41720_().m_6225_(new UseOnContext(level, null, InteractionHand.MAIN_HAND, stack, hitTop(pos)));
        return level.m_8055_(pos);
    }

    /** The player right-clicks the top of the block at pos holding the stack in the main hand. */
    public static InteractionResult click(Player player, BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        BlockState state = player.m_9236_().m_8055_(pos);
        // The block's use handler is called directly, not through the player's interaction path.
        return state.m_60734_().m_6227_(state, player.m_9236_(), pos, player, InteractionHand.MAIN_HAND, hitTop(pos));
    }

    private static BlockHitResult hitTop(BlockPos pos) {
        // The top face's centre: x + 0.5, y + 1, z + 0.5.
        return new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
    }
}
