// Stand-in for the host: Minecraft's MobType.
package net.minecraft.world.entity;

public class MobType {
    public static final MobType UNDEFINED = new MobType("undefined");
    public static final MobType f_21641_ = new MobType("undead");
    /**
     * Minecraft also has illager and water types, which are absent here.
     */
    public static final MobType f_21642_ = new MobType("arthropod");

    private final String name;

    private MobType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
