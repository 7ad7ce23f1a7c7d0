// Stand-in for Minecraft's Attribute, known by its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.ResourceLocation;

public record Attribute(ResourceLocation id) {
}
