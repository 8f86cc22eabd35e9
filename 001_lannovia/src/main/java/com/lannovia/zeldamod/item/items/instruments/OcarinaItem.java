/*
 * Instrument item whose effect depends on what it is used on. Used freely, it plays a sound at a
 * random pitch and spawns one particle beside the player. Used on one of the mod's special blocks,
 * it plays that block's song, puts the item on cooldown and then acts. It can swap a time block
 * with its ghost form, flip the overworld between day and night or rain and clear, or turn a grave
 * into a mask handed over through addItem. On an owl statue it starts a held use, and releasing a
 * held use sends a server player to their respawn point. Tooltip text appears only while Shift is
 * held.
 */
package com.lannovia.zeldamod.item.items.instruments;

import com.lannovia.zeldamod.block.ZeldaBlocks;
import com.lannovia.zeldamod.item.ZeldaItems;
import com.lannovia.zeldamod.sound.ModSounds;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.util.LogicalSidedProvider;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

public class OcarinaItem extends Item {
    public OcarinaItem(Properties pProperties) {
        super(pProperties);
    }

    //region      ▪▪▫▫ Event Handlers ▪▪▫▫
    //region      Item Use
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Pitch is 1.2 divided by a random value in [0.8, 1.2): a roll of 0 gives 1.5 and a roll
        // near 1 gives about 1.0, so repeated plays vary slightly.
        world.m_5594_(pPlayer, pPlayer.m_20097_(), ModSounds.OCARINA.get(), SoundSource.PLAYERS, 0.5F, 1.2F / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
        // X and Z each get their own coin flip, so the particle lands at one of four offsets from
        // the player's position: (0, 0), (0.1, 0), (0, 0.8) or (0.1, 0.8).
        double particleX = pPlayer.m_20185_() + ((pPlayer.m_217043_().m_188499_()) ? 0.1 : 0);
        double particleY = pPlayer.m_20186_() + pPlayer.m_217043_().m_188501_() * 0.0 + 1.2D;
        double particleZ = pPlayer.m_20189_() + ((pPlayer.m_217043_().m_188499_()) ? 0.8 : 0);

        pPlayer.m_9236_().m_7106_(ParticleTypes.f_123758_, particleX, particleY, particleZ, 0.0D, 0.0D, 0.0D);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    //ticks
    @SubscribeEvent
    public static void onWorldTick(TickEvent.ServerTickEvent event) {
        boolean was_played = false;
        boolean shouldContinue;

        if (was_played) {
            MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
            ServerLevel serverworld = server.m_129880_(Level.f_46428_);

            shouldContinue = serverworld.m_46462_();

            if (shouldContinue == false) {
                was_played = false;
            }
        }
    }
    //endregion

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        // Tests the clicked block against the mod's blocks in order and runs only the first match;
        // any other block falls through to PASS so normal handling continues.
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);

