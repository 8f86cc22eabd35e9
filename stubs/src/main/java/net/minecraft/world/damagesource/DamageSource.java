// Stand-in for the host: Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import javax.annotation.Nullable;

public class DamageSource {
    private final DamageType type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(DamageType type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(DamageType type) {
        this(type, null, null);
    }

    public String getMsgId() {
        return type.msgId();
    }

    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return tag.contains(type.id());
    }

    public boolean isCreativePlayer() {
        return causingEntity instanceof Player p && p.m_150110_().f_35937_;
    }

    @Override
    public String toString() {
        return "DamageSource (" + type.msgId() + ")";
    }
}
