// Stand-in for the host: Minecraft's BowItem.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class BowItem extends ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** Draw power 0..1 for ticks held (full after 20 ticks). */
    public static float getPowerForTime(int ticks) {
        float f = ticks / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }

    @Override
    public void m_5551_(ItemStack bow, Level level, LivingEntity entity, int remainingTicks) {
        if (!(entity instanceof Player player)) return;
        boolean creative = player.m_150110_().f_35937_;
        ItemStack ammo = player.m_6298_(bow);
        if (ammo.m_41619_() && !creative) return;
        if (ammo.m_41619_()) ammo = new ItemStack(Items.f_42412_);
        float power = getPowerForTime(m_8105_(bow) - remainingTicks);
        if (power < 0.1F) return;
        if (!level.f_46443_) {
            ArrowItem arrowItem = ammo.m_41720_() instanceof ArrowItem a ? a : (ArrowItem) Items.f_42412_;
            AbstractArrow arrow = arrowItem.m_6394_(level, ammo, player);
            // Unlike Minecraft, this stub never makes a full draw a critical arrow. It also does
            // not apply Punch, Flame or Infinity, plays no shot sound and posts no Forge
            // arrow-loose event.
            arrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, power * 3.0F, 1.0F);
            int powerLevel = EnchantmentHelper.m_44843_(Enchantments.f_44988_, bow);
            if (powerLevel > 0) arrow.m_36781_(arrow.m_36789_() + powerLevel * 0.5D + 0.5D);
            EquipmentSlot slot = player.m_7655_() == InteractionHand.OFF_HAND ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND;
            bow.m_41622_(1, player, p -> p.m_21166_(slot));
            if (creative) arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
            level.m_7967_(arrow);
        }
        if (!creative) ammo.m_41774_(1);
        player.m_36246_(Stats.f_12982_.m_12902_(this));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack bow = player.m_21120_(hand);
        if (!player.m_150110_().f_35937_ && player.m_6298_(bow).m_41619_()) return InteractionResultHolder.m_19100_(bow);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(bow);
    }

    @Override
    public Predicate<ItemStack> m_6442_() {
        return f_43005_;
    }
}
