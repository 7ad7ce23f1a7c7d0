/*
 * A mob effect with no behavior of its own; category and color go straight to MobEffect.
 */
package net.caltavan.bards.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ResolutedEffect extends MobEffect {
    public ResolutedEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
