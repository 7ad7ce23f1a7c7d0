// Stand-in for the spell schools of the spell attributes mod: the sound school the mod uses.
package net.caltavan.more_spell_attributes.custom;

import net.minecraft.resources.ResourceLocation;

public enum SpellSchools {
    SOUND_ELEMENT;

    public final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("more_spell_attributes", "sound");
}
