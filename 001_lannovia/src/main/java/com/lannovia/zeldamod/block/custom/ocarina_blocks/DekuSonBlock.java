/*
 * A horizontally facing decorative block with a narrow box as its outline. Placement turns it
 * toward the placer, and rotation and mirroring remap FACING. The outline picks one of two boxes:
 * north and south share one footprint, and east and west use the same box with its x and z spans
 * swapped.
 */
package com.lannovia.zeldamod.block.custom.ocarina_blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class DekuSonBlock extends Block {
    /**
     * Holds only the four horizontal directions.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public DekuSonBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing is the opposite of the placer's horizontal look direction, so the front points
        // back at them; a player looking north places it facing south.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Structure rotations map FACING through the same rotation, keeping the outline aligned
        // with the model.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    /**
     * Cached, but the shape method below (m_5940_) builds a new shape on every call.
     */
    protected static final VoxelShape SHAPE2 = makeShape();
    
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The mirror is expressed as a rotation of the current facing and applied to the whole
        // state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
     }

    public static VoxelShape makeShape(){
        VoxelShape shape = Shapes.m_83040_();
        // Box 8/16 wide on x (0.25 to 0.75), 6/16 deep on z (0.3125 to 0.6875) and 10/16 (0.625)
        // high.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25D, 0.0D, 0.3125D, 0.75D, 0.625D, 0.6875D), BooleanOp.f_82695_);
        return shape;
    }
    public static VoxelShape side(){
        VoxelShape shape = Shapes.m_83040_();
        // The same box turned a quarter, with the x and z ranges swapped, for east and west
        // facings.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.3125D, 0.0D, 0.25D, 0.6875D, 0.625D, 0.75D), BooleanOp.f_82695_);
        return shape;

    }
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
            CollisionContext pContext) {
        pState.m_60824_(pLevel, pPos);
        Direction direction = pState.m_61143_(FACING);
        VoxelShape vox;
        // FACING only holds horizontal values, so one of the four cases below applies; the default
        // branch covers values this property cannot hold.
        switch (direction){
            default -> {
               throw new IncompatibleClassChangeError();
            }
            case EAST -> {
                vox = side();
                
            }
            case WEST -> {
                vox = side();
            }
            case NORTH -> {
                vox = makeShape();
            }
            case SOUTH -> {
                vox = makeShape() ;
            }
        }
        return vox;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here, or placement and rotation fail when they set it.
        pBuilder.m_61104_(FACING);
    }
}
