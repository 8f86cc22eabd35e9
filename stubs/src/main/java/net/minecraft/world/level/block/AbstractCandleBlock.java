// Stand-in for the host: Minecraft's AbstractCandleBlock.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;

public abstract class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = BlockStateProperties.f_61443_;

    protected AbstractCandleBlock(Properties properties) { super(properties); }

    /**
     * Unlike Minecraft, this stub skips the check that the block is tagged as a candle or candle
     * cake.
     */
    public static boolean m_151933_(BlockState state) {
        return state.hasProperty(f_151895_) && state.m_61143_(f_151895_);
    }

    /**
     * Unlike Minecraft, this stub spawns no smoke particles.
     */
    public static void m_151899_(@Nullable Player player, BlockState state, LevelAccessor level, BlockPos pos) {
        level.m_7731_(pos, state.m_61124_(f_151895_, false), 11);
        level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.0F);
        level.m_142346_(player, GameEvent.f_157792_, pos);
    }
}
