// Stand-in for the host: Minecraft's DiggerItem (tools: attack modifiers, durability per hit).
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class DiggerItem extends TieredItem {
    private final float attackDamage;

    public DiggerItem(float attackDamage, float attackSpeed, Tier tier, Item.Properties properties) {
        super(tier, properties);
        // Unlike Minecraft, this summed damage never becomes an attack attribute modifier here.
        this.attackDamage = attackDamage + tier.m_6631_();
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.m_41622_(2, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
