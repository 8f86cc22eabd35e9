/*
 * A TornadoRodItem variant whose use method chooses its action from m_20096_ and m_6047_ without
 * calling super. When the first is true and the second false, it launches the player with upward
 * velocity 1.7. It also plays a sound, sets 30 through m_41524_, adds two particles, applies an
 * effect and charges 2. When both are true, it fires a GustProjectile, adds 4 wear and sets 25.
 * When m_20096_ and m_6147_ are both false, it calls m_6672_ for the used hand and the offhand.
 * The stat is recorded on every call.
 */
package com.lannovia.zeldamod.item.items.rods;

import com.lannovia.zeldamod.entity.projectile.magic.GustProjectile;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class HurricaneRodItem extends TornadoRodItem {

    public HurricaneRodItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {

        // Standing on the ground: launch the player upwards
        if (pPlayer.m_20096_() && !pPlayer.m_6047_()) {
            Vec3 motion = pPlayer.m_20184_();
            pPlayer.m_183634_();
            // The x and z components of the previous motion are kept, and only y is replaced with
            // 1.7.
            pPlayer.m_20334_(motion.f_82479_, 1.7d, motion.f_82481_);
            pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12191_, SoundSource.NEUTRAL, 1.0F, 2.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));

            pPlayer.m_36335_().m_41524_(this, 30);

            // Each offset comes from its own m_188499_ draw: x gains 0.1 or 0, and z gains 0.8 or
            // 0.
            double x = pPlayer.m_20185_() + (pPlayer.m_217043_().m_188499_() ? 0.1d : 0d);
            // m_188501_ is multiplied by 0f, so y is always the player's position plus 1.2.
            double y = pPlayer.m_20186_() + pPlayer.m_217043_().m_188501_()*0f + 1.2d;
            double z = pPlayer.m_20189_() + (pPlayer.m_217043_().m_188499_() ? 0.8d : 0d);

            pPlayer.m_9236_().m_7106_(ParticleTypes.f_123796_, x, y, z, 0, 0, 0);
            // The second particle sits 0.2 further along x than the first.
            pPlayer.m_9236_().m_7106_(ParticleTypes.f_123796_, x + .2d, y, z, 0, 0, 0);

            // The effect lasts 30 ticks at amplifier 0, with the flags true and false.
            pPlayer.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 30, 0, true, false));

            ItemStack item = pPlayer.m_21120_(pUsedHand);

            // When the callback runs, it passes both the main-hand and the offhand slots to
            // m_21166_.
            item.m_41622_(2, pPlayer, p -> { p.m_21166_(EquipmentSlot.MAINHAND); p.m_21166_(EquipmentSlot.OFFHAND); });
        }

        pPlayer.m_36246_(Stats.f_12982_.m_12902_(this));

        // This branch does not depend on the launch above; it reads m_20096_ again at this point.
        if (!pPlayer.m_20096_() && !pPlayer.m_6147_()) {
            pPlayer.m_6672_(pUsedHand);
            pPlayer.m_6672_(InteractionHand.OFF_HAND);
        }

        // Crouching on the ground: fire a gust instead
        if (pPlayer.m_20096_() && pPlayer.m_6047_()) {
            ItemStack item = pPlayer.m_21120_(pUsedHand);
            // For example, with m_41776_ at 40 and wear 37, adding 4 gives 41, so the count is set
            // to 0.
            item.m_41721_(item.m_41773_() + 4);
            if (item.m_41773_() >= item.m_41776_()) {
                item.m_41764_(0);
            }

            GustProjectile gust = new GustProjectile(pLevel, pPlayer);
            // The gust is aimed with m_146909_ and m_146908_ rather than the fields the other rods
            // use, and 1.0 is passed as the third angle.
            gust.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 1.0F, 0.5F, 0.7F);
            pLevel.m_7967_(gust);

            pPlayer.m_36335_().m_41524_(this, 25);
        }

        // The stack is returned as it is now in the hand, which can have a count of 0 after the
        // wear check.
        return InteractionResultHolder.m_19098_(pPlayer.m_21120_(pUsedHand));
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true;
    }

}
