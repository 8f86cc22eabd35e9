package com.lannovia.zeldamod.item.items.movement;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Lifts the player 10 blocks straight up when use is released. Use only starts if a block lies
 * 2 to 10 blocks above the player and both blocks the player lands in are air.
 */
public class AscendItem extends Item {
    public AscendItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        BlockHitResult blockhit = pLevel.m_45547_(new ClipContext(pPlayer.m_20182_().m_82520_(0, 2, 0), pPlayer.m_20182_().m_82520_(0, 10, 0), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, pPlayer));

        if(blockhit.m_6662_().equals(HitResult.Type.BLOCK)){
            // Both blocks the player takes 10 up must be air: 11 and 12 above the one under the feet.
            if(pLevel.m_8055_(pPlayer.m_20097_().m_6630_(12)).m_60713_(Blocks.f_50016_) && pLevel.m_8055_(pPlayer.m_20097_().m_6630_(11)).m_60713_(Blocks.f_50016_)){
                pPlayer.m_6672_(pHand);
            }
        }

        pPlayer.m_21120_(pHand);
        return super.m_7203_(pLevel, pPlayer, pHand);
    }

    /**
     * Runs every tick while in use. Particles are spawned client-side only, 2 blocks above the
     * player's feet.
     */
    @Override
    public void m_5929_(Level pLevel, LivingEntity livingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // This cast throws for any non-player user.
        Player player = (Player) livingEntity;

        if(pLevel.f_46443_) {
            double particleX = player.m_20185_() ;
            double particleY = player.m_20186_() + 2;
            double particleZ = player.m_20189_() ;

            player.m_9236_().m_7106_(ParticleTypes.f_123748_, particleX, particleY, particleZ, 0, 0, 0);
        }
    }

    /**
     * The lift is 10 blocks whatever the hold time, to the spot checked when use began; no check is
     * made again on release.
     */
    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity livingEntity, int pTimeLeft) {
        Player player = (Player) livingEntity;
        player.m_20154_();

        player.m_6021_(player.m_20185_(), player.m_20186_() + 10.0D, player.m_20189_());
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    /**
     * One hour of ticks, so use lasts until released.
     */
    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        if(Screen.m_96638_()){
            components.add(Component.m_237113_("Ascend through the floor").m_130940_(ChatFormatting.AQUA).m_130940_(ChatFormatting.ITALIC));
        }

        super.m_7373_(stack, level, components, flag);
    }
}
