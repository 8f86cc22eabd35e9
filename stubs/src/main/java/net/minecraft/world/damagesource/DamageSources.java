// Stand-in for the host: Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;

import javax.annotation.Nullable;

public class DamageSources {
    public static final DamageType GENERIC = new DamageType("generic", 0.0F);
    public static final DamageType GENERIC_KILL = new DamageType("generic_kill", 0.0F);
    public static final DamageType MAGIC = new DamageType("magic", 0.0F);
    public static final DamageType WITHER = new DamageType("wither", 0.0F);
    public static final DamageType FALL = new DamageType("fall", 0.0F);
    public static final DamageType CACTUS = new DamageType("cactus", 0.1F);
    public static final DamageType MOB_ATTACK = new DamageType("mob_attack", 0.1F);
    public static final DamageType PLAYER_ATTACK = new DamageType("player_attack", 0.1F);
    public static final DamageType ON_FIRE = new DamageType("on_fire", 0.0F);
    public static final DamageType LAVA = new DamageType("lava", 0.1F);
    public static final DamageType LIGHTNING_BOLT = new DamageType("lightning_bolt", 0.1F);
    public static final DamageType EXPLOSION = new DamageType("explosion", 0.1F);
    public static final DamageType PLAYER_EXPLOSION = new DamageType("player_explosion", 0.1F);
    public static final DamageType ARROW = new DamageType("arrow", 0.1F);

    public DamageSources() {
    }

    /**
     * Each call builds a new source; Minecraft's DamageSources hands out one cached instance for
     * fixed kinds such as generic, magic and fall.
     */
    public DamageSource source(DamageType type) {
        return new DamageSource(type);
    }

    public DamageSource source(DamageType type, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(type, direct, causing);
    }

    public DamageSource m_269264_() {
        return source(GENERIC);
    }

    public DamageSource genericKill() {
        return source(GENERIC_KILL);
    }

    public DamageSource m_269425_() {
        return source(MAGIC);
    }

    public DamageSource m_269251_() {
        return source(WITHER);
    }

    public DamageSource m_268989_() {
        return source(FALL);
    }

    public DamageSource m_269325_() {
        return source(CACTUS);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return source(MOB_ATTACK, mob, mob);
    }

    public DamageSource m_269075_(Player player) {
        return source(PLAYER_ATTACK, player, player);
    }

    public DamageSource onFire() {
        return source(ON_FIRE);
    }

    public DamageSource lava() {
        return source(LAVA);
    }

    public DamageSource lightningBolt() {
        return source(LIGHTNING_BOLT);
    }

    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return source(causing instanceof Player ? PLAYER_EXPLOSION : EXPLOSION, direct, causing);
    }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
        return source(ARROW, arrow, owner);
    }
}