        if (blockstate.m_60713_(ZeldaBlocks.OWL_STATUE.get())) {
            // Starts a held use with the clicking hand, so letting go later runs the release
            // handler below, which moves the player to their respawn point.
            pContext.m_43723_().m_6672_(pContext.m_43724_());
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_SOARING.get(), SoundSource.PLAYERS, 0.4F, 1F);
            // Cooldown of 120 ticks; the effect below lasts 180 ticks at amplifier 2, marked
            // ambient and shown without particles.
            pContext.m_43723_().m_36335_().m_41524_(this, 120);
            pContext.m_43723_().m_7292_(new MobEffectInstance(MobEffects.f_19604_, 180, 2, true, false));
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.TIME_BLOCK.get())) {
            pContext.m_43723_().m_36335_().m_41524_(this, 210);
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_TIME.get(), SoundSource.PLAYERS, 0.4F, 1F);
            // Removing the block and then placing the ghost's default state swaps it in place. The
            // ghost branch reverses this, so repeated use toggles between the two forms with 210
            // and 220 tick cooldowns.
            level.m_7471_(blockpos, false);
            level.m_46597_(blockpos, ZeldaBlocks.TIME_BLOCK_GHOST.get().m_49966_());
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.TIME_BLOCK_GHOST.get())) {
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_TIME.get(), SoundSource.PLAYERS, 0.4F, 1.1F);
            pContext.m_43723_().m_36335_().m_41524_(this, 220);
            level.m_7471_(blockpos, false);
            level.m_46597_(blockpos, ZeldaBlocks.TIME_BLOCK.get().m_49966_());
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.SUN_STONE.get())) {
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_SUN.get(), SoundSource.PLAYERS, 0.8F, 1F);
            pContext.m_43723_().m_36335_().m_41524_(this, 600);
            // Switch the overworld between day and night
            if (level.m_46462_() && !level.f_46443_) {
                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                ServerLevel serverworld = server.m_129880_(Level.f_46428_);
                assert serverworld != null;
                serverworld.m_8615_(0L);
            } else if (level.m_46461_() && !level.f_46443_) {
                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                ServerLevel serverworld = server.m_129880_(Level.f_46428_);
                assert serverworld != null;
                serverworld.m_8615_(13000L);
            }
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.NOTE_STONE.get())) {
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_STORMS.get(), SoundSource.PLAYERS, 0.8F, 1F);
            pContext.m_43723_().m_36335_().m_41524_(this, 600);
            // Toggle the overworld weather
            if (blockstate.m_60713_(ZeldaBlocks.NOTE_STONE.get()) && !level.m_46471_() && !level.f_46443_) {
                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                ServerLevel serverworld = server.m_129880_(Level.f_46428_);
                // With no rain, this starts rain with thunder for 3800 ticks with no clear period;
                // while raining, the same call with both flags false ends it.
                serverworld.m_8606_(0, 3800, true, true);
                return InteractionResult.SUCCESS;
            } else if (blockstate.m_60713_(ZeldaBlocks.NOTE_STONE.get()) && level.m_46471_() && !level.f_46443_) {
                MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                ServerLevel serverworld = server.m_129880_(Level.f_46428_);
                serverworld.m_8606_(0, 3800, false, false);
                return InteractionResult.SUCCESS;
            }
        } else if (blockstate.m_60713_(ZeldaBlocks.DEKU_GRAVE.get())) {
            pContext.m_43723_().m_36335_().m_41524_(this, 210);
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_HEALING.get(), SoundSource.PLAYERS, 0.5F, 1F);
            level.m_7471_(blockpos, false);
            // The cast requires each mask to be registered as an ArmorItem; otherwise it throws
            // ClassCastException after the grave block has already been removed.
            addItem(pContext.m_43723_(), ((ArmorItem) ZeldaItems.DEKU_MASK.get()).m_5456_());
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.GORON_GRAVE.get())) {
            pContext.m_43723_().m_36335_().m_41524_(this, 210);
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_HEALING.get(), SoundSource.PLAYERS, 0.5F, 1F);
            level.m_7471_(blockpos, false);
            addItem(pContext.m_43723_(), ((ArmorItem) ZeldaItems.GORON_MASK.get()).m_5456_());
            return InteractionResult.SUCCESS;
        } else if (blockstate.m_60713_(ZeldaBlocks.ZORA_GRAVE.get())) {
            pContext.m_43723_().m_36335_().m_41524_(this, 210);
            level.m_5594_(pContext.m_43723_(), pContext.m_43723_().m_20097_(), ModSounds.SONG_HEALING.get(), SoundSource.PLAYERS, 0.5F, 1F);
            level.m_7471_(blockpos, false);
            addItem(pContext.m_43723_(), ((ArmorItem) ZeldaItems.ZORA_MASK.get()).m_5456_());
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    /**
     * Runs when a held use ends, and does work only for a Player. On the server, a player with no
     * respawn point gets an action-bar message and the method returns before the use stat is
     * counted; otherwise the player is moved to the respawn position. On the client it goes
     * straight to counting the stat.
     */
    @Override
    public void m_5551_(ItemStack stack, Level worldIn, LivingEntity entity, int pTimeLeft) {
        if(entity instanceof Player){
            Player player = (Player) entity;

            if (!worldIn.f_46443_) {
                ServerPlayer serverPlayerEntity = ((ServerPlayer) entity);
                BlockPos bedLocation = serverPlayerEntity.m_8961_();
                if (bedLocation == null) {
                    serverPlayerEntity.m_5661_(Component.m_237115_("Ocarina").m_130940_(ChatFormatting.YELLOW).m_130940_(ChatFormatting.BOLD), true);
                    return;
                }

                // Teleport to the respawn point, changing dimension if needed
                if (player.m_9236_().m_46472_() != serverPlayerEntity.m_8963_()) {
                    LogicalSidedProvider.WORKQUEUE.get(LogicalSide.SERVER);
                    ServerLevel transferWorld = ((ServerLevel) worldIn).m_7654_().m_129880_(serverPlayerEntity.m_8963_());
                    // The target is centred on the block and raised 0.6: a respawn block at (10,
                    // 64, -3) puts the player at (10.5, 64.6, -2.5). The cross-dimension move
                    // keeps the player's current rotation.
                    serverPlayerEntity.m_8999_(transferWorld, bedLocation.m_123341_() + 0.5, bedLocation.m_123342_() + 0.6, bedLocation.m_123343_() + 0.5, player.m_20155_().f_82471_, player.m_20155_().f_82470_);

                } else {
                    serverPlayerEntity.m_6021_(bedLocation.m_123341_() + 0.5, bedLocation.m_123342_() + 0.6, bedLocation.m_123343_() + 0.5);
                    entity.m_183634_();
                }

                // Fall distance is cleared after either kind of move, so the jump does not count
                // as a fall when the player lands.
                entity.f_19789_ = 0.0F;
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }
    //endregion

    //region      ▪▪▫▫ Other Methods ▪▪▫▫
    //Adds the item to the player's inventory, dropping it if there is no room
    private void addItem(Player player, Item item) {
        if (!player.m_36356_(new ItemStack(item))) {
            player.m_19998_(item);
        }
    }
    //endregion

    //region      ▪▪▫▫ Overrides ▪▪▫▫
    @NotNull
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.TOOT_HORN;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // The maximum use time is long, so a held use normally ends when the player lets go, which
        // triggers the release handler.
        return 72000;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {

        // The description line is added only while Shift is held, ahead of the base tooltip lines.
        if(Screen.m_96638_()){
            components.add(Component.m_237115_("item.zeldamod.ocarina.description").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        }

        super.m_7373_(stack, level, components, flag);
    }
    //endregion
}
