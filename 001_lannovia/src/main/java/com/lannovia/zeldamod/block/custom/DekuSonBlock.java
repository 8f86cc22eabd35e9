/*
 * Small block whose collision box depends on its FACING property. Placement sets FACING from the
 * context, and rotation and mirroring map FACING through pRot.m_55954_ and pMirror.m_54846_.
 * m_5940_ then builds one of two boxes of the same size, turned a quarter turn from each other,
 * chosen by that facing.
 */
package com.lannovia.zeldamod.block.custom;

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

    public DekuSonBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Stores the placement context's m_8125_() direction passed through m_122424_().
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    protected static final VoxelShape SHAPE2 = makeShape();

    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.m_83040_();
        // The box spans x 0.25 to 0.75, y 0 to 0.625 and z 0.3125 to 0.6875, making it 0.5 wide,
        // 0.625 tall and 0.375 deep. It is used for NORTH and SOUTH.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25000, 0.00000, 0.31250, 0.75000, 0.625, 0.68750), BooleanOp.f_82695_);
        return shape;
    }

    public static VoxelShape side() {
        VoxelShape shape = Shapes.m_83040_();
        // The same box with its x and z extents swapped, making it 0.375 wide and 0.5 deep, for
        // EAST and WEST.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.31250, 0.00000, 0.25000, 0.68750, 0.625, 0.75000), BooleanOp.f_82695_);
        return shape;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        pState.m_60824_(pLevel, pPos);
        Direction direction = pState.m_61143_(FACING);
        VoxelShape voxelshape;
        // Each call builds a new shape through the two helpers. Only the four side directions are
        // handled; any other FACING value reaches default and throws IncompatibleClassChangeError.
        switch (direction) {
            case EAST:
            case WEST:
                voxelshape = side();
                break;
            case SOUTH:
            case NORTH:
                voxelshape = makeShape();
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return voxelshape;
    }


    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here so the placement, rotation, mirror and shape code can
        // read or set it.
        pBuilder.m_61104_(FACING);
    }
}
