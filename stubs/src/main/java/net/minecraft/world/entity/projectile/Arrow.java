// Stand-in for the host: Minecraft's Arrow.
package net.minecraft.world.entity.projectile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class Arrow extends AbstractArrow {
    private ItemStack source = ItemStack.f_41583_;

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, double x, double y, double z) {
        super(EntityType.ARROW, x, y, z, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        super(EntityType.ARROW, shooter, level);
    }

    @Override
    protected ItemStack m_7941_() {
        if (!source.m_41619_()) {
            return source.m_41777_();
        }
        // No potion is ever kept, so unlike the game's Arrow this never gives back a tipped arrow.
        Item arrow = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", "arrow"));
        return arrow == null ? ItemStack.f_41583_ : new ItemStack(arrow);
    }
}
