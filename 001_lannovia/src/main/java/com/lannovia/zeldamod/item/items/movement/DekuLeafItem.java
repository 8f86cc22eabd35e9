/*
 * Leaf item with two uses, chosen by whether the player stands on the ground. On the ground, each
 * use fires a GustProjectile along the player's view, plays a leaf sound and starts a 20-tick
 * cooldown. In the air and away from ladders, it starts a held use; each tick of that use fixes
 * the fall at a slow rate and pushes horizontal speed up. Hitting a mob with it costs 3
 * durability.
 */
package com.lannovia.zeldamod.item.items.movement;

import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;
import com.lannovia.zeldamod.item.items.TooltipItem;
import com.lannovia.zeldamod.sound.ModSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DekuLeafItem extends TooltipItem {

    public DekuLeafItem(Item.Properties pProperties) {
        super(pProperties, "igreen");
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        final ItemStack itemstack = player.m_21120_(hand);

        if(player.m_20096_()) {

            // On the ground: blow a gust of wind
            GustProjectile gust = new GustProjectile(world, player);
            // Aimed by the player's pitch and yaw, with velocity 1.25 and spread 0.9.
            gust.m_37251_(player, player.m_146909_(), player.m_146908_(), 1.0f, 1.25f, 0.9f);
            world.m_7967_(gust);

            player.m_36335_().m_41524_(this, 20);

            // Pitch is 1 divided by a value in [0.8, 1.1), so it runs from 1.25 at a roll of 0
            // down to about 0.91.
            world.m_5594_(null, player.m_20097_(), ModSounds.LEAF.get(), SoundSource.PLAYERS, 1F, 1f / (world.m_213780_().m_188501_() * 0.3F + 0.8F));

            return InteractionResultHolder.m_19090_(itemstack);
        } else {

            // The use stat is counted for every airborne use, even when the glide does not start.
            player.m_36246_(Stats.f_12982_.m_12902_(this));


            // In the air: start gliding
            if (!player.m_20096_() && !player.m_6147_()) {
                // The leaf's hand starts the glide; the off hand call then finds it started.
                player.m_6672_(hand);
                player.m_6672_(InteractionHand.OFF_HAND);

                // Same formula with 2.5 on top, so the glide sound's pitch is about 2.27 to 3.125.
                world.m_5594_(null, player.m_20097_(), ModSounds.LEAF.get(), SoundSource.PLAYERS, 1F, 2.5f / (world.m_213780_().m_188501_() * 0.3F + 0.8F));
            }
        }
        return super.m_7203_(world, player, hand);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity livingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // The cast assumes only players hold this use. Each tick it resets fall distance, sets
        // vertical speed to -0.05 and adds 7% of the horizontal speed: (1, y, 0) becomes (1.07,
        // -0.05, 0). The y factor of 0 leaves vertical speed at -0.05.
        Player player = (Player) livingEntity;
        Vec3 vector3d = player.m_20184_();
        player.m_183634_();
        player.m_20334_(vector3d.f_82479_, -0.05, vector3d.f_82481_);
        player.m_20256_(player.m_20184_().m_82549_(player.m_20184_().m_82542_(0.07, 0.0D, 0.07)));
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        return 72000;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // Each hit costs 3 durability; if that breaks the stack, the break is shown for the main
        // hand.
        pStack.m_41622_(3, pAttacker, (wearer) ->
                wearer.m_21166_(EquipmentSlot.MAINHAND));

        return true;
    }
}
