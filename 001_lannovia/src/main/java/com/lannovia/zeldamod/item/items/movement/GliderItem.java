/*
 * Glider item that starts a held use only while the player is airborne, not climbing and not
 * already fall-flying. Starting also plays a sound, while every use counts the use stat. During
 * the held use, each tick clears fall distance and fixes vertical speed at -0.05 with horizontal
 * speed unchanged. Hitting a mob costs 3 durability.
 */
package com.lannovia.zeldamod.item.items.movement;

import net.minecraft.sounds.SoundEvents;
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

public class GliderItem extends Item {
      public GliderItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        player.m_36246_(Stats.f_12982_.m_12902_(this));

        // Only start gliding while airborne
        if (!player.m_20096_() && !player.m_6147_() && !player.m_21255_()) {
            // Both hands are asked to start using, as in the Deku leaf; the call for this item's
            // own hand is the one that begins the glide.
            player.m_6672_(hand);
            player.m_6672_(InteractionHand.OFF_HAND);

            // Pitch is 2.0 over a value in [0.8, 1.2), giving about 1.67 to 2.5.
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12642_, SoundSource.PLAYERS, 1.2F, 2.0f / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
        }

        return super.m_7203_(world, player, hand);
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.BLOCK;
    }

    @Override
    public void m_5929_(Level pLevel, LivingEntity livingEntity, ItemStack pStack, int pRemainingUseDuration) {
        // Unlike the Deku leaf there is no horizontal boost: x and z speed are kept and only y is
        // set to -0.05, giving a steady slow descent.
        Player player = (Player) livingEntity;
        Vec3 vector3d = player.m_20184_();
        player.m_183634_();
        player.m_20334_(vector3d.f_82479_, -0.05, vector3d.f_82481_);
    }

    @Override
    public int m_8105_(ItemStack itemStack) {
        // The long maximum use time means the glide lasts until the player lets go.
        return 72000;
    }

    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {

        // Each hit costs 3 durability; a break is shown for the main hand.
        pStack.m_41622_(3, pAttacker, (wearer) ->
                wearer.m_21166_(EquipmentSlot.MAINHAND));

        return true;
    }
}
