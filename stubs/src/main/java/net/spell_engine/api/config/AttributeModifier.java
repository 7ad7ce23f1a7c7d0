// Stand-in for Spell Engine's config AttributeModifier: an attribute id, a value and how it applies.
package net.spell_engine.api.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;

public class AttributeModifier {
    public String attribute;
    public float value;
    public Operation operation;

    public AttributeModifier(String attribute, float value, Operation operation) {
        this.attribute = attribute;
        this.value = value;
        this.operation = operation;
    }

    /** A flat bonus. */
    public static AttributeModifier bonus(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, Operation.ADD_VALUE);
    }

    public static List<AttributeModifier> bonuses(List<ResourceLocation> attributes, float value) {
        return attributes.stream().map(attribute -> bonus(attribute, value)).toList();
    }

    /** A fraction of the base value, 0.25 giving +25%. */
    public static AttributeModifier multiply(ResourceLocation attribute, float value) {
        return new AttributeModifier(attribute.toString(), value, Operation.ADD_MULTIPLIED_BASE);
    }

    /** This modifier as the item modifier of the item with the given id. */
    public net.minecraft.world.entity.ai.attributes.AttributeModifier toItemModifier(ResourceLocation itemId) {
        return new net.minecraft.world.entity.ai.attributes.AttributeModifier(itemId, value, operation);
    }
}
