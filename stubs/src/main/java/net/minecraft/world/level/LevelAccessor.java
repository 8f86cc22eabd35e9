// Stand-in for the host: Minecraft's LevelAccessor.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.Vec3;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
    /** Runs block.tick at pos after delay game ticks (if the block is still there). */
    void scheduleBlockTick(BlockPos pos, Block block, int delay);

    default void m_186460_(BlockPos pos, Block block, int delay) { scheduleBlockTick(pos, block, delay); }

    RandomSource m_213780_();

    /**
     * Always gives NORMAL in this stub, unlike Minecraft, which reads the difficulty from the
     * level's data.
     */
    default Difficulty m_46791_() { return Difficulty.NORMAL; }

    @Nullable
    MinecraftServer m_7654_();

    void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch);

    void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz);

    void m_5898_(@Nullable Player player, int type, BlockPos pos, int data);

    void gameEvent(GameEvent event, Vec3 position, GameEvent.Context context);

    default void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvent(event, new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D), context);
    }

    default void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        m_220407_(event, pos, GameEvent.Context.m_223719_(entity, null));
    }
}
