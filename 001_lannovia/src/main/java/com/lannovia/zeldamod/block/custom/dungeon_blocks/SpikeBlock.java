/*
 * A floor trap whose POWERED state chooses between raised spikes and a retracted flat plate.
 * Redstone drives it through the neighbour-change handler. A new signal retracts the spikes at
 * once, while a lost signal only schedules a tick four game ticks later; that tick extends them
 * again if the signal is still gone. Every toggle goes through cycle, which flips POWERED, plays
 * the retract sound and notifies neighbours. While the spikes are raised, living entities inside
 * take damage (creative players aside) and falls onto it hurt more; the outline, collision and
 * visual shapes all follow the same flat-or-raised choice.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.sound.ModSounds;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * SimpleWaterloggedBlock lets buckets fill and drain the block through the WATERLOGGED property
 * declared below.
 */
public class SpikeBlock extends Block implements SimpleWaterloggedBlock{
    /**
     * True means retracted: the flat shape is used and contact does no damage.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    /**
     * Built once at class load; the shape methods return it shifted by the state's offset instead
     * of rebuilding it.
     */
    protected static final VoxelShape SHAPE2 = Extended();
    public static final VoxelShape FLAT =  Flat();
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SpikeBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default state has POWERED false, so the spikes are raised, and the block is dry.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(POWERED, false).m_61124_(WATERLOGGED, false));
    }

    private void updateNeighbours(BlockState pState, Level pLevel, BlockPos pPos) {
        // Notifies the six blocks around pPos that this block changed, so redstone next to the
        // spike reacts.
        pLevel.m_46672_(pPos, this);
    }
    //let's make a cycle(button) function
    public void cycle(BlockState pState, Level pLevel, BlockPos pPos) {
        // BlockState is immutable, so this yields a new state with POWERED flipped; the caller's
        // copy keeps the old value.
        pState = pState.m_61122_(POWERED);
        // Flag 3 both notifies neighbours and sends the change to clients.
        pLevel.m_7731_(pPos, pState, 3);
        // The same retract sound plays in both directions, at half volume; a null player means
        // every nearby client hears it.
        pLevel.m_5594_(null, pPos, ModSounds.SPIKES_RETRACT.get(), SoundSource.BLOCKS, 0.5F, 1.0F);

        this.updateNeighbours(pState, pLevel, pPos);
    }

    //let's now add block states
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, or setValue on them fails at runtime.
        pBuilder.m_61104_(POWERED, WATERLOGGED);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        BlockPos blockpos = pContext.m_8083_();
        FluidState fluidstate = pContext.m_43725_().m_6425_(blockpos);
        // Only a water source counts: flowing water has a different fluid type, so a spike placed
        // in it starts dry.
        return this.m_49966_().m_61124_(POWERED, false).m_61124_(WATERLOGGED, fluidstate.m_76152_() == Fluids.f_76193_);
    }

    @Override
    public FluidState m_5888_(BlockState pState) {
        // Reports a still water source while waterlogged, so the water renders and behaves as if
        // the block holds it.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Offset from the state's offset type; it is zero unless the block properties give it one,
        // and it keeps the outline aligned with the model.
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        // Powered means retracted, so only the 3/16-high plate is returned; otherwise the plate
        // plus the spike box.
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else { 
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
     }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        // Collision makes the same choice, so entities stand on the plate when the spikes are
        // retracted and on the spike top at 13/16 when they are raised.
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else { 
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // Creative players return before any other check, so the damage below is not applied to
        // them.
        if(pEntity instanceof Player player && player.m_7500_()) {
            return;
        }
        // Only raised spikes hurt; each call deals 1 damage to a living entity, and that entity's
        // hurt cooldown limits how often it lands.
        if (!pState.m_61143_(POWERED)) {
            if (pEntity instanceof LivingEntity) {
                pEntity.m_6469_(pLevel.m_269111_().m_269325_(), 1);
            }
        }
    }
    @Override
    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pBlock, BlockPos pFromPos, boolean pIsMoving) {
       // Server only, so the toggle and the scheduled tick happen once instead of on both sides.
       if (!pLevel.f_46443_){
        boolean powered = pState.m_61143_(POWERED);
        // Acts only when the stored state disagrees with the redstone signal, so repeated updates
        // with the same signal do nothing.
        if(powered != pLevel.m_276867_(pPos)){
            if(powered){
                // The signal is gone while retracted: the extension is delayed by 4 ticks instead
                // of toggling now, and the tick re-checks the signal.
                pLevel.m_186460_(pPos, this, 4);
            }
            else{
                // The signal is present while raised: retract immediately.
                cycle(pState, pLevel, pPos);
            }
        }
       }
    }

    @Override
    public void m_213897_(BlockState pState, ServerLevel pLevel, BlockPos pPos, RandomSource pRandom) {
        // Both conditions are checked again because the signal may have returned during the delay;
        // in that case the spikes stay retracted.
        if(pState.m_61143_(POWERED) && !pLevel.m_276867_(pPos)){
            cycle(pState, pLevel, pPos);
        }
    }

    @Override
    public void m_142072_(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
        if (!pState.m_61143_(POWERED)) {
            // Raised spikes add 2.5 to the fall distance and use multiplier 2. For example, a
            // 4-block fall counts as 6.5 at multiplier 2, where the super path uses the plain
            // distance at multiplier 1.
            pEntity.m_142535_(pFallDistance + 2.5f, 2f, pLevel.m_269111_().m_269325_());
        }
        else {
            super.m_142072_(pLevel, pState, pPos, pEntity, pFallDistance);
        }
    }
    @Override
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Skips piston moves and state changes that keep this block, so a POWERED toggle does not
        // trigger these removal notifications.
        if (!pIsMoving && !pState.m_60713_(pNewState.m_60734_())) {
          
            this.updateNeighbours(pState, pLevel, pPos);
            // Also notifies around each adjacent position, reaching blocks two steps away that may
            // read power through those neighbours.
            for(Direction direction : Direction.values()){
                pLevel.m_46672_(pPos.m_121945_(direction), this);
            }
         
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }
    }
    @Override
    public boolean m_7357_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
            PathComputationType pType) {
        // Reports the block as not pathfindable for every path type.
        return false;
    }

    public VoxelShape m_5909_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
            CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        // The visual shape matches the other two, so rendering follows the current height.
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
        else { 
        return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }
    }

    private static VoxelShape Flat(){
        VoxelShape shape = Shapes.m_83040_();
        // A full-width plate 3/16 (0.1875) high, the part that stays when the spikes retract.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0,0.0, 0.0, 1.0, 0.1875, 1.0), BooleanOp.f_82695_);
        return shape;
    }
    private static VoxelShape Extended(){
        VoxelShape shape = Shapes.m_83040_();
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0,0.0, 0.0, 1.0, 0.1875, 1.0), BooleanOp.f_82695_);
        // The spike box sits on the plate, inset 1/16 on each side (0.0625 to 0.9375) and rising
        // to 13/16 (0.8125).
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.0625, 0.1875, 0.0625, 0.9375, 0.8125, 0.9375), BooleanOp.f_82695_);
        return shape;
    }

}
