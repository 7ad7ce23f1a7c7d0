/*
 * Defines two bard armor tiers and registers their materials and item sets. Materials go through a
 * deferred register attached to the mod bus. Armor sets are built from the DEFINITIONS list on the
 * first item registry event, then passed to Armor.register with any configs supplied earlier
 * through register(Map). The public set fields stay null until that event. defaultConfigs()
 * exposes each tier's default attribute bonuses by name, so callers can build a config map to pass
 * back in.
 */
package net.caltavan.bards.item.armor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.bards.item.ModGroup;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.ArmorSetConfig;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.item.armor.Armor;
import net.spell_power.api.SpellPowerMechanics;

public class Armors {
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(Registries.ARMOR_MATERIAL, "bards");

    private static final Supplier<Ingredient> LEATHER_INGREDIENT = () -> Ingredient.of(Items.LEATHER);

    /**
     * Each slot's protection maps to its armor type. Toughness and knockback resistance are fixed
     * at zero, and the single texture layer uses the bards id equal to the material name.
     */
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material(
            String name,
            int protectionHead,
            int protectionChest,
            int protectionLegs,
            int protectionFeet,
            int enchantability,
            Holder<SoundEvent> equipSound,
            Supplier<Ingredient> repairIngredient
    ) {
        // The material is built lazily by the deferred register, so the sound and ingredient
        // suppliers are only read once the armor material registry fills.
        return ARMOR_MATERIALS.register(name, () -> new ArmorMaterial(
                Map.of(
                        ArmorItem.Type.HELMET, protectionHead,
                        ArmorItem.Type.CHESTPLATE, protectionChest,
                        ArmorItem.Type.LEGGINGS, protectionLegs,
                        ArmorItem.Type.BOOTS, protectionFeet
                ),
                enchantability,
                equipSound,
                repairIngredient,
                List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("bards", name))),
                0,
                0
        ));
    }

    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_bard_armor_t1 = material(
            "bard_armor_t1", // id
            1, // head
            3, // chest
            2, // legs
            1, // feet
            9, // enchantability
            SoundEvents.ARMOR_EQUIP_LEATHER,
            LEATHER_INGREDIENT
    );

    /**
     * Same protection spread as tier one. Only enchantability differs, 12 against 9.
     */
    public static DeferredHolder<ArmorMaterial, ArmorMaterial> material_bard_armor_t2 = material(
            "bard_armor_t2",
            1,
            3,
            2,
            1,
            12,
            SoundEvents.ARMOR_EQUIP_LEATHER,
            LEATHER_INGREDIENT
    );

    /**
     * Unlike the flute list, every created entry is added here with no required-mod check.
     */
    private static final ArrayList<Armor.Entry> entries = new ArrayList<>();
    private static Map<String, ArmorSetConfig> pendingConfigs;
    private static boolean itemsRegistered = false;

    /**
     * Name doubles as the material-independent item id path, as the config map key, and as the
     * selector for which public set field gets assigned.
     */
    private record ArmorDefinition(
            String name,
            Holder<ArmorMaterial> material,
            int durability,
            Armor.Set.ItemFactory factory,
            ArmorSetConfig defaults
    ) {
    }

    private static Armor.Entry create(
            Holder<ArmorMaterial> material,
            ResourceLocation id,
            int durability,
            Armor.Set.ItemFactory factory,
            ArmorSetConfig defaults
    ) {
        var entry = Armor.Entry.create(material, id, durability, factory, defaults);
        entries.add(entry);
        return entry;
    }

    public static void register(Map<String, ArmorSetConfig> configs) {
        pendingConfigs = configs;
    }

    /**
     * Attaches the material register and the item listener together, so the materials exist before
     * the item event reads them.
     */
    public static void register(IEventBus bus) {
        ARMOR_MATERIALS.register(bus);
        bus.addListener(Armors::onRegisterItems);
    }

    // definitions
    private static final ArmorSetConfig DEFAULT_BARD_T1 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(1)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.SOUND_ELEMENT.id), 1)),
            new ArmorSetConfig.Piece(3)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.SOUND_ELEMENT.id), 1)),
            new ArmorSetConfig.Piece(2)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.SOUND_ELEMENT.id), 1)),
            new ArmorSetConfig.Piece(1)
                    .addAll(AttributeModifier.bonuses(List.of(SpellSchools.SOUND_ELEMENT.id), 1))
    );

    /**
     * Tier two swaps flat bonuses for multipliers: each piece lists 0.25 sound element and 0.025
     * spell haste.
     */
    private static final ArmorSetConfig DEFAULT_BARD_T2 = ArmorSetConfig.with(
            new ArmorSetConfig.Piece(1)
                    .addAll(List.of(
                            AttributeModifier.multiply(SpellSchools.SOUND_ELEMENT.id, 0.25F),
                            AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025F)
                    ))
            ,
            new ArmorSetConfig.Piece(3)
                    .addAll(List.of(
                            AttributeModifier.multiply(SpellSchools.SOUND_ELEMENT.id, 0.25F),
                            AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025F)
                    )),
            new ArmorSetConfig.Piece(2)
                    .addAll(List.of(
                            AttributeModifier.multiply(SpellSchools.SOUND_ELEMENT.id, 0.25F),
                            AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025F)
                    )),
            new ArmorSetConfig.Piece(1)
                    .addAll(List.of(
                            AttributeModifier.multiply(SpellSchools.SOUND_ELEMENT.id, 0.25F),
                            AttributeModifier.multiply(SpellPowerMechanics.HASTE.id, 0.025F)
                    ))
    );

    /**
     * Declared after the materials and default configs, because static initialization runs top to
     * bottom and earlier placement would capture nulls. Durabilities are 15 and 25.
     */
    private static final List<ArmorDefinition> DEFINITIONS = List.of(
            new ArmorDefinition("bard_armor_t1", material_bard_armor_t1, 15, BardsArmor::new, DEFAULT_BARD_T1),
            new ArmorDefinition("bard_armor_t2", material_bard_armor_t2, 25, BardsArmor::new, DEFAULT_BARD_T2)
    );

    // armor sets, assigned during item registration
    public static Armor.Set bardArmorSet_t1;
    public static Armor.Set bardArmorSet_t2;

    /**
     * Returns a fresh mutable map on each call, keyed by definition name, e.g. "bard_armor_t1"
     * maps to DEFAULT_BARD_T1.
     */
    public static Map<String, ArmorSetConfig> defaultConfigs() {
        var defaults = new HashMap<String, ArmorSetConfig>();
        for (var definition : DEFINITIONS) {
            defaults.put(definition.name, definition.defaults);
        }
        return defaults;
    }

    private static void onRegisterItems(RegisterEvent event) {
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) return;
        itemsRegistered = true;
        for (var definition : DEFINITIONS) {
            var entry = create(
                    definition.material,
                    ResourceLocation.fromNamespaceAndPath("bards", definition.name),
                    definition.durability,
                    definition.factory,
                    definition.defaults
            );
            // A definition whose name has no case is still registered, but no public field holds
            // its set.
            switch (definition.name) {
                case "bard_armor_t1" -> bardArmorSet_t1 = entry.armorSet();
                case "bard_armor_t2" -> bardArmorSet_t2 = entry.armorSet();
            }
        }

        // Configs missing for a definition are passed as-is; an unset map becomes empty rather
        // than null.
        var configs = pendingConfigs != null ? pendingConfigs : new HashMap<String, ArmorSetConfig>();
        Armor.register(configs, entries, ModGroup.KEY);
    }
}
