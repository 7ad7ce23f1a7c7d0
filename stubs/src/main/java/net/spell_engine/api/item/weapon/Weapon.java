// Stand-in for Spell Engine's Weapon: builds configured weapon items, registers them and lists them in a tab.
package net.spell_engine.api.item.weapon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;

public class Weapon {
    public interface Factory {
        Item create(CustomMaterial material, Item.Properties settings);
    }

    public record CustomMaterial(Tiers tier, Supplier<Ingredient> repairIngredient) {
        public static CustomMaterial matching(Tiers tier, Supplier<Ingredient> repairIngredient) {
            return new CustomMaterial(tier, repairIngredient);
        }
    }

    public static class Entry {
        private final String namespace;
        private final String name;
        private final CustomMaterial material;
        private final Factory factory;
        private final WeaponConfig defaults;
        private final String requiredMod;
        private Item item;

        public Entry(String namespace, String name, CustomMaterial material, Factory factory, WeaponConfig defaults, String requiredMod) {
            this.namespace = namespace;
            this.name = name;
            this.material = material;
            this.factory = factory;
            this.defaults = defaults;
            this.requiredMod = requiredMod;
        }

        public Entry attribute(AttributeModifier modifier) {
            defaults.attributes.add(modifier);
            return this;
        }

        /** No other mod is loaded here, so only an entry that requires none counts as installed. */
        public boolean isRequiredModInstalled() {
            return requiredMod == null;
        }

        public String name() {
            return name;
        }

        public WeaponConfig defaults() {
            return defaults;
        }

        public Item item() {
            return item;
        }
    }

    /** Each entry takes its config by name, or its defaults when the map lacks the name. */
    public static void register(Map<String, WeaponConfig> configs, List<Entry> entries, ResourceKey<CreativeModeTab> tab) {
        for (var entry : entries) {
            var config = configs.getOrDefault(entry.name, entry.defaults);
            var id = ResourceLocation.fromNamespaceAndPath(entry.namespace, entry.name);
            var properties = new Item.Properties();
            properties.attributes.put(Attributes.ATTACK_DAMAGE.value().id().toString(),
                    new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, config.attack_damage, Operation.ADD_VALUE));
            properties.attributes.put(Attributes.ATTACK_SPEED.value().id().toString(),
                    new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, config.attack_speed, Operation.ADD_VALUE));
            config.attributes.forEach(modifier -> properties.attributes.put(modifier.attribute, modifier.toItemModifier(id)));
            entry.item = Registry.register(BuiltInRegistries.ITEM, id, entry.factory.create(entry.material, properties));
            CreativeModeTab.LISTED.computeIfAbsent(tab, key -> new ArrayList<>()).add(entry.item);
        }
    }
}
