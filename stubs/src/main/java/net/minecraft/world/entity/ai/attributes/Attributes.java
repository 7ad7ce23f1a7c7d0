// Stand-in for Minecraft's Attributes: the vanilla attributes the mod uses.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> ARMOR = attribute("generic.armor");
    public static final Holder<Attribute> ATTACK_DAMAGE = attribute("generic.attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = attribute("generic.attack_speed");
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = attribute("generic.knockback_resistance");

    /**
     * Unlike Minecraft's registered, range-clamped attributes, these are unregistered bare ids.
     */
    private static Holder<Attribute> attribute(String name) {
        return Holder.direct(new Attribute(ResourceLocation.withDefaultNamespace(name)));
    }
}
