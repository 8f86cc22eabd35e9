// Stand-in for the host: Minecraft's DefaultAttributes (filled by EntityAttributeCreationEvent).
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class DefaultAttributes {
    /**
     * Empty here save for the player, filled on demand; Minecraft's map holds fixed suppliers for
     * vanilla entities.
     */
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    private DefaultAttributes() {
    }

    @Nullable
    public static synchronized AttributeSupplier getSupplier(EntityType<?> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) {
            s = ForgeHooks.getAttributesView().get(type);
        }
        if (s == null && type == EntityType.f_20532_) {
            s = Player.createAttributes().m_22265_();
            SUPPLIERS.put(type, s);
        }
        return s;
    }

    public static synchronized boolean hasSupplier(EntityType<?> type) {
        return getSupplier(type) != null;
    }
}
