// Stand-in for Spell Power's SpellPowerMechanics: the spell attributes the mod uses.
package net.spell_power.api;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public enum SpellPowerMechanics {
    HASTE,
    CRITICAL_DAMAGE,
    CRITICAL_CHANCE;

    public final ResourceLocation id = ResourceLocation.fromNamespaceAndPath("spell_power", name().toLowerCase());
    public final Holder<Attribute> attributeEntry = Holder.direct(new Attribute(id));
}
