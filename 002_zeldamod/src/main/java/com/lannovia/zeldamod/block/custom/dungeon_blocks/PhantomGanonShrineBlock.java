/*
 * Makes a shrine that stores fuel as a CHARGE from MIN_CHARGES to MAX_CHARGES and, once at 3 or
 * more, spawns a PhantomGanonEntity in its place. m_6227_ settles each use in order. Fuel in the
 * hand adds one charge through the static charge method while below MAX_CHARGES. Fuel held only in
 * the off hand shows an inscription instead. Any other use on a shrine charged to 3 or 4 summons
 * the boss on the server and removes the block. m_214162_ gives any charged shrine rising
 * particles and an occasional sound.
 */
package com.lannovia.zeldamod.block.custom.dungeon_blocks;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.entity.ModEntityTypes;
import com.lannovia.zeldamod.entity.mobs.bosses.PhantomGanonEntity;
import com.lannovia.zeldamod.item.ZeldaItems;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class PhantomGanonShrineBlock extends Block {
    public final static int MIN_CHARGES = 0;
    public final static int MAX_CHARGES = 4;
    public static final IntegerProperty CHARGE;

    public PhantomGanonShrineBlock(Properties pProperties) {
        super(pProperties);
        // The default state starts at MIN_CHARGES. This works because CHARGE is set when the class
        // loads and is registered by m_7926_ while the superclass is built.
        this.m_49959_((this.f_49792_.m_61090_()).m_61124_(CHARGE, MIN_CHARGES));
    }
    @NotNull
    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Created on every use, but only added to the level in the summon branch; on every other
        // path it is dropped.
        PhantomGanonEntity phantomGanon = ModEntityTypes.PHANTOM_GANON.get().m_20615_(pLevel);

        ItemStack itemstack = pPlayer.m_21120_(pHand);



        // Only the main-hand call can land here. Returning CONSUME ends the use, so off-hand fuel
        // alone never charges the shrine and only shows the dark red, bold inscription.
        if (pHand == InteractionHand.MAIN_HAND && !isRespawnFuel(itemstack) && isRespawnFuel(pPlayer.m_21120_(InteractionHand.OFF_HAND))) {
            pPlayer.m_5661_(Component.m_237115_("block.phantom_ganon.inscription").m_130940_(ChatFormatting.DARK_RED).m_130940_(ChatFormatting.BOLD), true);
            return InteractionResult.CONSUME;
        } else if (isRespawnFuel(itemstack) && canBeCharged(pState)) {
            // Fuel wins over summoning. At charge 3 a fuel use raises it to 4 instead of
            // summoning. Only at 4, where canBeCharged fails, does a fuel use fall through to the
            // summon check.
            charge(pPlayer, pLevel, pPos, pState);
            // The stack loses one item unless pPlayer.m_150110_().f_35937_ is set; the charge is
            // added either way.
            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }

            return InteractionResult.m_19078_(pLevel.f_46443_);
        }
        if (pState.m_61143_(CHARGE) == MIN_CHARGES) {
            return InteractionResult.PASS;
        }
        // Enough charges: summon the boss and consume the shrine
        else if (!pLevel.f_46443_ && pState.m_61143_(CHARGE) >= 3) {

            // Reached with CHARGE at 3 or 4 and pLevel.f_46443_ false. With 1 or 2, or when
            // f_46443_ is true, the use ends with CONSUME and nothing is summoned. The entity goes
            // 0.5, 0.55 and 0.5 past pPos's coordinates.
            phantomGanon.m_6027_(pPos.m_123341_() + 0.5D, pPos.m_123342_() + .55D, pPos.m_123343_() + 0.5D);
            // The sword goes in the slot for pHand, the hand the player used, not a fixed hand.
            phantomGanon.m_21008_(pHand, ZeldaItems.GLOOM_SWORD.get().m_7968_());
            phantomGanon.makeInvulnerable();
            pLevel.m_7967_(phantomGanon);
            // The shrine is removed after the spawn without drops, so one full charge yields one
            // boss.
            pLevel.m_46961_(pPos, false);
            pLevel.m_6263_(null, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, SoundEvents.f_12326_, SoundSource.BLOCKS, 1.0F, 1.0F);

            return InteractionResult.SUCCESS;
        }

        return InteractionResult.CONSUME;
    }

    private static boolean isRespawnFuel(ItemStack pFuel) {
        return pFuel.m_204117_(ModTags.Items.PHANTOM_FUEL);
    }

    private static boolean canBeCharged(BlockState pState) {
        return pState.m_61143_(CHARGE) < MAX_CHARGES;
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.m_61143_(CHARGE) != MIN_CHARGES) {
            // Only while charged. m_188503_(100) == 0 gives the sound a 1-in-100 chance per call,
            // while a particle is spawned on every call.
            if (pRandom.m_188503_(100) == 0) {
                pLevel.m_6263_(null, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D,
                        SoundEvents.f_12375_,
                        SoundSource.BLOCKS, 1.0F, 1.0F);
            }

            // x and z take 0.5 minus a random value, added to the block's middle. With m_188500_
            // returning 0.2, x is the block's x plus 0.8. y starts one block up, and the rise
            // speed is m_188501_() times 0.04.
            double x = pPos.m_123341_() + 0.5D + (0.5D - pRandom.m_188500_());
            double y = pPos.m_123342_() + 1.0D;
            double z = pPos.m_123343_() + 0.5D + (0.5D - pRandom.m_188500_());
            double ySpeed = pRandom.m_188501_() * 0.04D;

            pLevel.m_7106_(ParticleTypes.f_123784_, x, y, z, 0.0D, ySpeed, 0.0D);
        }
    }

    public static void charge(@Nullable Entity pEntity, Level pLevel, BlockPos pPos, BlockState pState) {
        // Adds exactly one with no check against MAX_CHARGES, so callers test canBeCharged first,
        // as m_6227_ does. Flags 3 are 1 | 2. The game event carries the new state and the
        // nullable pEntity.
        BlockState blockstate = pState.m_61124_(CHARGE, pState.m_61143_(CHARGE) + 1);
        pLevel.m_7731_(pPos, blockstate, 3);
        pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223719_(pEntity, blockstate));
        pLevel.m_6263_(null, pPos.m_123341_() + 0.5D, pPos.m_123342_() + 0.5D, pPos.m_123343_() + 0.5D, SoundEvents.f_12376_, SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(CHARGE);
    }

    static {
        // The static block runs when the class loads, before any constructor triggers m_7926_ or
        // reads CHARGE.
        CHARGE = BlockStateProperties.f_61389_;
    }
}
