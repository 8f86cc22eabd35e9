/*
 * A sword that fires SwordBeam projectiles in one of two ways chosen by Config. With sword_beams
 * on, every swing calls BeamShootAction's swingSword. With only alternative_sword_beams on,
 * m_7203_ fires a beam when m_6047_ is true and the item has no active cooldown, then starts a
 * cooldown of swingCooldownDuration. Failing that, when m_6047_ is true and the stack carries
 * SWORD_SPIN, m_7203_ starts a use that m_8105_ allows to last 72000 ticks.
 */
package com.lannovia.zeldamod.item.items.weapons.swords.master;

import com.lannovia.zeldamod.Config;
import com.lannovia.zeldamod.enchantments.ZeldaEnchantments;
import com.lannovia.zeldamod.entity.projectile.magic.SwordBeam;
import com.lannovia.zeldamod.item.modifiers.swing.BeamShootAction;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;

public class SwordBeamSwordItem extends SwordItem implements BeamShootAction {
    public SwordBeamSwordItem(Tier tier, int attackDamage, float attackSpeed, Properties propertiesIn) {
        super(tier, attackDamage, attackSpeed, propertiesIn);
    }

    @Override
    public boolean healthRequirement() {
        return true;
    }

    // A swing fires a beam when sword beams are on
    @Override
    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) {
        // The beam is fired in the player's own m_9236_ level.
        if (Config.sword_beams() && entity instanceof Player player) {
            swingSword(player.m_9236_(), player);
        }
        // The parent's result is returned whether or not a beam was fired.
        return super.onEntitySwing(stack, entity);
    }

    // A use that lasts, so the sneak-use can charge the Sword Spin (as the goddess sword charges)
    @Override
    public int m_8105_(ItemStack itemStackIn) {
        return 72000;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Sneak-use fires a beam when the alternative beam mode is the only one enabled
        if (player.m_6047_() && Config.alternative_sword_beams() && !Config.sword_beams() && !player.m_36335_().m_41519_(this)) {
            // The cooldown is set before the beam spawns, so the m_41519_ check turns away any
            // repeat until it runs out.
            player.m_36335_().m_41524_(this, swingCooldownDuration());
            world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 0.8F, 5f / (world.m_213780_().m_188501_() * 0.4F + 0.8F));
            SwordBeam projectileEntity = new SwordBeam(world, player);
            projectileEntity.m_5602_(player);
            projectileEntity.m_146884_(player.m_146892_().m_82520_(0, -0.1, 0));
            projectileEntity.m_37251_(player, player.f_19860_, player.f_19859_, 0f, 1.6f, 0);

            world.m_7967_(projectileEntity);
            return InteractionResultHolder.m_19096_(itemstack);
        } else if (player.m_6047_() && itemstack.getAllEnchantments().containsKey(ZeldaEnchantments.SWORD_SPIN.get())) {
            player.m_6672_(hand);
            if (!world.m_5776_()) {
                // This sound plays only when m_5776_ is false.
                player.m_6330_(SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.0F);
            }
            return InteractionResultHolder.m_19096_(itemstack);
        }

        // Every other case, including any use without m_6047_, returns m_19098_ and starts no use.
        return InteractionResultHolder.m_19098_(itemstack);
    }

}
