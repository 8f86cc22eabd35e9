// Stand-in for the host: Minecraft's ArrowItem.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }

    /** createArrow: a plain arrow from the shooter, not yet in the level. */
    public AbstractArrow m_6394_(Level level, ItemStack stack, LivingEntity shooter) {
        // The stack is ignored; the game copies its potion onto the arrow.
        return new Arrow(level, shooter);
    }
}
