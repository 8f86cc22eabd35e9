// Stand-in for the host: Minecraft's CampfireBlock (lit state only; no cooking).
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CampfireBlock extends Block implements SimpleWaterloggedBlock {
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 7.0D, 16.0D);
    public static final BooleanProperty f_51227_ = BlockStateProperties.f_61443_;
    public static final BooleanProperty f_51229_ = BlockStateProperties.f_61362_;
    public static final DirectionProperty f_51230_ = HorizontalDirectionalBlock.f_54117_;

    /**
     * The particle flag and fire damage are ignored here; Minecraft uses them for smoke and for
     * burning entities.
     */
    public CampfireBlock(boolean spawnParticles, int fireDamage, Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_51227_, true).m_61124_(f_51229_, false).m_61124_(f_51230_, Direction.NORTH));
    }

    /**
     * This only posts the game event; Minecraft also shows smoke on the client and notifies the
     * campfire block entity.
     */
    public static void m_152749_(@Nullable Entity entity, LevelAccessor level, BlockPos pos, BlockState state) {
        level.m_142346_(entity, GameEvent.f_157792_, pos);
    }

    public static boolean m_51319_(BlockState state) {
        return state.m_60734_() instanceof CampfireBlock && state.m_61143_(f_51227_);
    }

    public static boolean m_51321_(BlockState state) {
        return state.m_60734_() instanceof CampfireBlock && !state.m_61143_(f_51229_) && !state.m_61143_(f_51227_);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51227_, f_51229_, f_51230_); }
}
