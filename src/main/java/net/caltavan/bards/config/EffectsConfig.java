package net.caltavan.bards.config;

/**
 * The amounts of the effect modifiers, saved as config/bards/effects.json. Amounts applied with
 * ADD_MULTIPLIED_TOTAL are fractions, 0.1 giving +10%; the Resoluted bonuses use ADD_VALUE, so
 * they are flat armor points and a flat share of knockback resistance.
 */
public class EffectsConfig {
    public double motivated_melee_attack_speed_bonus = 0.1;
    public double motivated_ranged_attack_speed_bonus = 0.1;
    public double incited_melee_attack_power_bonus = 0.1;
    public double incited_ranged_attack_power_bonus = 0.1;
    public double inspired_spell_haste_bonus = 0.1;
    public double concentrated_critical_damage_bonus = 0.1;
    public double concentrated_critical_chance_bonus = 0.1;
    public double resoluted_generic_armor_bonus = 2;
    public double resoluted_generic_knockback_resistance_bonus = 0.1;
}
