/*
 * Declares the bards flute weapons and registers them with the spell engine's weapon system during
 * item registration. Each constant, when the class loads, builds an entry through staff() and
 * entry(). Entry() adds it to the shared entries list only when its required mod is present.
 * Configs passed to register(Map) are held until the item registry event, when the whole list is
 * handed to Weapon.register along with the creative tab key. Register(IEventBus) must be called
 * for anything to be registered.
 */
package net.caltavan.bards.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.caltavan.dragonsteel.item.ModItems;
import net.caltavan.more_spell_attributes.custom.SpellSchools;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_engine.api.config.AttributeModifier;
import net.spell_engine.api.config.WeaponConfig;
import net.spell_engine.api.item.weapon.StaffItem;
import net.spell_engine.api.item.weapon.Weapon;

public class ModFlutes {
    /**
     * Static fields initialize in textual order, so this list must be declared above the flute
     * constants that add to it during class loading.
     */
    public static final ArrayList<Weapon.Entry> entries = new ArrayList<>();
    /**
     * Stays null unless register(Map) runs before the item registry event, in which case an empty
     * map is used instead.
     */
    private static Map<String, WeaponConfig> pendingConfigs;
    private static boolean itemsRegistered = false;

    /**
     * Every flute shares these two values through staff(), so changing them affects all tiers at
     * once.
     */
    private static final float fluteAttackDamage = 4F;
    private static final float fluteAttackSpeed = -3.2F;

    private static Weapon.Entry entry(String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaults) {
        return entry(null, name, material, factory, defaults);
    }

    /**
     * The entry is returned even when its required mod is missing, so the constant still exists
     * but is never added to the list or registered. A null requiredMod is what the shorter
     * overload passes.
     */
    private static Weapon.Entry entry(String requiredMod, String name, Weapon.CustomMaterial material, Weapon.Factory factory, WeaponConfig defaults) {
        var entry = new Weapon.Entry("bards", name, material, factory, defaults, requiredMod);
        if (entry.isRequiredModInstalled()) {
            entries.add(entry);
        }
        return entry;
    }

    // Resolves the item by id lazily, using the fallback when required or when the item is not registered
    private static Supplier<Ingredient> ingredient(String idString, boolean requirement, Item fallback) {
        // When the requirement flag is set, the id string is never looked up.
        if (requirement) {
            return () -> Ingredient.of(fallback);
        }
        return () -> {
            // Parsing happens inside the supplier, so a malformed id throws only when the
            // ingredient is first requested.
            var id = ResourceLocation.parse(idString);
            var foundItem = BuiltInRegistries.ITEM.get(id);
            // The item registry returns air for unknown ids, so an unregistered id falls back
            // instead of yielding an empty ingredient.
            if (foundItem == Items.AIR) {
                foundItem = fallback;
            }
            return Ingredient.of(foundItem);
        };
    }

    private static Weapon.Entry staff(String name, Weapon.CustomMaterial material) {
        return staff(null, name, material);
    }

    private static Weapon.Entry staff(String requiredMod, String name, Weapon.CustomMaterial material) {
        return entry(requiredMod, name, material, StaffItem::new, new WeaponConfig(fluteAttackDamage, fluteAttackSpeed));
    }

    /**
     * Sound-element bonuses rise by tier: wood 2, iron 4, netherite 5, starforged 6.
     */
    public static final Weapon.Entry WOODEN_FLUTE = staff(
            "wooden_flute",
            Weapon.CustomMaterial.matching(Tiers.WOOD, () -> Ingredient.of(Items.OAK_PLANKS))
            ).attribute(
                    AttributeModifier.bonus(SpellSchools.SOUND_ELEMENT.id, 2)
            );
    public static final Weapon.Entry IRON_FLUTE = staff(
            "iron_flute",
            Weapon.CustomMaterial.matching(Tiers.IRON, () -> Ingredient.of(Items.IRON_INGOT))
    ).attribute(
            AttributeModifier.bonus(SpellSchools.SOUND_ELEMENT.id, 4)
    );
    public static final Weapon.Entry NETHERITE_FLUTE = staff(
            "netherite_flute",
            Weapon.CustomMaterial.matching(Tiers.NETHERITE, () -> Ingredient.of(Items.NETHERITE_INGOT))
    ).attribute(
            AttributeModifier.bonus(SpellSchools.SOUND_ELEMENT.id, 5)
    );
    /**
     * Uses the netherite tier for stats but repairs with an ingot from the dragonsteel item class.
     */
    public static final Weapon.Entry STARFORGED_FLUTE = staff(
            "starforged_flute",
            Weapon.CustomMaterial.matching(Tiers.NETHERITE, () -> Ingredient.of(ModItems.STAR_ALLOY_INGOT))
    ).attribute(
            AttributeModifier.bonus(SpellSchools.SOUND_ELEMENT.id, 6)
    );

    public static void register(IEventBus bus) {
        bus.addListener(ModFlutes::onRegisterItems);
    }

    public static void register(Map<String, WeaponConfig> configs) {
        pendingConfigs = configs;
    }

    private static void onRegisterItems(RegisterEvent event) {
        if (itemsRegistered || !event.getRegistryKey().equals(Registries.ITEM)) return;
        itemsRegistered = true;

        // Weapon.register always receives a non-null map.
        var configs = pendingConfigs != null ? pendingConfigs : new HashMap<String, WeaponConfig>();
        Weapon.register(configs, entries, ModGroup.KEY);
    }
}
