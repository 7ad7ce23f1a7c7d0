/*
 * A mob effect that adds no behavior of its own; category and color go straight to MobEffect.
 */
package net.caltavan.bards.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PhysicalPowerEffect extends MobEffect {
    public PhysicalPowerEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
