// Stand-in for the Ranged Weapon API's EntityAttributes_RangedWeapon: the ranged attributes the mod uses.
package net.fabric_extras.ranged_weapon.api;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public enum EntityAttributes_RangedWeapon {
    HASTE,
    DAMAGE;

    public final Holder<Attribute> entry = Holder.direct(new Attribute(
            ResourceLocation.fromNamespaceAndPath("ranged_weapon", name().toLowerCase())));
}
