// Stand-in for Spell Engine's Armor: builds armor sets, gives each piece its config, registers the pieces and lists them in a tab.
package net.spell_engine.api.item.armor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.spell_engine.api.config.ArmorSetConfig;

public class Armor {
    public static class CustomItem extends ArmorItem {
        public CustomItem(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings) {
            // This stub's ArmorItem drops the slot and reads nothing from the material, whereas
            // Minecraft's ArmorItem keeps its type and builds its armor, toughness and knockback
            // resistance modifiers from the material's values for that type.
            super(material, slot, settings);
        }

        /** The asset name of the material's first layer. */
        public ResourceLocation getFirstLayerId() {
            return getMaterial().value().layers().get(0).assetName();
        }
    }

    public static class Set {
        public Item head, chest, legs, feet;

        public interface ItemFactory {
            Item create(Holder<ArmorMaterial> material, ArmorItem.Type slot, Item.Properties settings);
        }
    }

    public record Entry(ResourceLocation id, Set armorSet, ArmorSetConfig defaults) {
        /** Builds the four pieces with the factory, each with the given durability. */
        public static Entry create(Holder<ArmorMaterial> material, ResourceLocation id, int durability, Set.ItemFactory factory, ArmorSetConfig defaults) {
            var set = new Set();
            set.head = factory.create(material, ArmorItem.Type.HELMET, new Item.Properties().durability(durability));
            set.chest = factory.create(material, ArmorItem.Type.CHESTPLATE, new Item.Properties().durability(durability));
            set.legs = factory.create(material, ArmorItem.Type.LEGGINGS, new Item.Properties().durability(durability));
            set.feet = factory.create(material, ArmorItem.Type.BOOTS, new Item.Properties().durability(durability));
            return new Entry(id, set, defaults);
        }
    }

    /** Each set takes its config by name, or its defaults when the map lacks the name. */
    public static void register(Map<String, ArmorSetConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (var entry : entries) {
            var config = configs.getOrDefault(entry.id.getPath(), entry.defaults);
            var set = entry.armorSet;
            registerPiece(entry.id, "head", set.head, config.head, tab);
            registerPiece(entry.id, "chest", set.chest, config.chest, tab);
            registerPiece(entry.id, "legs", set.legs, config.legs, tab);
            registerPiece(entry.id, "feet", set.feet, config.feet, tab);
        }
    }

    private static void registerPiece(ResourceLocation setId, String slot, Item item, ArmorSetConfig.Piece piece, ResourceKey<CreativeModeTab> tab) {
        var id = ResourceLocation.fromNamespaceAndPath(setId.namespace(), setId.getPath() + "_" + slot);
        item.properties.attributes.put(Attributes.ARMOR.value().id().toString(),
                new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, piece.armor, Operation.ADD_VALUE));
        piece.attributes.forEach(modifier -> item.properties.attributes.put(modifier.attribute, modifier.toItemModifier(id)));
        Registry.register(BuiltInRegistries.ITEM, id, item);
        CreativeModeTab.LISTED.computeIfAbsent(tab, key -> new ArrayList<>()).add(item);
    }
}
