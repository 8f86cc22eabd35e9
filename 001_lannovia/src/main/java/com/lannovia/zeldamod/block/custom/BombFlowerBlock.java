package com.lannovia.zeldamod.block.custom;

import com.lannovia.zeldamod.item.ZeldaItems;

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
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BombFlowerBlock extends CropBlock {

    /**
     * Returned by m_7419_, and it must not exceed the largest value AGE allows.
     */
    public static final int MAX_AGE = 7;

    public static final IntegerProperty AGE = BlockStateProperties.f_61409_;

    public BombFlowerBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected ItemLike m_6404_() {
        return ZeldaItems.BOMB_SEEDS.get();
    }

    @Override
    public IntegerProperty m_7959_() {
        return AGE;
    }

    @Override
    public int m_7419_() {
        return MAX_AGE;
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(AGE);}

    @Override
    public void onCaughtFire(BlockState state, Level world, BlockPos pos, @Nullable Direction face, @Nullable LivingEntity igniter) {
        // Cleared first, so its own blast finds no block here to set off a second time.
        world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);
        // Any ignition explodes, whatever the face or igniter.
        explode(world, pos);}

    public static void explode(Level pLevel, BlockPos pPos){
        // The igniter is dropped here, and the private overload ignores pEntity anyway, so every
        // explosion has a null source entity.
        explode(pLevel, pPos, null);
    }
    @Deprecated
    private static void explode(Level pLevel, BlockPos pPos, @Nullable LivingEntity pEntity) {
        if (!pLevel.f_46443_) {
            // Centred on the block's corner coordinates, not +0.5, with power 2.0F. It only
            // happens when f_46443_ is false.
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.TNT);
        }

    }
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Only these two items ignite the flower; anything else falls through to the crop
        // behaviour.
        if (!itemstack.m_150930_(Items.f_42409_) && !itemstack.m_150930_(Items.f_42613_)) {
            return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
        } else {
            onCaughtFire(pState, pLevel, pPos, pHit.m_82434_(),pPlayer);
            // Flag 11 is 1 | 2 | 8: a neighbour update, a client sync and a re-render.
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            // The item is captured before use, because damage or shrink may leave the stack empty
            // for the stat call below.
            Item item = itemstack.m_41720_();
            // When m_7500_ is true, nothing is used up.
            if (!pPlayer.m_7500_()) {
                if (itemstack.m_150930_(Items.f_42409_)) {
                    itemstack.m_41622_(1, pPlayer, (player) -> {
                        player.m_21190_(pHand);
                    });
                } else {
                    itemstack.m_41774_(1);
                }
            }
            pPlayer.m_36246_(Stats.f_12982_.m_12902_(item));
            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
    }
    @Override
    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if(pEntity instanceof AbstractArrow) {
            // Any arrow touching the flower detonates it, and the arrow is discarded so it cannot
            // trigger again.
            this.onCaughtFire(pState, pLevel, pPos, pEntity.m_6350_(),((AbstractArrow) pEntity).m_6688_());
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
            pEntity.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    @Override
    public void m_7592_(Level pLevel, BlockPos pPos, Explosion pExplosion) {
        // A nearby explosion sets this one off too, which gives chain reactions, but only when
        // f_46443_ is false.
        if (!pLevel.f_46443_) {
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 2.0F, Level.ExplosionInteraction.TNT);
            pLevel.m_7731_(pPos, Blocks.f_50016_.m_49966_(), 11);
        }
    }
}
