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
    public static final DamageType INDIRECT_MAGIC = new DamageType("indirect_magic", 0.0F);
    public static final DamageType WITHER = new DamageType("wither", 0.0F);
    public static final DamageType FALL = new DamageType("fall", 0.0F);
    public static final DamageType CACTUS = new DamageType("cactus", 0.1F);
    public static final DamageType MOB_ATTACK = new DamageType("mob_attack", 0.1F);
    public static final DamageType PLAYER_ATTACK = new DamageType("player_attack", 0.1F);
    public static final DamageType IN_FIRE = new DamageType("in_fire", 0.1F);
    public static final DamageType ON_FIRE = new DamageType("on_fire", 0.0F);
    public static final DamageType LAVA = new DamageType("lava", 0.1F);
    public static final DamageType HOT_FLOOR = new DamageType("hot_floor", 0.1F);
    public static final DamageType LIGHTNING_BOLT = new DamageType("lightning_bolt", 0.1F);
    public static final DamageType DROWN = new DamageType("drown", 0.0F);
    public static final DamageType FREEZE = new DamageType("freeze", 0.0F);
    public static final DamageType IN_WALL = new DamageType("in_wall", 0.0F);
    public static final DamageType EXPLOSION = new DamageType("explosion", 0.1F);
    public static final DamageType PLAYER_EXPLOSION = new DamageType("player_explosion", 0.1F);
    public static final DamageType ARROW = new DamageType("arrow", 0.1F);
    public static final DamageType THROWN = new DamageType("thrown", 0.1F);
    public static final DamageType MOB_PROJECTILE = new DamageType("mob_projectile", 0.1F);

    public DamageSources() {
    }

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

    public DamageSource inFire() {
        return source(IN_FIRE);
    }

    public DamageSource onFire() {
        return source(ON_FIRE);
    }

    public DamageSource lava() {
        return source(LAVA);
    }

    public DamageSource hotFloor() {
        return source(HOT_FLOOR);
    }

    public DamageSource lightningBolt() {
        return source(LIGHTNING_BOLT);
    }

    public DamageSource drown() {
        return source(DROWN);
    }

    public DamageSource freeze() {
        return source(FREEZE);
    }

    public DamageSource inWall() {
        return source(IN_WALL);
    }

    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return source(causing instanceof Player ? PLAYER_EXPLOSION : EXPLOSION, direct, causing);
    }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
        return source(ARROW, arrow, owner);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity owner) {
        return source(THROWN, projectile, owner);
    }

    public DamageSource mobProjectile(Entity projectile, @Nullable LivingEntity owner) {
        return source(MOB_PROJECTILE, projectile, owner);
    }

    public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
        return source(INDIRECT_MAGIC, direct, causing);
    }
}
