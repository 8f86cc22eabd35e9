/*
 * A floor switch with POWERED and a horizontal FACING. An entity touching an unpowered switch
 * slams it down, a player with the m_150110_().f_35937_ flag toggles it through press, and a
 * main-hand shovel-tagged item pulls a pressed switch back up. press, slam and pull are inherited
 * from ZeldaRedstoneBlock, so what they store and notify is decided there. The outline is a
 * two-unit slab while up and a half-unit sheet while down; FACING is set at placement and follows
 * rotation and mirroring.
 */
package com.lannovia.zeldamod.block.custom.redstone_related;

import com.lannovia.zeldamod.custom.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PressureSwitchBlock extends ZeldaRedstoneBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    /**
     * Built once when the class loads; m_5940_ picks between the two by POWERED.
     */
    protected static final VoxelShape SHAPE2 = full();
    protected static final VoxelShape FLAT = flat();

    public PressureSwitchBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // There is no hand check, so this runs for whichever hand the call is for; pitch uses the
        // pre-click state, 0.5 if it was up and 0.6 if it was down.
        if (pPlayer.m_150110_().f_35937_) {
            press(pState, pLevel, pPos);
            float pitch = pState.m_61143_(POWERED) ? 0.6F : 0.5F;
            pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F,
                    pitch);
            pLevel.m_142346_(pPlayer, GameEvent.f_223702_, pPos);
        }
        // Tested against the pre-click state, so it pulls only a switch that was already down, and
        // a toggle that just pressed it is not undone.
        if (pHand == InteractionHand.MAIN_HAND && pPlayer.m_21205_().m_204117_(ModTags.Items.SHOVEL_ITEMS)) {
            if (pState.m_61143_(POWERED)) {
                pull(pState, pLevel, pPos);
                pLevel.m_5594_(null, pPos, SoundEvents.f_12444_, SoundSource.BLOCKS, 1.0F,
                        1.0F);
            }
        }
        return InteractionResult.SUCCESS;
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        // The POWERED test keeps an entity resting on a pressed switch from slamming it and
        // replaying the sound on each contact.
        if (!pLevel.f_46443_ && !pState.m_61143_(POWERED))
        {
            this.slam(pState, pLevel, pPos);
            pLevel.m_5594_(null, pPos, SoundEvents.f_12449_, SoundSource.BLOCKS, 1.0F, 1.0F);
        }

    }

    /**
     * The outline flattens while pressed; the collision box follows it, as m_5939_ is not
     * overridden.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        Vec3 vec3 = pState.m_60824_(pLevel, pPos);
        if (pState.m_61143_(POWERED)) {
            return FLAT.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        } else {
            return SHAPE2.m_83216_(vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);
        }

    }

    public static VoxelShape full() {
        // Starts from m_83040_ and merges in one box with f_82695_: 0.125 to 0.875 across, which
        // is 2 to 14 of 16 units, and 0.125 high, which is 2 units.
        VoxelShape pressureSwitch = Shapes.m_83040_();
        pressureSwitch = Shapes.m_83113_(pressureSwitch, Shapes.m_83048_
                (0.125, 0.0, 0.125, 0.875, 0.125, 0.875), BooleanOp.f_82695_ );
        return pressureSwitch;
    }

    public static VoxelShape flat() {
        VoxelShape pressureSwitch = Shapes.m_83040_();
        // Same footprint, but 0.03125 high, half of one 16th unit.
        pressureSwitch = Shapes.m_83113_(pressureSwitch, Shapes.m_83048_
                (0.125, 0.0, 0.125, 0.875, 0.03125, 0.875), BooleanOp.f_82695_ );
        return pressureSwitch;
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Placed unpowered, with FACING taken from the context's direction passed through
        // m_122424_.
        return this.m_49966_().m_61124_(POWERED, false).m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Only FACING changes under rotation; POWERED is kept.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // Mirroring is done as the rotation from m_54846_ applied to the whole state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here, or setting them in m_5573_ would fail.
        pBuilder.m_61104_(FACING, POWERED);
    }
}
