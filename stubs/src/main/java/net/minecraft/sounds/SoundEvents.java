// Stand-in for the host: Minecraft's SoundEvents (vanilla ids).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Declares only the sounds listed here; Minecraft's SoundEvents declares every vanilla sound and
 * registers them in the built-in sound registry.
 */
public final class SoundEvents {
    public static final SoundEvent f_144245_ = register("block.amethyst_block.hit");
    public static final SoundEvent f_276532_ = register("block.amethyst_block.resonate");
    public static final SoundEvent f_144052_ = register("block.amethyst_cluster.hit");
    public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
    public static final SoundEvent f_11678_ = register("item.armor.equip_leather");
    public static final SoundEvent f_11685_ = register("entity.arrow.hit");
    public static final SoundEvent f_144055_ = register("block.azalea_leaves.fall");
    public static final SoundEvent f_11704_ = register("entity.blaze.hurt");
    public static final SoundEvent f_11744_ = register("block.chain.hit");
    public static final SoundEvent f_271390_ = register("block.cherry_leaves.break");
    public static final SoundEvent f_11752_ = register("entity.chicken.egg");
    public static final SoundEvent f_11847_ = register("item.crossbow.shoot");
    public static final SoundEvent f_271339_ = register("block.decorated_pot.place");
    public static final SoundEvent f_11798_ = register("block.dispenser.launch");
    public static final SoundEvent f_271165_ = register("intentionally_empty");
    public static final SoundEvent f_11871_ = register("entity.experience_orb.pickup");
    public static final SoundEvent f_11874_ = register("item.firecharge.use");
    public static final SoundEvent f_11936_ = register("block.fire.ambient");
    public static final SoundEvent f_11937_ = register("block.fire.extinguish");
    public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
    public static final SoundEvent f_11952_ = register("entity.fox.spit");
    public static final SoundEvent f_11911_ = register("entity.generic.drink");
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_11915_ = register("entity.generic.hurt");
    public static final SoundEvent f_11970_ = register("item.honey_bottle.drink");
    public static final SoundEvent f_12018_ = register("entity.item.break");
    public static final SoundEvent f_12016_ = register("entity.item_frame.remove_item");
    public static final SoundEvent f_12098_ = register("entity.llama.spit");
    public static final SoundEvent f_12064_ = register("block.metal.hit");
    public static final SoundEvent f_12191_ = register("entity.parrot.fly");
    public static final SoundEvent f_12239_ = register("entity.piglin.ambient");
    public static final SoundEvent f_12242_ = register("entity.piglin.death");
    public static final SoundEvent f_12244_ = register("entity.piglin.hurt");
    public static final SoundEvent f_12317_ = register("entity.player.attack.sweep");
    public static final SoundEvent f_144205_ = register("entity.player.hurt_freeze");
    public static final SoundEvent f_12296_ = register("block.pumpkin.carve");
    public static final SoundEvent f_12375_ = register("block.respawn_anchor.ambient");
    public static final SoundEvent f_12376_ = register("block.respawn_anchor.charge");
    public static final SoundEvent f_12326_ = register("block.respawn_anchor.set_spawn");
    public static final SoundEvent f_12332_ = register("block.sand.fall");
    public static final SoundEvent f_12382_ = register("entity.skeleton.shoot");
    public static final SoundEvent f_12384_ = register("entity.slime.attack");
    public static final SoundEvent f_12388_ = register("entity.slime.squish");
    public static final SoundEvent f_12473_ = register("entity.snowball.throw");
    public static final SoundEvent f_12444_ = register("block.stone_button.click_on");
    public static final SoundEvent f_12449_ = register("block.stone_pressure_plate.click_on");
    public static final SoundEvent f_12512_ = register("entity.tnt.primed");
    public static final SoundEvent f_12559_ = register("entity.wither_skeleton.ambient");
    public static final SoundEvent f_12560_ = register("entity.wither_skeleton.death");
    public static final SoundEvent f_12561_ = register("entity.wither_skeleton.hurt");
    public static final SoundEvent f_12630_ = register("block.wood.break");
    public static final SoundEvent f_12634_ = register("block.wood.hit");
    public static final SoundEvent f_12642_ = register("block.wool.place");

    private SoundEvents() {}

    private static SoundEvent register(String id) {
        SoundEvent event = SoundEvent.m_262824_(new ResourceLocation("minecraft", id));
        ForgeRegistries.SOUND_EVENTS.register(id, event);
        return event;
    }
}
