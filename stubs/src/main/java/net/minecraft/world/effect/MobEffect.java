// Stand-in for Minecraft's MobEffect: keeps the attribute modifiers that the effect applies.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    public final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new LinkedHashMap<>();

    /**
     * Category and color are dropped here, unlike Minecraft, which keeps them for getCategory and
     * getColor.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
        return this;
    }
}
