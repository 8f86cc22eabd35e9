// Stand-in for the host: Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.UUID;

import javax.annotation.Nullable;

public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private int health = 5;
    @Nullable
    private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.f_46441_.m_188500_() * 0.2D - 0.1D, 0.2D, level.f_46441_.m_188500_() * 0.2D - 0.1D);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        this.stack = stack;
    }

    @Override
    protected void m_8097_() {
    }

    public ItemStack m_32055_() {
        return stack;
    }

    public boolean m_32063_() {
        return pickupDelay > 0;
    }

    public void m_32010_(int ticks) {
        pickupDelay = ticks;
    }

    public void setDefaultPickUpDelay() {
        pickupDelay = 10;
    }

    public void m_32052_(@Nullable UUID uuid) {
        thrower = uuid;
    }

    /**
     * Nearby items never merge here, unlike Minecraft, which joins matching stacks that lie close
     * together.
     */
    @Override
    public void m_8119_() {
        if (stack.m_41619_()) {
            m_146870_();
            return;
        }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) {
            pickupDelay--;
        }
        if (m_20159_()) {
            m_6083_();
            return;
        }
        Vec3 d = m_20184_();
        if (!m_20068_()) {
            d = d.m_82520_(0, m_20069_() ? 0.0D : -0.04D, 0);
        }
        if (m_20069_()) {
            d = new Vec3(d.f_82479_ * 0.99D, d.f_82480_ + (d.f_82480_ < 0.06D ? 5.0E-4D : 0.0D), d.f_82481_ * 0.99D);
        }
        m_20256_(d);
        move(MoverType.SELF, m_20184_());
        // This is a fixed value here; Minecraft multiplies the slipperiness of the block below by
        // 0.98, so items slide further on ice.
        float friction = m_20096_() ? 0.588F : 0.98F;
        Vec3 after = m_20184_();
        m_20334_(after.f_82479_ * friction, after.f_82480_ * 0.98D, after.f_82481_ * friction);
        if (m_20096_() && m_20184_().f_82480_ < 0.0D) {
            m_20334_(m_20184_().f_82479_, m_20184_().f_82480_ * -0.5D, m_20184_().f_82481_);
        }
        if (age != -32768) {
            age++;
        }
        if (!m_9236_().f_46443_ && age >= 6000) {
            m_146870_();
        }
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_6673_(source)) {
            return false;
        }
        health = (int) (health - amount);
        if (health <= 0) {
            m_146870_();
        }
        return true;
    }

    @Override
    public void m_6123_(Player player) {
        if (m_9236_().f_46443_ || pickupDelay > 0 || stack.m_41619_()) {
            return;
        }
        int count = stack.m_41613_();
        if (player.m_150109_().m_36054_(stack)) {
            player.m_7938_(this, count);
            if (stack.m_41619_()) {
                m_146870_();
            }
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // These are stored as ints here, while Minecraft writes Age, PickupDelay and Health as
        // shorts.
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        tag.m_128405_("Health", health);
        if (thrower != null) {
            tag.m_128365_("Thrower", NbtUtils.m_129226_(thrower));
        }
        if (!stack.m_41619_()) {
            tag.m_128365_("Item", stack.m_41739_(new CompoundTag()));
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
        health = tag.m_128451_("Health");
        if (tag.m_128441_("Thrower")) {
            thrower = NbtUtils.m_129233_(tag.m_128423_("Thrower"));
        }
        stack = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (stack.m_41619_()) {
            m_146870_();
        }
    }
}
