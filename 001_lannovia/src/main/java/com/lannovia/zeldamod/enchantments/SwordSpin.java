/*
 * Defines a sword enchantment and the per-tick logic of a charged spin attack. doSwordSpin takes
 * the player's stored tick count and active flag and returns the new count, which the caller must
 * keep and pass back on the next call. It charges while m_6117_() is true with a qualifying sword
 * and starts the spin on release. During the spin it turns the player and calls hurtEntitiesInSpin
 * each call, then resets. The active flag lives on the player through SwordSpinPlayerData.
 */
package com.lannovia.zeldamod.enchantments;

import java.util.List;

import com.lannovia.zeldamod.custom.ModTags;
import com.lannovia.zeldamod.util.interfaces.mixin.SwordSpinPlayerData;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SwordSpin extends Enchantment {

    public SwordSpin() {
        super(Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    @Override
    public boolean m_6081_(ItemStack stack) {
        return stack.m_41720_() instanceof SwordItem;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    public int m_6586_() {
        return 1;
    }

    /**
     * swordspinTicks moves through three ranges: 0–25 counts up while charging, 26 is the charged
     * hold, and 26–36 counts the spin. The swordspinActive argument is the value from before this
     * call; setting the flag through swordSpinPlayer does not change the local here.
     */
    public static int doSwordSpin(Player player, int swordspinTicks, boolean swordspinActive) {
        Level level = player.m_9236_();
        SwordSpinPlayerData swordSpinPlayer = (SwordSpinPlayerData) player;
        boolean hasSwordSpin = EnchantmentHelper.m_44843_(ZeldaEnchantments.SWORD_SPIN.get(), player.m_21205_()) > 0;
        // Charging is tested first. It needs m_6117_() plus either a SwordItem from m_21211_()
        // with SWORD_SPIN on m_21205_(), or any m_21211_() item tagged SPIN_ATTACK_SWORDS.
        if  (((player.m_21211_().m_41720_() instanceof SwordItem && hasSwordSpin && player.m_6117_()) ||
                (player.m_21211_().m_204117_(ModTags.Items.SPIN_ATTACK_SWORDS) && player.m_6117_()))) {
            // Reaching 25 plays the charged sound once, only when level.f_46443_ is false, and
            // moves to 26. Above 25 neither branch matches, so the count holds at 26 while
            // charged.
            if (swordspinTicks == 25) {
                if (!level.f_46443_) {
                    player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 2.0F);
                }
                swordspinTicks += 1;
            }
            else if (swordspinTicks < 25) {
                swordspinTicks += 1;
            }
        }
        else if (swordspinTicks >= 25 && !player.m_6117_() || swordspinActive) {
            // On the first spin call the count is not advanced, a 30-tick m_41524_ cooldown goes
            // on the main-hand item, and the flag is set. The local swordspinActive stays false,
            // so the end check below cannot fire on this call.
            if (!swordspinActive) {
                if (!level.f_46443_) {
                    player.m_6330_(SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                player.m_36335_().m_41524_(player.m_21120_(InteractionHand.MAIN_HAND).m_41720_(), 30);
                swordSpinPlayer.legendaryArmory$setSwordSpinActive(true);
            } else {
                swordspinTicks += 1;
                // Turn the player 36 degrees each tick while spinning
                player.m_146922_(player.m_146908_() + 36f);
            }
            // Example: a release at 26 starts the spin, then counts 27 through 36 each add 36
            // degrees, 10 × 36 = 360. At 36 the flag clears and the count returns to 0.
            if (swordspinActive && swordspinTicks > 35) {
                swordSpinPlayer.legendaryArmory$setSwordSpinActive(false);
                swordspinTicks = 0;
            }
            // Damage runs on the starting call and on every spinning call, including the last, so
            // a spin begun at 26 makes 11 calls.
            hurtEntitiesInSpin(player, 60f, 12.0f);
        }
        else {
            // Releasing before a full charge, or using an item that does not qualify, drops any
            // partial charge.
            swordspinTicks = 0;
            swordSpinPlayer.legendaryArmory$setSwordSpinActive(false);
        }
        return swordspinTicks;
    }

    /**
     * Damages living entities in a box around the player that lie within maxAngle degrees of the
     * yaw direction and within maxDistanceSqr by m_82557_. The caller's 60 and 12.0 give a
     * 120-degree wedge out to about 3.46 blocks.
     */
    private static void hurtEntitiesInSpin(Player player, float maxAngle, float maxDistanceSqr) {
        Level world = player.m_9236_();
        Vec3 playerPos = player.m_20182_();
        float playerYaw = player.m_146908_();
        Vec3 playerLookVec = Vec3.m_82498_(0, playerYaw);
        AABB areaOfEffect = player.m_20191_().m_82400_(3.0D);

        // Non-living entities in the box pass this filter but are skipped below.
        List<Entity> entities = world.m_6443_(Entity.class, areaOfEffect, entity -> entity != player);

        for (Entity entity : entities) {
            Vec3 entityPos = entity.m_20182_();
            Vec3 toEntityVec = entityPos.m_82546_(playerPos).m_82541_();
            // The dot product of the yaw direction and the normalized direction to the entity is
            // fed to acos, giving an angle of 0 to 180 degrees.
            double angleToEntity = Math.toDegrees(Math.acos(playerLookVec.m_82526_(toEntityVec)));

            if (angleToEntity <= maxAngle && playerPos.m_82557_(entityPos) <= maxDistanceSqr) {
                // Apply damage to the entity
                if (entity instanceof LivingEntity ent) {
                    double attributeDamage = player.m_21133_(Attributes.f_22281_);
                    float enchantmentBonus = EnchantmentHelper.m_44833_(player.m_21205_(), ent.m_6336_());
                    // Example: an attribute of 7.0 plus an enchantment bonus of 1.25 gives 8.25,
                    // which is dealt doubled as 16.5.
                    float totalDamage = (float) (attributeDamage + enchantmentBonus);
                    entity.m_6469_(entity.m_269291_().m_269075_(player), totalDamage * 2.0f);
                    // Knockback of strength 0.75 uses the horizontal x and z offsets from the
                    // entity to the player.
                    ent.m_147240_(0.75f, player.m_20185_() - ent.m_20185_(), player.m_20189_() - ent.m_20189_());
                }
            }
        }
    }

}
