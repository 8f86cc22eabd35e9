/*
 * Replaces this block with the vanilla block Blocks.f_50143_ when the held stack can perform
 * ToolActions.SHEARS_CARVE, and passes every other interaction to the parent Block. When
 * pLevel.f_46443_ is false, the carving branch places the new block facing a direction taken from
 * the hit and throws out four Items.f_42577_ on that side. It also takes one point of durability
 * from the held stack and records a game event and a stat on the player.
 */
package com.lannovia.zeldamod.block.custom;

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
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.ToolActions;

public class CarvedClayPumpkinBlock extends Block {
    public CarvedClayPumpkinBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        if (stack.canPerformAction(ToolActions.SHEARS_CARVE)) {
            if (!pLevel.f_46443_) {
                Direction face = pHit.m_82434_();
                // A hit on a face along Axis.Y gives no side direction, so the facing comes from
                // the player's m_6350_() passed through m_122424_(). A hit on a side face is used
                // as it stands.
                Direction dir = face.m_122434_() == net.minecraft.core.Direction.Axis.Y ? pPlayer.m_6350_().m_122424_() : face;
                pLevel.m_5594_(null, pPos, SoundEvents.f_12296_, SoundSource.BLOCKS, 1.0F, 1.0F);
                pLevel.m_7731_(pPos, Blocks.f_50143_.m_49966_().m_61124_(CarvedPumpkinBlock.f_51367_, dir), 11);
                // The item spawns 0.65 past the block centre along dir. For example, block (10,
                // 64, -3) with dir.m_122429_() at 1 and dir.m_122431_() at 0 gives (11.15, 64.1,
                // -2.5).
                ItemEntity item = new ItemEntity(pLevel, pPos.m_123341_() + 0.5D + dir.m_122429_() * 0.65D, pPos.m_123342_() + 0.1D, pPos.m_123343_() + 0.5D + dir.m_122431_() * 0.65D, new ItemStack(net.minecraft.world.item.Items.f_42577_, 4));
                // Example: with dir.m_122429_() at 1 and a random draw of 0.5, the x speed is 0.05
                // + 0.01 = 0.06. The y speed is a fixed 0.05.
                item.m_20334_(0.05D * dir.m_122429_() + pLevel.f_46441_.m_188500_() * 0.02D, 0.05D, 0.05D * dir.m_122431_() + pLevel.f_46441_.m_188500_() * 0.02D);
                pLevel.m_7967_(item);
                stack.m_41622_(1, pPlayer, (shears) -> {
                    shears.m_21190_(pHand);
                });
                pLevel.m_142346_(pPlayer, GameEvent.f_157781_, pPos);
                pPlayer.m_36246_(Stats.f_12982_.m_12902_(Items.f_42574_));
            }

            // Both values of f_46443_ return from here for a carving stack, so only non-carving
            // stacks reach super.
            return InteractionResult.m_19078_(pLevel.f_46443_);
        } else {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        }
    }
}
