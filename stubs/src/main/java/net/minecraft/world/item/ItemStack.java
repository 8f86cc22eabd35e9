// Stand-in for the host: Minecraft's ItemStack (with Forge's stack hooks as plain methods).
package net.minecraft.world.item;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

    @Nullable
    private final Item item;
    private int count;
    @Nullable
    private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) {
        this(item, 1);
    }

    public ItemStack(@Nullable ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    // ---- item and count ----
    public boolean m_41619_() {
        return this == f_41583_ || item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        if (this != f_41583_) this.count = count;
    }

    public void m_41774_(int n) {
        m_41764_(count - n);
    }

    public ItemStack m_41620_(int n) {
        int taken = Math.min(n, m_41613_());
        ItemStack out = m_41777_();
        out.m_41764_(taken);
        m_41774_(taken);
        return out;
    }

    public int m_41741_() {
        return m_41720_().m_41459_();
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public boolean m_204117_(TagKey<Item> key) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        return id != null && key.contains(id);
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        return a.m_150930_(b.m_41720_()) && Objects.equals(a.tag, b.tag);
    }

    // ---- tag ----
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        out.putString("id", id == null ? "minecraft:air" : id.toString());
        out.putByte("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    /** Forge's INBTSerializable: the stack as saved by m_41739_. */
    public CompoundTag serializeNBT() {
        return m_41739_(new CompoundTag());
    }

    public static ItemStack m_41712_(CompoundTag in) {
        try {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.getString("id")));
            if (item == null) return f_41583_;
            ItemStack stack = new ItemStack(item, in.getByte("Count"));
            if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").copy();
            return stack;
        } catch (RuntimeException e) {
            return f_41583_;
        }
    }

    // ---- damage ----
    public boolean m_41763_() {
        return !m_41619_() && m_41720_().isDamageable(this) && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    public int m_41773_() {
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    public void m_41721_(int damage) {
        m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage(this);
    }

    /** Damages the stack; at max damage the callback runs and the stack shrinks. Skipped in creative. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_() || entity.m_9236_().f_46443_) return;
        if (entity instanceof Player player && player.m_150110_().f_35937_) return;
        int unbreaking = getEnchantmentLevel(Enchantments.f_44986_);
        int taken = 0;
        for (int i = 0; i < amount; i++) {
            // Every damage point uses the plain one-in-(level+1) rule here. Minecraft makes
            // Unbreaking save armour less often, and Forge's item damage hook is not called.
            if (unbreaking > 0 && entity.m_9236_().f_46441_.m_188503_(unbreaking + 1) > 0) continue;
            taken++;
        }
        if (taken <= 0) return;
        int damage = m_41773_() + taken;
        m_41721_(damage);
        if (damage >= m_41776_()) {
            // Unlike Minecraft, breaking awards no item-broken statistic here.
            onBroken.accept(entity);
            m_41774_(1);
            m_41721_(0);
        }
    }

    // ---- enchantments ("Enchantments" list of {id, lvl} in the tag) ----
    public void m_41663_(Enchantment enchantment, int level) {
        CompoundTag root = m_41784_();
        ListTag list = root.m_128425_("Enchantments", 9) ? root.m_128437_("Enchantments", 10) : new ListTag();
        CompoundTag entry = new CompoundTag();
        ResourceLocation id = ForgeRegistries.ENCHANTMENTS.getKey(enchantment);
        entry.putString("id", String.valueOf(id));
        entry.putShort("lvl", (short) level);
        list.add(entry);
        root.m_128365_("Enchantments", list);
    }

    public boolean m_41793_() {
        return tag != null && !tag.m_128437_("Enchantments", 10).isEmpty();
    }

    public Map<Enchantment, Integer> getAllEnchantments() {
        if (tag == null) return Collections.emptyMap();
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            Enchantment e = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(entry.getString("id")));
            // If the list holds the same enchantment more than once, this stub keeps the highest
            // level, while Minecraft's map keeps the last entry.
            if (e != null) out.merge(e, (int) entry.getShort("lvl"), Math::max);
        }
        return out;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return getAllEnchantments().getOrDefault(enchantment, 0);
    }

    // ---- names ----
    public String m_41778_() {
        return m_41720_().m_5671_(this);
    }

    public boolean m_41788_() {
        return tag != null && tag.m_128469_("display").m_128425_("Name", 8);
    }

    public Component m_41786_() {
        // The stored Name is shown as literal text here, while Minecraft parses it as a JSON text
        // component, so a JSON-formatted name shows raw in this stub.
        if (m_41788_()) return Component.m_237113_(tag.m_128469_("display").getString("Name"));
        return Component.m_237115_(m_41778_());
    }

    // ---- delegates to the item ----
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) {
        return m_41720_().m_7203_(level, player, hand);
    }

    public ItemStack m_41671_(Level level, LivingEntity entity) {
        return m_41720_().m_5922_(this, level, entity);
    }

    public boolean canPerformAction(ToolAction action) {
        return m_41720_().canPerformAction(this, action);
    }

    public boolean onEntitySwing(LivingEntity entity) {
        return m_41720_().onEntitySwing(this, entity);
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
