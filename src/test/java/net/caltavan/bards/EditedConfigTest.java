/*
 * Writes hand-edited items and effects configs into a fresh temporary working directory and then
 * starts the mod over them. It checks that the edited values reach the registered items and
 * effects. It also checks that entries left out of the files fall back to their defaults and are
 * written back to disk. The amount helper and the attribute ids come from FirstStartTest.
 */
package net.caltavan.bards;

import static net.caltavan.bards.FirstStartTest.ARMOR;
import static net.caltavan.bards.FirstStartTest.DAMAGE;
import static net.caltavan.bards.FirstStartTest.SOUND;
import static net.caltavan.bards.FirstStartTest.amount;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.caltavan.bards.config.EffectsConfig;
import net.caltavan.bards.effect.ModEffects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.fml.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The user edited the iron flute, the tier one set and the haste amount, and removed the rest. */
class EditedConfigTest {
    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        // Aims the working directory at dir, so the mod's config/bards files resolve to the ones
        // written here.
        System.setProperty("user.dir", dir.toString());
        var config = Files.createDirectories(dir.resolve("config/bards"));
        var piece = "{\"armor\": 5, \"attributes\": []}";
        // An empty attributes list for the iron flute, and the same five-armor piece for all four
        // tier one slots; flutes and sets not named here are left to the defaults.
        Files.writeString(config.resolve("items_v3.json"), "{\"weapons\": {\"iron_flute\": {\"attack_damage\": 9, \"attack_speed\": -2, \"attributes\": []}},"
                + " \"armor_sets\": {\"bard_armor_t1\": {\"head\": " + piece + ", \"chest\": " + piece + ", \"legs\": " + piece + ", \"feet\": " + piece + "}}}");
        // Only one effect amount is given, so the mod has to fill in the other eight fields.
        Files.writeString(config.resolve("effects.json"), "{\"inspired_spell_haste_bonus\": 0.3}");
        // The files are written before this call because starting the mod is when it reads them.
        StandInLoader.start(BardsMod.class.getName(), BardsModClient.class.getName());
    }

    @Test
    void editedValuesReachTheItemsAndEffects() {
        assertEquals(9.0, amount("iron_flute", DAMAGE));
        // The empty list replaces the flute's default attributes rather than merging with them, so
        // its sound modifier is gone.
        assertNull(BuiltInRegistries.ITEM.get(FirstStartTest.id("iron_flute")).properties.attributes.get(SOUND));
        assertEquals(5.0, amount("bard_armor_t1_chest", ARMOR));
        // Inspired carries a single modifier, so the first value read is the haste one.
        assertEquals(0.3, ModEffects.INSPIRED.attributeModifiers.values().iterator().next().amount());
    }

    @Test
    void entriesMissingFromTheFilesGetTheirDefaults() throws Exception {
        // wooden_flute, bard_armor_t2 and the resoluted bonus are absent from the files, so they
        // get the first-start values: 4 damage, 2 sound and 3 chest armor.
        assertEquals(4.0, amount("wooden_flute", DAMAGE));
        assertEquals(2.0, amount("wooden_flute", SOUND));
        assertEquals(3.0, amount("bard_armor_t2_chest", ARMOR));
        var armorBonus = new EffectsConfig().resoluted_generic_armor_bonus;
        assertEquals(armorBonus, ModEffects.RESOLUTED.attributeModifiers.get(Attributes.ARMOR).amount());
        // The missing key is written back with its default. Concatenating the double 2.0 gives
        // "2.0", which is how Gson writes it, and the colon followed by a space assumes
        // pretty-printed output.
        assertTrue(Files.readString(dir.resolve("config/bards/effects.json")).contains("\"resoluted_generic_armor_bonus\": " + armorBonus));
    }
}
