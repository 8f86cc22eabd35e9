// Stand-in for the host: Minecraft's LocalPlayer (the client's own player).
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public boolean creative;

    public LocalPlayer(Level level) {
        super(level);
    }

    @Override
    public boolean m_7500_() {
        return creative;
    }
}
