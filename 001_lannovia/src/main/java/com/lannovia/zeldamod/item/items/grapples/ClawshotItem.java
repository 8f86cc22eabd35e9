package com.lannovia.zeldamod.item.items.grapples;

import com.lannovia.zeldamod.entity.projectile.grapples.Clawshot;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Held with use, then released to fire a Clawshot that pulls its owner to a CLAWSHOT block.
 * GripshotItem extends it with its own hook and a longer reach.
 */
public class ClawshotItem extends Item {
    public ClawshotItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 72000 ticks is an hour at 20 per second, so in practice release ends use, not the timer.
        return 72000;
    }

    /**
     * Fires on release, as GripshotItem does for its own hook: range 30, speed 10, 40 ticks of
     * cooldown and 3 durability per shot.
     */
    @Override
    public void m_5551_(ItemStack stack, Level world, LivingEntity entityLiving, int timeLeft) {
        // Only players may use this item. Any other user fails at this cast.
        Player playerentity = (Player) entityLiving;
        ItemStack itemstack = entityLiving.m_21120_(entityLiving.m_7655_());

        world.m_6263_(null, playerentity.m_20185_(), playerentity.m_20186_(), playerentity.m_20189_(), SoundEvents.f_11798_, SoundSource.PLAYERS, 1.0f, -4f / (world.m_213780_().m_188501_() * 0.4f + 0.8f));

        // The sound plays on both sides. The hook, the cooldown and the durability cost happen on
        // the server only.
        if (!world.f_46443_) {
            Clawshot projectileEntity = new Clawshot(world, playerentity);
            projectileEntity.m_5602_(playerentity);
            projectileEntity.m_37251_(playerentity, playerentity.f_19860_, playerentity.f_19859_, 0f, 1.6f, 0);
            projectileEntity.Properties(itemstack, 30, 10, playerentity.m_146909_(), playerentity.m_146908_(), 0, 1.5f);
            // The cooldown is set before the spawn and applies even if spawning fails.
            playerentity.m_36335_().m_41524_(this, 40);
            world.m_7967_(projectileEntity);
            itemstack.m_41622_(3, playerentity, (p) -> p.m_21190_(playerentity.m_7655_()));
        }
    }
}
