package net.caltavan.bards.util;

import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

// Registers the sounds as Sound Events
public class SoundHelper {
    private static boolean registered = false;

    public static List<String> soundKeys = List.of(
            "basic_flute_attack",
            "medium_flute_attack",
            "large_flute_sound",
            "loop_flute_sound",
            "sound_spell_impact"
    );

    /**
     * Keys found only here and not in soundKeys are never read.
     */
    public static Map<String, Float> customSoundDistances = Map.of(
            "large_flute_sound", 32.0f
    );

    public static void register(IEventBus bus) {
        // RegisterEvent is posted on the mod event bus, so that bus must be passed here.
        bus.addListener(SoundHelper::onRegisterSounds);
    }

    private static void onRegisterSounds(RegisterEvent event) {
        // RegisterEvent fires once for every registry, so only the sound event pass registers
        // anything. The flag keeps a second matching event or a second listener from registering
        // the same ids twice.
        if (registered || !event.getRegistryKey().equals(Registries.SOUND_EVENT)) {
            return;
        }

        registered = true;
        registerSounds();
    }

    private static void registerSounds() {
        for (String soundKey : soundKeys) {
            // For example, "basic_flute_attack" becomes bards:basic_flute_attack.
            var soundId = ResourceLocation.fromNamespaceAndPath("bards", soundKey);
            var customTravelDistance = customSoundDistances.get(soundKey);
            // Sounds without an entry use variable range, which grows with volume. Listed sounds
            // have a fixed audible range, e.g. 32 blocks for large_flute_sound.
            var soundEvent = customTravelDistance == null ? SoundEvent.createVariableRangeEvent(soundId) : SoundEvent.createFixedRangeEvent(soundId, customTravelDistance);
            Registry.register(BuiltInRegistries.SOUND_EVENT, soundId, soundEvent);
        }
    }

    /**
     * Plays the specified sound event at the location of an entity,
     * using a volume of 1.0 and a pitch of 1.0 (original pitch).
     * @param world The world to play the sound in
     * @param entity The entity to play the event at
     * @param soundEvent The sound event
     */
    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent) {
        playSoundEvent(world, entity, soundEvent, 1.0f, 1.0f);
    }

    /**
     * Plays the specified sound event at the location of an entity.
     * @param world The world to play the sound in
     * @param entity The entity to play the event at
     * @param soundEvent The sound event
     * @param volume The volume of the sound event. Values between 0.0 and 1.0 make the sound quieter, values larger than one increase the size of the sound's range.
     * @param pitch The pitch of the sound event. Values different from 1 change the pitch of the sound.
     */
    public static void playSoundEvent(Level world, Entity entity, SoundEvent soundEvent, float volume, float pitch) {
        // A null player means every nearby player, including the entity itself, hears the sound.
        world.playSound(null, entity.getX(), entity.getY(), entity.getZ(), soundEvent, SoundSource.PLAYERS, volume, pitch);
    }
}
