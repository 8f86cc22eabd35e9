/*
 * A horizontally facing block with a thin post as its outline, placed within the block according
 * to FACING. Placement turns it toward the placer, and rotation and mirroring remap FACING. The
 * outline method picks one of four per-direction shapes, each built fresh on every call.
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

public class ZoraGraveBlock extends Block {
    /**
     * Holds only the four horizontal directions.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    
    public ZoraGraveBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }
    
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Faces back toward the placer; looking east while placing gives FACING west.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState pState, Rotation pRotation) {
        // Structure rotations map FACING through the same rotation, so the post moves with it.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }


    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
     }

     public static VoxelShape north() {
        VoxelShape shape = Shapes.m_83040_();
        // A post 2/16 square that rises to 1.375, so the outline reaches 6/16 above the block; it
        // sits at z 10/16 to 12/16, the half away from the north face.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375D, 0.0D, 0.625D, 0.5625D, 1.375D, 0.75D), BooleanOp.f_82695_);
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.1875D, 0.0D, 0.624375D, 0.6875D, 1.5D, 0.624375D), BooleanOp.f_82695_);
        return shape;
     }
     public static VoxelShape east() {
        VoxelShape shape = Shapes.m_83040_();
        // Facing east, the post sits at x 4/16 to 6/16, on the west half.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.25D,0.0D,0.4375D, 0.375D, 1.375D, 0.5625D), BooleanOp.f_82695_);
        return shape;
     }
     public static VoxelShape west() {
        VoxelShape shape = Shapes.m_83040_();
        // Facing west, the post moves to x 10/16 to 12/16, on the east half.
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.625D,0.0D,0.4375D, 0.75D, 1.375D, 0.5625D), BooleanOp.f_82695_);
        return shape;
     }
     public static VoxelShape south() {
        VoxelShape shape = Shapes.m_83040_();
        // Facing south, the post sits at z 4/16 to 6/16, the north half, mirroring north().
        shape = Shapes.m_83113_(shape, Shapes.m_83048_(0.4375D,0.0D,0.25D, 0.5625D, 1.375D, 0.375D), BooleanOp.f_82695_);
        return shape;
     }

     @Override
     public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos,
             CollisionContext pContext) {
         pState.m_60824_(pLevel, pPos);
         Direction direction = pState.m_61143_(FACING);
         VoxelShape vox;
         // The default branch handles NORTH, since the other three horizontal facings have their
         // own cases.
         switch (direction){
             default -> {
                vox = north();
             }
             case EAST -> {
                 vox = east();
                 
             }
             case WEST -> {
                 vox = west();
             }
             case SOUTH -> {
                 vox = south() ;
             }
         }
         return vox;
     }

    
     @Override
     protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
         pBuilder.m_61104_(FACING);
     }
}
