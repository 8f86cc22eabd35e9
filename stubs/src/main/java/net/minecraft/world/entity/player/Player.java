// Stand-in for the host: Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Predicate;

import javax.annotation.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Map<Object, Integer> stats = new HashMap<>();
    private final String name;
    @Nullable
    private MenuProvider openMenu;
    private int containerCounter;
    private int autoSpinAttackTicks;
    public int totalExperience;

    protected Player(Level level) {
        this(level, "Player");
    }

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22268_(Attributes.f_22283_, 4.0D)
                .m_22268_(Attributes.LUCK, 0.0D);
    }

    @Override
    protected float computeEyeHeight(Pose pose, float height) {
        return switch (pose) {
            case SWIMMING, FALL_FLYING, SPIN_ATTACK -> 0.4F;
            case CROUCHING -> 1.27F;
            case SLEEPING -> 0.2F;
            default -> 1.62F;
        };
    }

    @Override
    public Component getName() {
        return Component.m_237113_(name);
    }

    public abstract boolean m_7500_();

    /**
     * Fixed at false in this stub, whereas the game's Player leaves isSpectator abstract for each
     * player type to answer from its game mode.
     */
    @Override
    public boolean m_5833_() {
        return false;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    @Override
    public net.minecraft.sounds.SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // ---- equipment ----

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            default -> inventory.armor.get(slot.getIndex());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            default -> inventory.armor.set(slot.getIndex(), stack);
        }
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    @Override
    public ItemStack m_6298_(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem weaponItem)) {
            return ItemStack.f_41583_;
        }
        Predicate<ItemStack> supported = weaponItem.m_6442_();
        ItemStack held = ProjectileWeaponItem.m_43010_(this, supported);
        if (!held.m_41619_()) {
            return held;
        }
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (supported.test(s)) {
                return s;
            }
        }
        return ItemStack.f_41583_;
    }

    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3D, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrowerName) {
            item.m_32052_(m_20148_());
        }
        Vec3 look = m_20154_().m_82490_(0.3D);
        // No random spread is added to the throw, unlike the game's drop, which jitters it.
        item.m_20334_(look.f_82479_, look.f_82480_ + 0.1D, look.f_82481_);
        m_9236_().m_7967_(item);
        return item;
    }

    // ---- messages, stats, menus, sounds ----

    public void m_5661_(Component message, boolean actionBar) {
    }

    public void m_36246_(Stat<?> stat) {
        // Counts every award in a map kept by this stub, keyed by the object passed in; the game's
        // base Player records nothing and leaves stat keeping to its server player.
        stats.merge(stat, 1, Integer::sum);
    }

    public void m_36220_(ResourceLocation stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        if (provider == null || m_9236_().f_46443_) {
            return OptionalInt.empty();
        }
        // Only records the provider and advances the counter; no menu is built, unlike the game,
        // where the base Player returns empty and its server player builds the menu from the
        // provider.
        openMenu = provider;
        containerCounter = containerCounter % 100 + 1;
        return OptionalInt.of(containerCounter);
    }

    @Nullable
    public MenuProvider getOpenMenu() {
        return openMenu;
    }

    public void closeContainer() {
        openMenu = null;
    }

    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_204079_(int ticks) {
        autoSpinAttackTicks = ticks;
        m_20124_(Pose.SPIN_ATTACK);
    }

    public void giveExperiencePoints(int points) {
        // Adds only to the total, unlike the game, which also advances level and progress and
        // clamps the total to 0..Integer.MAX_VALUE.
        totalExperience += points;
    }

    // ---- damage ----

    @Override
    public boolean m_6673_(DamageSource source) {
        if (super.m_6673_(source)) {
            return true;
        }
        return abilities.invulnerable && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        m_20095_();
    }

    // ---- ticking ----

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_213877_()) {
            return;
        }
        cooldowns.tick();
        if (autoSpinAttackTicks > 0 && --autoSpinAttackTicks == 0 && m_20089_() == Pose.SPIN_ATTACK) {
            m_20124_(Pose.STANDING);
        }
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        inventory.tick();
        for (int i = 0; i < 4; i++) {
            ItemStack armor = inventory.armor.get(i);
            if (!armor.m_41619_()) {
                armor.m_41720_().onArmorTick(armor, m_9236_(), this);
            }
        }
        if (m_21223_() > 0.0F && !m_5833_()) {
            List<Entity> near = m_9236_().m_6443_(Entity.class, m_20191_().m_82377_(1.0D, 0.5D, 1.0D), e -> e != this);
            for (Entity e : near) {
                if (!e.m_213877_()) {
                    e.m_6123_(this);
                }
            }
        }
    }

    // ---- saving ----

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpTotal", totalExperience);
        tag.m_128379_("instabuild", abilities.f_35937_);
        tag.m_128379_("invulnerable", abilities.invulnerable);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        totalExperience = tag.m_128451_("XpTotal");
        abilities.f_35937_ = tag.m_128471_("instabuild");
        abilities.invulnerable = tag.m_128471_("invulnerable");
    }
}
