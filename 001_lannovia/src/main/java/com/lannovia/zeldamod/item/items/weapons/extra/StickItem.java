/*
 * Implements a stick with an unlit and a lit form. Used on a FLAME-tagged block, an unlit stick is
 * used up and a lit one is given to the player. A lit stick destroys BURN-tagged blocks, or else
 * places fire against the clicked face. Hitting an entity deals 5 damage, also sets the target
 * burning when the lit form is in the main hand, and takes from the stack either way. Both forms
 * are told apart by the item in the player's or attacker's main hand, not by the stack passed in.
 */
package com.lannovia.zeldamod.item.items.weapons.extra;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.item.ZeldaItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

public class StickItem extends Item {
    public StickItem(Item.Properties pProperties)
    {
        super(pProperties);
    }

    @Override
    public boolean m_6777_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer) {
        // As with the key, creative players do not break blocks by swinging the stick.
        return !pPlayer.m_7500_();
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // The branch depends on the attacker's main-hand item, so the lit effects follow what is
        // held there.
        if (pAttacker.m_6844_(EquipmentSlot.MAINHAND).m_150930_(ZeldaItems.DEKU_STICK_LIT.get())) {
            pTarget.m_6469_(pTarget.m_269291_().m_269425_(), 5);
            // 40 ticks of burning, two seconds at 20 ticks per second.
            pTarget.m_7311_(40);
            pAttacker.m_9236_().m_245803_(pAttacker, pTarget.m_20097_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, pAttacker.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F);
            pStack.m_41774_(1);
        }
        else {
            // An unlit stick deals the same 5 damage but sets nothing burning.
            pTarget.m_6469_(pTarget.m_269291_().m_269425_(), 5);
        }
        pAttacker.m_216990_(SoundEvents.f_12018_);
        // Pitch is 0.8 plus a random float scaled by 0.4, so it falls between 0.8 and 1.2.
        pAttacker.m_9236_().m_245803_(pAttacker, pTarget.m_20097_(), SoundEvents.f_12018_, SoundSource.BLOCKS, 1.0F, pAttacker.m_9236_().m_213780_().m_188501_() * 0.4F + 0.8F);
        // Every hit reduces the stack, whichever form was used.
        pStack.m_41774_(1);
        return true;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {

        Level level = pContext.m_43725_();
        Player player = pContext.m_43723_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        ItemStack stick = pContext.m_43722_();
        // The unlit check reads the player's main hand, not the used stack, so an offhand use
        // depends on what the main hand holds.
        if (blockstate.m_204336_(ModTags.Blocks.FLAME) && pContext.m_43723_().m_21205_().m_150930_(ZeldaItems.DEKU_STICK.get())) {
            level.m_5594_(pContext.m_43723_(), blockpos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
            stick.m_41774_(1);
            // With no room in the inventory, the lit stick is dropped at the player's feet.
            ItemStack lit = ZeldaItems.DEKU_STICK_LIT.get().m_7968_();
            if (!pContext.m_43723_().m_36356_(lit)) pContext.m_43723_().m_36176_(lit, false);

            // Particles spawn at the integer block coordinates, the block's corner, and half a
            // block above it, not at the block's centre.
            level.m_7106_(ParticleTypes.f_123744_,
                    blockpos.m_123341_(), blockpos.m_123342_() + 0.5F, blockpos.m_123343_(), 0f, 0f, 0f);
            level.m_7106_(ParticleTypes.f_123744_ ,
                    blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), 0f, 0f, 0f);

            return InteractionResult.SUCCESS;
        }
        // Checked before the fire-placing branch, so a BURN-tagged block is destroyed rather than
        // set alight.
        if (blockstate.m_204336_(ModTags.Blocks.BURN) && pContext.m_43723_().m_21205_().m_150930_(ZeldaItems.DEKU_STICK_LIT.get())) {

            // The block is removed without dropping itself as an item.
            level.m_46953_(blockpos,false, player);
            level.m_7106_(ParticleTypes.f_123744_,
                    blockpos.m_123341_(), blockpos.m_123342_() + 0.5F, blockpos.m_123343_(), 0f, 0f, 0f);
            level.m_7106_(ParticleTypes.f_123744_ ,
                    blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_(), 0f, 0f, 0f);
            stick.m_41774_(1);

            // Only a lit stick can set fire, and not when the clicked block is a campfire, candle or
            // candle cake that could be lit (unlit, not waterlogged).
            return InteractionResult.SUCCESS;
        } else if (!CampfireBlock.m_51321_(blockstate) && !CandleBlock.m_152845_(blockstate) && !CandleCakeBlock.m_152910_(blockstate) && pContext.m_43723_().m_21205_().m_150930_(ZeldaItems.DEKU_STICK_LIT.get())) {

            // Fire goes into the neighbouring position on the clicked face; clicking the top of a
            // block at y=64 targets y=65.
            BlockPos firePos = blockpos.m_121945_(pContext.m_43719_());
            if (BaseFireBlock.m_49255_(level, firePos, pContext.m_8125_())) {
                level.m_5594_(pContext.m_43723_(), firePos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.4F + 0.8F);
                BlockState fireState = BaseFireBlock.m_49245_(level, firePos);
                level.m_7731_(firePos, fireState, 11);
                level.m_142346_(pContext.m_43723_(), GameEvent.f_157797_, blockpos);
                // The advancement trigger, sound and stick removal run only for a server-side
                // player, so the client-side call leaves the stack unchanged.
                if (pContext.m_43723_() instanceof ServerPlayer) {
                    CriteriaTriggers.f_10591_.m_285767_((ServerPlayer)pContext.m_43723_(), firePos, stick);
                    pContext.m_43723_().m_216990_(SoundEvents.f_12018_);
                    stick.m_41774_(1);

                }

                // The result depends on whether this level is the client side.
                return InteractionResult.m_19078_(level.m_5776_());
            } else {
                // With no valid spot for fire, the use fails and the stick is kept.
                return InteractionResult.FAIL;
            }
        } else {
            // Any other case, such as an unlit stick on a block without the FLAME tag, passes.
            return InteractionResult.PASS;
        }
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        if(Screen.m_96638_())
        {
            pTooltip.add(Component.m_237115_("item.zeldamod.deku_stick.description").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.ITALIC));
        } else
        {
            // These figures are fixed text, not read from attributes; the 5 must match the damage
            // dealt in the hit handler.
            pTooltip.add(Component.m_237113_("5" + " Attack Damage").m_130940_(ChatFormatting.DARK_GREEN));
            pTooltip.add(Component.m_237113_("1.6" + " Attack Speed").m_130940_(ChatFormatting.DARK_GREEN));
        }
    }
}
