/*
 * Defines a block that, when used with an item able to perform the Forge SHEARS_CARVE action,
 * replaces itself with Blocks.f_50143_ facing the carved side and drops four Items.f_42577_. Any
 * other item falls through to Block's handling. The block's own states carry
 * CarvedPumpkinBlock.f_51367_, the same property the carving step sets on the new block. Level
 * changes run only when pLevel.f_46443_ is false, but the return value is derived from that flag
 * on both paths.
 */
package com.lannovia.zeldamod.block.custom.regular;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ToolActions;

public class CarvedClayPumpkinBlock extends Block {
    public CarvedClayPumpkinBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers CarvedPumpkinBlock.f_51367_ so that every state of this block carries that
        // direction property.
        pBuilder.m_61104_(CarvedPumpkinBlock.f_51367_);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.canPerformAction(ToolActions.SHEARS_CARVE)) {
            if (!pLevel.f_46443_) {
                Direction direction = pHit.m_82434_();
                // A hit on a face whose axis is Y has no horizontal direction, so m_122424_() of
                // the player's m_6350_() is used instead; a side face is used as it is.
                Direction facing = direction.m_122434_() == Direction.Axis.Y ? pPlayer.m_6350_().m_122424_() : direction;

                pLevel.m_5594_(null, pPos, SoundEvents.f_12296_, SoundSource.BLOCKS, 1.0F, 1.0F);
                pLevel.m_7731_(pPos, Blocks.f_50143_.m_49966_().m_61124_(CarvedPumpkinBlock.f_51367_, facing), 11);
                // The drop starts 0.1 above the block's base and 0.65 from its centre along the
                // facing's m_122429_ and m_122431_ components. For components 1 and 0 it spawns at
                // x+1.15, y+0.1, z+0.5.
                ItemEntity itementity = new ItemEntity(pLevel, pPos.m_123341_() + 0.5D + facing.m_122429_() * 0.65D, pPos.m_123342_() + 0.1D, pPos.m_123343_() + 0.5D + facing.m_122431_() * 0.65D, new ItemStack(Items.f_42577_, 4));
                // Each horizontal speed is 0.05 per unit of the facing component plus m_188500_()
                // times 0.02. The vertical speed is a fixed 0.05.
                itementity.m_20334_(0.05D * facing.m_122429_() + pLevel.f_46441_.m_188500_() * 0.02D, 0.05D, 0.05D * facing.m_122431_() + pLevel.f_46441_.m_188500_() * 0.02D);
                pLevel.m_7967_(itementity);
                // Charges one point against the held stack, with a callback that passes pHand to
                // the player's m_21190_.
                itemstack.m_41622_(1, pPlayer, (player) -> {
                    player.m_21190_(pHand);
                });
                pLevel.m_142346_(pPlayer, GameEvent.f_157781_, pPos);
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(Items.f_42574_));
            }

            // Returned whichever value the flag has, while the level work above ran only when it
            // was false.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }
}
