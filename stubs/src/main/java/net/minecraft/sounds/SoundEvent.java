// Stand-in for Minecraft's SoundEvent: a sound id, with a fixed range or null for a range that grows with volume.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location, Float fixedRange) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
        return new SoundEvent(location, null);
    }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
        return new SoundEvent(location, range);
    }
}
