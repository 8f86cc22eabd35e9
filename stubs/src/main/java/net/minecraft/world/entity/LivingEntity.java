// Stand-in for the host: Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20883_;
    private float health;
    private float absorptionAmount;
    private float lastHurt;
    public int hurtTime;
    private boolean dead;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable
    private LivingEntity lastHurtMob;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int arrowCount;
    private boolean fallFlying;
    @Nullable
    private BlockPos sleepingPos;
    protected boolean jumping;
    public float xxa;
    public float yya;
    public float zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        this.attributes = (supplier != null ? supplier : createLivingAttributes().m_22265_()).createMap();
        this.health = m_21233_();
        this.f_20883_ = f_19796_.m_188501_() * 360.0F;
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.ARMOR_TOUGHNESS, 0.0D);
    }

    @Override
    protected void m_8097_() {
    }

    // ---- attributes, health ----

    @Nullable
    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.getInstance(attribute);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float value) {
        this.health = Math.max(0.0F, Math.min(m_21233_(), value));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public void m_5634_(float amount) {
        if (m_21223_() > 0.0F) {
            m_21153_(m_21223_() + amount);
        }
    }

    public void setAbsorptionAmount(float amount) {
        absorptionAmount = Math.max(0.0F, amount);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && m_21223_() > 0.0F;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    public boolean m_5789_() {
        return true;
    }

    public boolean m_6162_() {
        return false;
    }

    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    public MobType m_6336_() {
        return MobType.UNDEFINED;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    // ---- effects ----

    public final boolean m_7292_(MobEffectInstance instance) {
        return addEffect(instance, null);
    }

    public boolean addEffect(MobEffectInstance instance, @Nullable Entity source) {
        MobEffect effect = instance.getEffect();
        MobEffectInstance current = activeEffects.get(effect);
        if (current == null) {
            activeEffects.put(effect, new MobEffectInstance(instance));
            onEffectAdded(instance);
            return true;
        }
        boolean changed = current.update(instance);
        if (changed) {
            onEffectAdded(current);
        }
        return changed;
    }

    private void onEffectAdded(MobEffectInstance instance) {
        // Only absorption reacts to being added or removed here; Minecraft applies each effect's
        // attribute modifiers when it is added and removed.
        if (instance.getEffect() == MobEffects.f_19617_) {
            setAbsorptionAmount(Math.max(absorptionAmount, 4.0F * (instance.getAmplifier() + 1)));
        }
    }

    private void onEffectRemoved(MobEffectInstance instance) {
        if (instance.getEffect() == MobEffects.f_19617_) {
            setAbsorptionAmount(absorptionAmount - 4.0F * (instance.getAmplifier() + 1));
        }
    }

    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        MobEffectInstance removed = activeEffects.remove(effect);
        if (removed != null) {
            onEffectRemoved(removed);
            return true;
        }
        return false;
    }

    protected void tickEffects() {
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            if (activeEffects.get(instance.getEffect()) != instance) {
                continue;
            }
            if (!instance.tick(this) && activeEffects.get(instance.getEffect()) == instance) {
                activeEffects.remove(instance.getEffect());
                onEffectRemoved(instance);
            }
        }
    }

    // ---- equipment ----

    public abstract ItemStack m_6844_(EquipmentSlot slot);

    public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack m_21205_() {
        return m_6844_(EquipmentSlot.MAINHAND);
    }

    public ItemStack m_21206_() {
        return m_6844_(EquipmentSlot.OFFHAND);
    }

    public static EquipmentSlot m_147233_(ItemStack stack) {
        // Only armor items and the one checked item get a slot other than the main hand; Minecraft
        // also puts other wearables, such as the elytra and mob heads, in their own slots.
        if (stack.m_41720_() instanceof ArmorItem armor) {
            return armor.m_40402_();
        }
        if (stack.m_150930_(Items.f_42740_)) {
            return EquipmentSlot.OFFHAND;
        }
        return EquipmentSlot.MAINHAND;
    }

    public boolean m_7066_(ItemStack stack) {
        return m_6844_(m_147233_(stack)).m_41619_();
    }

    public void m_21166_(EquipmentSlot slot) {
        // Event bytes follow enum order here, so FEET gets 49 and HEAD 52; Minecraft sends 49 for
        // HEAD through 52 for FEET.
        m_9236_().m_7605_(this, (byte) (47 + slot.ordinal()));
    }

    public void m_21190_(InteractionHand hand) {
        m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public ItemStack m_6298_(ItemStack weapon) {
        return ItemStack.f_41583_;
    }

    /**
     * Empty here; in Minecraft this sends the pickup animation to the players tracking the
     * picked-up entity.
     */
    public void m_7938_(Entity entity, int count) {
    }

    public final int m_21234_() {
        return arrowCount;
    }

    public final void m_21317_(int count) {
        arrowCount = count;
    }

    // ---- using items ----

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) {
            return;
        }
        int duration = stack.m_41720_().m_8105_(stack);
        if (duration <= 0) {
            return;
        }
        useItem = stack;
        useItemRemaining = duration;
        usedHand = hand;
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    public void m_5810_() {
        if (!useItem.m_41619_()) {
            useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    protected void updatingUsingItem() {
        if (!m_6117_()) {
            return;
        }
        // Compares by identity; Minecraft keeps using while the held stack is the same item and
        // switches to that held stack.
        if (m_21120_(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
            ItemStack used = useItem;
            InteractionHand hand = usedHand;
            ItemStack result = used.m_41671_(m_9236_(), this);
            if (result != used) {
                m_21008_(hand, result);
            }
            stopUsingItem();
        }
    }

    public SoundEvent m_7866_(ItemStack stack) {
        return stack.m_41720_().m_6061_();
    }

    // ---- damage ----

    @Override
    public boolean m_6673_(DamageSource source) {
        if (super.m_6673_(source)) {
            return true;
        }
        return m_21023_(MobEffects.f_19607_) && isFireSource(source);
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Unlike Minecraft, damage here is never lowered by armor, toughness, resistance or
        // enchantments, and shields never block it.
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) {
            return false;
        }
        if (m_5803_()) {
            sleepingPos = null;
        }
        boolean fresh = true;
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            dealt = amount - lastHurt;
            fresh = false;
        }
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        dealt = event.getAmount();
        if (dealt <= 0.0F) {
            return false;
        }
        // On a fresh hit this stores the amount after the event has changed it; Minecraft stores
        // the amount that was passed in.
        lastHurt = fresh ? dealt : amount;
        if (fresh) {
            f_19802_ = 20;
            hurtTime = 10;
        }
        float absorbed = Math.min(absorptionAmount, dealt);
        absorptionAmount -= absorbed;
        m_21153_(m_21223_() - (dealt - absorbed));
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) {
            lastHurtByMob = living;
            lastHurtByMobTimestamp = f_19797_;
            living.lastHurtMob = this;
        }
        f_19864_ = true;
        Entity direct = source.m_7640_();
        if (fresh && direct != null && direct != this) {
            double dx = direct.m_20185_() - m_20185_();
            double dz = direct.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > 1.0E-4D) {
                m_147240_(0.4D, dx, dz);
            }
        }
        if (m_21224_()) {
            SoundEvent death = m_5592_();
            if (death != null) {
                m_5496_(death, m_6121_(), 1.0F);
            }
            die(source);
        } else if (fresh) {
            SoundEvent hurt = m_7975_(source);
            if (hurt != null) {
                m_5496_(hurt, m_6121_(), 1.0F);
            }
        }
        return true;
    }

    public void die(DamageSource source) {
        if (dead) {
            return;
        }
        dead = true;
        m_20124_(Pose.DYING);
        // Removed at once with no drops or experience; Minecraft keeps a dying entity for a
        // 20-tick death animation before it removes it.
        m_142687_(RemovalReason.KILLED);
    }

    @Override
    public void m_6074_() {
        // Sets health to zero and skips damage handling; Minecraft's kill deals the generic-kill
        // damage through hurt instead.
        m_21153_(0.0F);
        die(m_269291_().genericKill());
    }

    @Nullable
    public LivingEntity m_21188_() {
        if (lastHurtByMob != null && f_19797_ - lastHurtByMobTimestamp > 100) {
            lastHurtByMob = null;
        }
        return lastHurtByMob;
    }

    public boolean m_7327_(Entity target) {
        m_21335_(target);
        return false;
    }

    public void m_21335_(Entity target) {
        lastHurtMob = target instanceof LivingEntity living ? living : null;
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        MobEffectInstance jump = getEffect(MobEffects.f_19603_);
        float reduce = jump == null ? 0.0F : jump.getAmplifier() + 1.0F;
        int damage = (int) Math.ceil((distance - 3.0F - reduce) * multiplier);
        if (damage > 0) {
            m_6469_(source, damage);
            return true;
        }
        return false;
    }

    public void m_147240_(double strength, double x, double z) {
        strength *= 1.0D - m_21133_(Attributes.f_22278_);
        if (strength <= 0.0D) {
            return;
        }
        Vec3 old = m_20184_();
        double len = Math.sqrt(x * x + z * z);
        double nx = x / len * strength;
        double nz = z / len * strength;
        m_20334_(old.f_82479_ / 2.0D - nx, m_20096_() ? Math.min(0.4D, old.f_82480_ / 2.0D + strength) : old.f_82480_, old.f_82481_ / 2.0D - nz);
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11915_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        // Returns null, so deaths make no sound; Minecraft's default here is the generic death
        // sound.
        return null;
    }

    protected float m_6121_() {
        return 1.0F;
    }

    // ---- state ----

    public boolean m_21255_() {
        return fallFlying;
    }

    public boolean m_5803_() {
        return sleepingPos != null;
    }

    public boolean m_6147_() {
        // Climbable blocks are picked by registry path name here; Minecraft uses the climbable
        // block tag, plus an open trapdoor above a ladder.
        if (m_5833_()) {
            return false;
        }
        BlockState state = m_9236_().m_8055_(m_20183_());
        ResourceLocation key = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (key == null) {
            return false;
        }
        String path = key.m_135815_();
        return path.equals("ladder") || path.endsWith("vine") || path.endsWith("vines") || path.equals("scaffolding");
    }

    public boolean m_142582_(Entity other) {
        if (other.m_9236_() != m_9236_()) {
            return false;
        }
        // Samples points every eighth of a block between the eyes instead of Minecraft's
        // block-collision ray clip; the 128-block limit matches.
        Vec3 from = m_146892_();
        Vec3 to = other.m_146892_();
        double dist = Math.sqrt(from.m_82557_(to));
        if (dist > 128.0D) {
            return false;
        }
        int steps = Math.max(1, (int) Math.ceil(dist * 8.0D));
        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;
            double px = from.f_82479_ + (to.f_82479_ - from.f_82479_) * t;
            double py = from.f_82480_ + (to.f_82480_ - from.f_82480_) * t;
            double pz = from.f_82481_ + (to.f_82481_ - from.f_82481_) * t;
            AABB solid = solidBox(m_9236_(), new BlockPos(floor(px), floor(py), floor(pz)));
            if (solid != null && solid.m_82381_(new AABB(px - 1.0E-4D, py - 1.0E-4D, pz - 1.0E-4D, px + 1.0E-4D, py + 1.0E-4D, pz + 1.0E-4D))) {
                return false;
            }
        }
        return true;
    }

    protected void m_267689_(float movement) {
        f_267362_.m_267566_(Math.min(movement * 4.0F, 1.0F), 0.4F);
    }

    // ---- ticking and movement ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) {
            return;
        }
        tickEffects();
        updatingUsingItem();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (!m_213877_()) {
            m_8107_();
        }
        if (m_21224_() && !m_213877_()) {
            die(m_269291_().m_269264_());
        }
    }

    public void jumpFromGround() {
        MobEffectInstance jump = getEffect(MobEffects.f_19603_);
        double boost = jump == null ? 0.0D : 0.1D * (jump.getAmplifier() + 1);
        Vec3 d = m_20184_();
        // No forward boost while sprinting and no block jump factor, both of which Minecraft adds.
        m_20334_(d.f_82479_, 0.42D + boost, d.f_82481_);
    }

    public void m_8107_() {
        if (m_20159_()) {
            m_6083_();
            return;
        }
        if (jumping && m_20096_()) {
            jumpFromGround();
        }
        travel(new Vec3(xxa, yya, zza));
    }

    public float getSpeed() {
        return (float) m_21133_(Attributes.f_22279_);
    }

    public void travel(Vec3 input) {
        double before = m_20185_();
        double beforeZ = m_20189_();
        if (input.m_82556_() > 1.0E-7D) {
            // Ground friction is fixed at 0.546, the plain-block value, where Minecraft uses the
            // slipperiness of the block below, so ice slides no differently here.
            double speed = m_20096_() ? getSpeed() * 0.21600002D / (0.546D * 0.546D * 0.546D) : 0.02D;
            Vec3 in = input.m_82556_() > 1.0D ? input.m_82541_() : input;
            double sin = Math.sin(m_146908_() * Math.PI / 180.0D);
            double cos = Math.cos(m_146908_() * Math.PI / 180.0D);
            Vec3 push = new Vec3(in.f_82479_ * cos - in.f_82481_ * sin, 0, in.f_82481_ * cos + in.f_82479_ * sin).m_82490_(speed);
            m_20256_(m_20184_().m_82549_(push));
        }
        boolean slowFalling = m_21023_(MobEffects.f_19591_) && m_20184_().f_82480_ <= 0.0D;
        if (slowFalling) {
            m_183634_();
        }
        move(MoverType.SELF, m_20184_());
        Vec3 d = m_20184_();
        double dy = d.f_82480_;
        if (m_6147_()) {
            dy = Math.max(dy, -0.15D);
        }
        if (!m_20068_()) {
            dy -= slowFalling ? 0.01D : 0.08D;
        }
        float friction = m_20096_() ? 0.546F : 0.91F;
        // Water is one flat friction of 0.8, with none of Minecraft's swimming, lava or elytra
        // movement.
        if (m_20069_()) {
            friction = 0.8F;
        }
        m_20334_(d.f_82479_ * friction, dy * 0.98D, d.f_82481_ * friction);
        double mx = m_20185_() - before;
        double mz = m_20189_() - beforeZ;
        m_267689_((float) Math.sqrt(mx * mx + mz * mz));
    }

    // ---- saving ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Health is written as a double, and no effects, attributes or death time are saved;
        // Minecraft stores health as a float along with those.
        tag.m_128347_("Health", health);
        tag.m_128347_("AbsorptionAmount", absorptionAmount);
        tag.m_128405_("HurtTime", hurtTime);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            health = (float) tag.m_128459_("Health");
        }
        absorptionAmount = (float) tag.m_128459_("AbsorptionAmount");
        hurtTime = tag.m_128451_("HurtTime");
    }
}
