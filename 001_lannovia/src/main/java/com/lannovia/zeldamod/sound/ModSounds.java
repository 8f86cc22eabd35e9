/*
 * Declares the mod's sound events through a Forge deferred register. Each static field queues a
 * supplier under a name, and the SoundEvent is only created once register has attached the
 * register to an event bus and registration runs. Static fields initialise in textual order.
 * SOUND_EVENTS must therefore stay declared above the first registerSoundEvent call, or the helper
 * would meet a null register.
 */
package com.lannovia.zeldamod.sound;

import com.lannovia.zeldamod.ZeldaMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ZeldaMod.MOD_ID);

    /**
     * Each field is a handle to a registered sound. Calling get before registration has run fails,
     * so these fields should only be read once the game is loaded.
     */
    public static final RegistryObject<SoundEvent> BOOMERANG_TOSS = registerSoundEvent("boomerang_toss");
    public static final RegistryObject<SoundEvent> BROWN_BRICKS = registerSoundEvent("brown_bricks");
    public static final RegistryObject<SoundEvent> DARKNUT_INJURED = registerSoundEvent("darknut_injured");
    public static final RegistryObject<SoundEvent> DOOR_UNLOCK = registerSoundEvent("door_unlock");
    public static final RegistryObject<SoundEvent> FINISH_CHARGING = registerSoundEvent("finish_charging");
    public static final RegistryObject<SoundEvent> HEAL = registerSoundEvent("heal");
    public static final RegistryObject<SoundEvent> LEAF = registerSoundEvent("leaf");
    public static final RegistryObject<SoundEvent> OCARINA = registerSoundEvent("ocarina");
    public static final RegistryObject<SoundEvent> SEED_BREAKS = registerSoundEvent("seed_breaks");
    public static final RegistryObject<SoundEvent> SONG_HEALING = registerSoundEvent("song_healing");
    public static final RegistryObject<SoundEvent> SONG_SOARING = registerSoundEvent("song_soaring");
    public static final RegistryObject<SoundEvent> SONG_STORMS = registerSoundEvent("song_storms");
    public static final RegistryObject<SoundEvent> SONG_SUN = registerSoundEvent("song_sun");
    public static final RegistryObject<SoundEvent> SONG_TIME = registerSoundEvent("song_time");
    public static final RegistryObject<SoundEvent> SONG_ZELDA = registerSoundEvent("song_zelda");
    public static final RegistryObject<SoundEvent> SPIKES_RETRACT = registerSoundEvent("spikes_retract");
    public static final RegistryObject<SoundEvent> SWORD_CHARGE_START = registerSoundEvent("sword_charge_start");
    public static final RegistryObject<SoundEvent> SWORD_ENCHANT = registerSoundEvent("sword_enchant");

    /**
     * The supplier builds the event with the id "<mod id>:name", which is the same id the entry is
     * registered under. For example, "song_time" becomes the mod id plus ":song_time". Registering
     * one name twice fails at registration.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(ZeldaMod.MOD_ID, name)));
    }

    /**
     * Call this once, with the event bus that fires registry events, before those events run.
     * Otherwise none of the fields above ever resolve.
     */
    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
