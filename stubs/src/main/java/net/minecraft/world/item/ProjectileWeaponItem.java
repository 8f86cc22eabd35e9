// Stand-in for the host: Minecraft's ProjectileWeaponItem.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

/**
 * Its ARROW_ONLY checks for the ArrowItem class, where Minecraft checks the arrows item tag.
 */
public abstract class ProjectileWeaponItem extends Item {
    /** ARROW_ONLY */
    public static final Predicate<ItemStack> f_43005_ = stack -> stack.m_41720_() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    /** getAllSupportedProjectiles */
    public abstract Predicate<ItemStack> m_6442_();

    /** getHeldProjectile: off hand first, then main hand. */
    public static ItemStack m_43010_(LivingEntity entity, Predicate<ItemStack> predicate) {
        if (predicate.test(entity.m_21120_(InteractionHand.OFF_HAND))) return entity.m_21120_(InteractionHand.OFF_HAND);
        if (predicate.test(entity.m_21120_(InteractionHand.MAIN_HAND))) return entity.m_21120_(InteractionHand.MAIN_HAND);
        return ItemStack.f_41583_;
    }
}
