/*
 * Defines five bard buff effects and registers them under the bards namespace. Each effect's
 * attribute bonuses are read from the effects config when this class initializes, so the config
 * must be loaded before the class is first used. Later config changes do not reach the existing
 * effect objects. register only adds a listener; the registry writes happen later, during the mob
 * effect registry event.
 */
package net.caltavan.bards.effect;

import net.caltavan.bards.BardsMod;
import net.caltavan.bards.config.EffectsConfig;
import net.fabric_extras.ranged_weapon.api.EntityAttributes_RangedWeapon;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.spell_power.api.SpellPowerMechanics;

public class ModEffects {
    /**
     * Set on the first matching event, so any later mob effect event is ignored instead of
     * registering the same effects again.
     */
    private static boolean registered = false;

    /**
     * ADD_MULTIPLIED_TOTAL scales the final attribute value by one plus the amount: with a bonus
     * of 0.1, an attack speed of 4.0 becomes 4.4. The melee and ranged halves use the same
     * operation, so both speeds rise by their configured shares. Every modifier in this class has
     * a distinct id, so none collides with another on the same attribute.
     */
    public static MobEffect MOTIVATED = new MotivatedEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
            .addAttributeModifier(Attributes.ATTACK_SPEED,
                    ResourceLocation.withDefaultNamespace("dc5a37e6-54d7-4d2b-b5d6-52ecaa30d141"),
                    BardsMod.effectsConfig.value.motivated_melee_attack_speed_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(EntityAttributes_RangedWeapon.HASTE.entry,
                    ResourceLocation.withDefaultNamespace("bb9233b1-4759-47d0-9044-d509b4bc6695"),
                    BardsMod.effectsConfig.value.motivated_ranged_attack_speed_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    /**
     * Raises melee attack damage and ranged weapon damage by their configured shares of the final
     * value.
     */
    public static MobEffect INCITED = new PhysicalPowerEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
            .addAttributeModifier(Attributes.ATTACK_DAMAGE,
                    ResourceLocation.withDefaultNamespace("c96b1c0f-aeaa-4bf7-be10-7867e36626b9"),
                    BardsMod.effectsConfig.value.incited_melee_attack_power_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(EntityAttributes_RangedWeapon.DAMAGE.entry,
                    ResourceLocation.withDefaultNamespace("68b449c0-36a8-4c56-928e-90bd8451c43d"),
                    BardsMod.effectsConfig.value.incited_ranged_attack_power_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    /**
     * Only spell haste changes, as a share of its final value.
     */
    public static MobEffect INSPIRED = new InspiredEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
            .addAttributeModifier(SpellPowerMechanics.HASTE.attributeEntry,
                    ResourceLocation.withDefaultNamespace("9d0bc841-7b96-4394-8577-bbcbb9bf99c4"),
                    BardsMod.effectsConfig.value.inspired_spell_haste_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    /**
     * Both critical modifiers multiply the final value. A bonus of 0.2 on a 10 percent base chance
     * therefore gives 12 percent, not 30.
     */
    public static MobEffect CONCENTRATED = new MagicalPowerEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
            .addAttributeModifier(SpellPowerMechanics.CRITICAL_DAMAGE.attributeEntry,
                    ResourceLocation.withDefaultNamespace("e0498545-9040-4556-8396-b534ca9e20da"),
                    BardsMod.effectsConfig.value.concentrated_critical_damage_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL)
            .addAttributeModifier(SpellPowerMechanics.CRITICAL_CHANCE.attributeEntry,
                    ResourceLocation.withDefaultNamespace("10531452-ac69-46eb-a716-3fedf7d44b25"),
                    BardsMod.effectsConfig.value.concentrated_critical_chance_bonus, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    /**
     * Armor and knockback resistance use ADD_VALUE, since a player's base knockback resistance is
     * zero: the armor amount is flat armor points, the knockback one a flat share of resistance.
     */
    public static MobEffect RESOLUTED = new ResolutedEffect(MobEffectCategory.BENEFICIAL, 0xF60007)
            .addAttributeModifier(Attributes.ARMOR,
                    ResourceLocation.withDefaultNamespace("a6a5f6d2-77db-47f1-a4b1-318bdc3656db"),
                    BardsMod.effectsConfig.value.resoluted_generic_armor_bonus, AttributeModifier.Operation.ADD_VALUE)
            .addAttributeModifier(Attributes.KNOCKBACK_RESISTANCE,
                    ResourceLocation.withDefaultNamespace("74054107-bb38-4d05-a95b-40c453629c5f"),
                    BardsMod.effectsConfig.value.resoluted_generic_knockback_resistance_bonus, AttributeModifier.Operation.ADD_VALUE);

    /**
     * Registry.register returns the entry it was given, so the caller can store the result back
     * into the field.
     */
    private static MobEffect registerStatusEffect(String name, MobEffect entry) {
        return Registry.register(BuiltInRegistries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath(BardsMod.NAMESPACE, name), entry);
    }

    /**
     * Reassigning each field keeps the public constants pointing at the registered instances. The
     * names given here become the effect ids, for example bards:motivated.
     */
    private static void registerEffects() {
        MOTIVATED = registerStatusEffect("motivated", MOTIVATED);
        INCITED = registerStatusEffect("incited", INCITED);
        INSPIRED = registerStatusEffect("inspired", INSPIRED);
        CONCENTRATED = registerStatusEffect("concentrated", CONCENTRATED);
        RESOLUTED = registerStatusEffect("resoluted", RESOLUTED);
    }

    /**
     * Must be called with the mod event bus before registry events fire; otherwise no effect is
     * ever registered.
     */
    public static void register(IEventBus bus) {
        bus.addListener(ModEffects::onRegisterEffects);
    }

    // Registers the effects once, on the first mob effect registry event
    private static void onRegisterEffects(RegisterEvent event) {
        // The registry key check skips the events for every other registry, and the flag makes the
        // body run at most once.
        if (!registered && event.getRegistryKey().equals(Registries.MOB_EFFECT)) {
            registered = true;
            registerEffects();
        }
    }
}
