// Stand-in for the host: Minecraft's Mob.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected int f_21364_;
    private LookControl lookControl;
    private JumpControl jumpControl;
    private PathNavigation navigation;
    @Nullable
    private LivingEntity target;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<BlockPathTypes, Float> pathfindingMalus = new HashMap<>();
    private boolean noAi;
    private boolean persistenceRequired;
    private boolean canPickUpLoot;
    private boolean aggressive;
    private float headYRot;
    private boolean equipmentDropped;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        for (EquipmentSlot slot : EquipmentSlot.values()) dropChances.put(slot, 0.085F);
        this.lookControl = new LookControl(this);
        this.f_21342_ = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = this.m_6037_(level);
        if (level != null && !level.f_46443_) this.m_8099_();
    }

    /** Mob defaults: living attributes plus follow range and attack knockback. */
    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22278_, 0.0D)
                .m_22268_(Attributes.f_22279_, 0.7D)
                .m_22268_(Attributes.f_22284_, 0.0D)
                .m_22268_(Attributes.f_22277_, 16.0D)
                .m_22268_(Attributes.f_22282_, 0.0D);
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    public PathNavigation m_21573_() { return navigation; }
    public MoveControl m_21566_() { return f_21342_; }
    public LookControl m_21563_() { return lookControl; }
    public JumpControl getJumpControl() { return jumpControl; }

    @Nullable
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; }

    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public void m_21530_() { this.persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public void m_21553_(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_5912_() { return aggressive; }

    public void m_21441_(BlockPathTypes type, float malus) { pathfindingMalus.put(type, malus); }

    public void m_21508_(EquipmentSlot slot) { dropChances.put(slot, 2.0F); }

    public boolean m_5886_(ProjectileWeaponItem item) { return false; }
    public boolean m_7252_(ItemStack stack) { return true; }

    @Nullable
    protected SoundEvent m_7515_() { return null; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return equipment == null ? ItemStack.f_41583_ : equipment.getOrDefault(slot, ItemStack.f_41583_);
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (equipment != null) equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
    }

    @Override
    public boolean m_7066_(ItemStack stack) {
        return m_6844_(m_147233_(stack)).m_41619_() && canPickUpLoot;
    }

    @Override
    public boolean m_21515_() {
        return super.m_21515_() && !noAi;
    }

    @Override
    public float m_6080_() { return headYRot; }
    public void setYHeadRot(float rot) { this.headYRot = rot; }

    @Override
    public void m_6083_() {
        super.m_6083_();
        if (this.m_275832_() instanceof PathfinderMob vehicle) this.f_20883_ = vehicle.f_20883_;
    }

    /** Melee hit with the attack damage attribute, knocking the target back by attack knockback. */
    @Override
    public boolean m_7327_(Entity target) {
        super.m_7327_(target);
        // Damage and knockback come from attributes alone here, whereas Minecraft also adds
        // enchantment damage and knockback, sets fire for fire aspect and can disable a player's
        // shield.
        float damage = (float) attributeOr(Attributes.f_22281_, 0.0D);
        float knockback = (float) attributeOr(Attributes.f_22282_, 0.0D);
        boolean hurt = target.m_6469_(this.m_269291_().m_269333_(this), damage);
        if (hurt) {
            if (knockback > 0.0F && target instanceof LivingEntity living) {
                double yaw = Math.toRadians(this.m_146908_());
                living.m_147240_(knockback * 0.5F, Math.sin(yaw), -Math.cos(yaw));
                this.m_20256_(this.m_20184_().m_82542_(0.6D, 1.0D, 0.6D));
            }
            this.m_19970_(this, target);
        }
        return hurt;
    }

    /** Attribute value, or the fallback when this mob was given no such attribute. */
    public double attributeOr(Attribute attribute, double fallback) {
        try {
            return this.m_21133_(attribute);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return spawnData;
    }

    private static final String[] ARMOR_TIERS = {"leather", "golden", "chainmail", "iron", "diamond"};

    /** With a chance growing with the special multiplier, puts armor of one random tier on some slots. */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        if (random.m_188501_() >= 0.15F * difficulty.m_19057_()) return;
        // Minecraft instead starts from nextInt(2) plus one per passed 0.095 roll over three
        // rolls, fills the feet first and on hard difficulty breaks with chance 0.1.
        String tier = ARMOR_TIERS[Math.min(random.m_188503_(3) + (random.m_188501_() < 0.1F ? 2 : 0), 4)];
        String[][] pieces = {{"HEAD", "helmet"}, {"CHEST", "chestplate"}, {"LEGS", "leggings"}, {"FEET", "boots"}};
        for (int i = 0; i < pieces.length; i++) {
            if (i > 0 && random.m_188501_() < 0.25F) break;
            EquipmentSlot slot = EquipmentSlot.valueOf(pieces[i][0]);
            if (!m_6844_(slot).m_41619_()) continue;
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", tier + "_" + pieces[i][1]));
            if (item != null) m_8061_(slot, new ItemStack(item));
        }
    }

    /** Enchants held and worn items with a chance scaled by the special multiplier. */
    protected void m_213946_(RandomSource random, DifficultyInstance difficulty) {
        float mult = difficulty.m_19057_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (stack.m_41619_()) continue;
            // Minecraft enchants only the main hand among held items and uses level-based
            // enchanting that can add several enchantments, not one random non-treasure one.
            boolean hand = slot == EquipmentSlot.MAINHAND || slot == EquipmentSlot.OFFHAND;
            if (random.m_188501_() >= (hand ? 0.25F : 0.5F) * mult) continue;
            List<Enchantment> options = new ArrayList<>();
            for (Enchantment e : ForgeRegistries.ENCHANTMENTS.getValues()) {
                if (!e.m_6591_() && e.m_6081_(stack)) options.add(e);
            }
            if (options.isEmpty()) continue;
            Enchantment e = options.get(random.m_188503_(options.size()));
            stack.m_41663_(e, 1 + random.m_188503_(Math.max(1, e.m_6586_())));
        }
    }

    public void m_21053_(ItemEntity item) {
    }

    /** Equips the item entity's stack into its slot when that slot is empty. */
    protected void m_7581_(ItemEntity itemEntity) {
        ItemStack stack = itemEntity.m_32055_();
        EquipmentSlot slot = m_147233_(stack);
        // Minecraft can also replace a worse item and drop it, while this stub equips only into an
        // empty slot.
        if (!m_6844_(slot).m_41619_() || !m_7252_(stack)) return;
        this.m_21053_(itemEntity);
        this.m_8061_(slot, stack.m_41777_());
        this.m_21508_(slot);
        this.m_21530_();
        this.m_7938_(itemEntity, stack.m_41613_());
        itemEntity.m_146870_();
    }

    protected void m_8024_() {
    }

    @Override
    public void m_8107_() {
        Level level = this.m_9236_();
        if (!level.f_46443_ && this.m_6084_() && canPickUpLoot) {
            for (ItemEntity item : level.m_6443_(ItemEntity.class, this.m_20191_().m_82377_(1.0D, 0.0D, 1.0D),
                    e -> e.m_6084_() && !e.m_32063_() && !e.m_32055_().m_41619_())) {
                if (this.m_7252_(item.m_32055_())) this.m_7581_(item);
            }
        }
        if (!level.f_46443_ && this.m_6084_() && this.m_21515_()) this.serverAiStep();
        if (!level.f_46443_ && this.m_6084_() && !this.m_20067_()) {
            SoundEvent ambient = this.m_7515_();
            // A 1-in-80 roll per AI step here, whereas Minecraft plays ambient sounds from its
            // base tick when a 1000-roll falls below a counter that resets after each sound.
            if (ambient != null && this.f_19796_.m_188503_(80) == 0) this.m_5496_(ambient, this.m_6121_(), 1.0F);
        }
        super.m_8107_();
    }

    /** One AI step: selectors (fully every other tick), navigation, custom step, then the controls. */
    protected void serverAiStep() {
        // Parity here uses the tick count alone, whereas Minecraft adds the entity id so that mobs
        // run full selector ticks on different ticks.
        if (this.f_19797_ % 2 == 0 || this.f_19797_ <= 1) {
            this.f_21346_.tick();
            this.f_21345_.tick();
        } else {
            this.f_21346_.tickRunningGoals(false);
            this.f_21345_.tickRunningGoals(false);
        }
        this.navigation.tick();
        this.m_8024_();
        this.f_21342_.m_8126_();
        this.lookControl.tick();
        this.jumpControl.tick();
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Minecraft drops these as death loot, where looting raises the chance, curse of vanishing
        // blocks the drop and non-guaranteed drops lose durability; none of that happens here.
        if (!equipmentDropped && !this.m_9236_().f_46443_ && this.m_21224_()) {
            equipmentDropped = true;
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack stack = m_6844_(slot);
                float chance = dropChances.get(slot);
                if (!stack.m_41619_() && (chance > 1.0F || this.f_19796_.m_188501_() < chance)) {
                    this.m_5552_(stack, 0.0F);
                    m_8061_(slot, ItemStack.f_41583_);
                }
            }
        }
        super.m_142687_(reason);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Minecraft saves equipment as ArmorItems and HandItems lists with matching drop-chance
        // lists, while this stub uses one slot-keyed Equipment compound and saves no drop chances.
        tag.m_128379_("NoAI", noAi);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        tag.m_128379_("CanPickUpLoot", canPickUpLoot);
        CompoundTag items = new CompoundTag();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            if (!stack.m_41619_()) items.m_128365_(slot.name(), stack.m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Equipment", items);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        noAi = tag.m_128471_("NoAI");
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        canPickUpLoot = tag.m_128471_("CanPickUpLoot");
        CompoundTag items = tag.m_128469_("Equipment");
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (items.m_128441_(slot.name())) equipment.put(slot, ItemStack.m_41712_(items.m_128469_(slot.name())));
        }
    }
}
