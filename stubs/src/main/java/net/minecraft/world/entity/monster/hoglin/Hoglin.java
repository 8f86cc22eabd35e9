// Stand-in for the host: Minecraft's Hoglin.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/**
 * This lacks the Enemy and HoglinBase interfaces that Minecraft's hoglin implements.
 */
public class Hoglin extends Animal {
    public Hoglin(EntityType<? extends Hoglin> type, Level level) {
        super(type, level);
        this.f_21364_ = 5;
    }
}
