/*
 * Turns this block into the default state of ZeldaBlocks.CARVED_CLAY_PUMPKIN when it is used with
 * an item that can perform SHEARS_CARVE. The steps match CarvedClayPumpkinBlock: choose a facing,
 * play a sound, place the carved state, drop four Items.f_42577_, damage the tool, emit a game
 * event and award a stat. Any other item falls through to Block's handling.
 */
package com.lannovia.zeldamod.block.custom.regular;

import com.lannovia.zeldamod.block.ZeldaBlocks;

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
import net.minecraft.world.level.block.CarvedPumpkinBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ToolActions;

public class ClayPumpkinBlock extends Block {


    public ClayPumpkinBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (itemstack.canPerformAction(ToolActions.SHEARS_CARVE)) {
            if (!pLevel.f_46443_) {
                Direction direction = pHit.m_82434_();
                // Top and bottom hits take their facing from m_122424_() of the player's
                // m_6350_(), because a Y-axis face cannot serve as the carved side.
                Direction facing = direction.m_122434_() == Direction.Axis.Y ? pPlayer.m_6350_().m_122424_() : direction;

                pLevel.m_5594_(null, pPos, SoundEvents.f_12296_, SoundSource.BLOCKS, 1.0F, 1.0F);
                // The carved block's default state gets the chosen facing through
                // CarvedPumpkinBlock.f_51367_. This works only because CarvedClayPumpkinBlock
                // registers that property; otherwise m_61124_ would reject it.
                pLevel.m_7731_(pPos, ZeldaBlocks.CARVED_CLAY_PUMPKIN.get().m_49966_().m_61124_(CarvedPumpkinBlock.f_51367_, facing), 11);
                ItemEntity itementity = new ItemEntity(pLevel, pPos.m_123341_() + 0.5D + facing.m_122429_() * 0.65D, pPos.m_123342_() + 0.1D, pPos.m_123343_() + 0.5D + facing.m_122431_() * 0.65D, new ItemStack(Items.f_42577_, 4));
                // The drop moves outward at 0.05 per unit of the facing component, with up to
                // m_188500_() times 0.02 added on each horizontal axis.
                itementity.m_20334_(0.05D * facing.m_122429_() + pLevel.f_46441_.m_188500_() * 0.02D, 0.05D, 0.05D * facing.m_122431_() + pLevel.f_46441_.m_188500_() * 0.02D);
                pLevel.m_7967_(itementity);
                itemstack.m_41622_(1, pPlayer, (player) -> {
                    player.m_21190_(pHand);
                });
                // The game event and the stat come after the block swap and the drop, with the
                // player as the source.
                pLevel.m_142346_(pPlayer, GameEvent.f_157781_, pPos);
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(Items.f_42574_));
            }

            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else {
            // Items without SHEARS_CARVE leave the block unchanged.
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }

}
