/*
 * Makes a block that explodes and sets off nearby bomb blocks. Using it with Items.f_42409_ or
 * Items.f_42613_, or an arrow entering it, both go through onCaughtFire, which replaces the block
 * before calling the static explode. m_7592_ instead makes its own single 4.0F blast. explode runs
 * only when pLevel.f_46443_ is false: it makes a 2.0F blast, then walks a cube around the barrel,
 * removing bomb-tagged blocks and giving wild bomb flowers a blast of their own.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.custom.ModTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class BombBarrelBlock extends Block {
    public BombBarrelBlock(Properties pProperties) {
        super(pProperties);
    }
    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Cleared first, so its own blast finds no block here to set off a second time.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        explode(world, pos);

    }

    /**
     * As flammable as TNT, so a fire beside it sets it off.
     */
    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 100;
    }

    /**
     * Called from onCaughtFire after it has cleared the barrel, so the scan no longer finds the
     * barrel itself. face and igniter are not used.
     */
    public static void explode(Level pLevel, BlockPos pPos) {
        explode(pLevel, pPos, null);
    }

    @Deprecated
    private static void explode(Level pLevel, BlockPos pPos, @Nullable LivingEntity pEntity) {
        if (!pLevel.f_46443_) {

            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.MOB);

            double radius = 3.0D;

            // The ceiling of 3.0 is 3, so min and max sit 3 below and 3 above on every axis. The
            // scan below then covers 7 × 7 × 7 = 343 positions, the barrel's own position
            // included.
            int ceilRadius = (int) Math.ceil(radius);

            BlockPos min = pPos.m_7918_(-ceilRadius, -ceilRadius, -ceilRadius);
            BlockPos max = pPos.m_7918_(ceilRadius, ceilRadius, ceilRadius);

            // Chain reaction: nearby bomb blocks are destroyed, wild bomb flowers explode as well
            for (BlockPos chainablePos : BlockPos.m_121940_(min, max)) {
                // Both checks below test the block's default state from m_49966_, not the state
                // stored at chainablePos, so that block's state properties never decide whether it
                // chains.
                Block block = pLevel.m_8055_(chainablePos).m_60734_();

                BlockState blockState = block.m_49966_();
                if (blockState.m_204336_(ModTags.Blocks.BOMB)) {
                    pLevel.m_46961_(chainablePos, false);
                }
                // Not an else-if: a wild bomb flower gets a 3.7F blast, stronger than the barrel's
                // 2.0F, before m_46961_ removes it, even if it was already handled by the BOMB
                // branch.
                if (blockState.m_60713_(ZeldaBlocks.WILD_BOMB_FLOWER.get())) {
                    pLevel.m_254849_(null, chainablePos.m_123341_(), chainablePos.m_123342_(), chainablePos.m_123343_(), 3.7F, Level.ExplosionInteraction.MOB);
                    pLevel.m_46961_(chainablePos, false);
                }

            }

        }

    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Any other held item, including an empty hand, falls through to the default Block
        // behaviour, so only these two items ignite the barrel by hand.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            // The hit face and the player become face and igniter. onCaughtFire clears the block
            // and then runs explode.
            this.onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(), pPlayer);
            // Already cleared by onCaughtFire before the blast; flags 11 are 1 | 2 | 8: notify
            // neighbours, update clients, rerender immediately.
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            // Read before the stack is used, so the stat below still names the item even when this
            // use empties the stack.
            Item item = itemstack.m_41720_();
            // When m_7500_() is true the player keeps the item. Otherwise Items.f_42409_ loses 1
            // through m_41622_, whose callback passes pHand to the user's m_21190_, and the other
            // item loses 1 through m_41774_.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (user) -> {
                        user.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }

            pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }

    // Arrows entering the barrel ignite it
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pEntity instanceof AbstractArrow arrow) {
            // The arrow's m_6688_() is passed as the igniter and its m_6350_() as the face.
            this.onCaughtFire(pState, pLevel, pPos, pEntity.m_6350_(), arrow.m_6688_());
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }

    }

    @Override
    public void m_7592_(Level pLevel, BlockPos pPos, Explosion pExplosion) {
        // Skips onCaughtFire and explode: this path gives one 4.0F blast, the largest in the
        // class, and never scans for nearby bomb blocks. Like explode, it does nothing when
        // pLevel.f_46443_ is true.
        if (!pLevel.f_46443_) {
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 4.0F, Level.ExplosionInteraction.MOB);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);

        }

    }
}
