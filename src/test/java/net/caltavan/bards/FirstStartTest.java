package net.caltavan.bards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.bards.client.armor.BardsArmorModel;
import net.caltavan.bards.config.EffectsConfig;
import net.caltavan.bards.effect.ModEffects;
import net.caltavan.bards.item.ModFlutes;
import net.caltavan.bards.item.ModGroup;
import net.caltavan.bards.item.armor.Armors;
import net.caltavan.bards.util.SoundHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.StandInLoader;
import net.spell_engine.api.render.CustomModels;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirstStartTest {
    static final String DAMAGE = "minecraft:generic.attack_damage";
    static final String SPEED = "minecraft:generic.attack_speed";
    static final String ARMOR = "minecraft:generic.armor";
    static final String SOUND = "more_spell_attributes:sound";
    static final String HASTE = "spell_power:haste";

    @TempDir
    static Path dir;
    static IEventBus bus;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.dir", dir.toString());
        bus = StandInLoader.start(BardsMod.class.getName(), BardsModClient.class.getName());
    }

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("bards", path);
    }

    static Item item(String name) {
        return BuiltInRegistries.ITEM.get(id(name));
    }

    static AttributeModifier modifier(Item item, String attribute) {
        return item.properties.attributes.get(attribute);
    }

    @Test
    void firstStartWritesTheDefaultConfigs() throws Exception {
        var items = JsonParser.parseString(Files.readString(dir.resolve("config/bards/items_v3.json"))).getAsJsonObject();
        assertEquals(Set.of("wooden_flute", "iron_flute", "netherite_flute", "starforged_flute"), items.getAsJsonObject("weapons").keySet());
        assertEquals(Set.of("bard_armor_t1", "bard_armor_t2"), items.getAsJsonObject("armor_sets").keySet());
        var effects = JsonParser.parseString(Files.readString(dir.resolve("config/bards/effects.json")));
        assertEquals(new Gson().toJsonTree(new EffectsConfig()), effects);
    }

    @Test
    void flutesAreRegisteredWithTheirConfigAndListedInTheTab() {
        var listed = CreativeModeTab.LISTED.get(ModGroup.KEY);
        Map.of("wooden_flute", 2.0, "iron_flute", 4.0, "netherite_flute", 5.0, "starforged_flute", 6.0).forEach((name, bonus) -> {
            var flute = item(name);
            assertEquals(4.0, modifier(flute, DAMAGE).amount());
            assertEquals(-3.2f, (float) modifier(flute, SPEED).amount());
            assertEquals(new AttributeModifier(id(name), bonus, Operation.ADD_VALUE), modifier(flute, SOUND));
            assertTrue(listed.contains(flute));
        });
        assertSame(item("iron_flute"), ModFlutes.IRON_FLUTE.item());
        var tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ModGroup.ID);
        assertEquals("itemGroup.bards.bards", tab.title().key());
        assertSame(ModFlutes.IRON_FLUTE.item(), tab.icon().get().getItem());
    }

    @Test
    void armorMaterialsAndPiecesGetTheirSetConfigs() {
        var t1 = BuiltInRegistries.ARMOR_MATERIAL.get(id("bard_armor_t1"));
        assertEquals(7, t1.defense().values().stream().mapToInt(Integer::intValue).sum());
        assertEquals(List.of(9, 12), List.of(t1.enchantmentValue(), Armors.material_bard_armor_t2.get().enchantmentValue()));
        var pieces = List.of(Armors.bardArmorSet_t1.head, Armors.bardArmorSet_t1.chest, Armors.bardArmorSet_t1.legs, Armors.bardArmorSet_t1.feet,
                Armors.bardArmorSet_t2.head, Armors.bardArmorSet_t2.chest, Armors.bardArmorSet_t2.legs, Armors.bardArmorSet_t2.feet);
        assertEquals(List.of(1.0, 3.0, 2.0, 1.0, 1.0, 3.0, 2.0, 1.0), pieces.stream().map(piece -> modifier(piece, ARMOR).amount()).toList());
        assertTrue(CreativeModeTab.LISTED.get(ModGroup.KEY).containsAll(pieces));
        var chest = item("bard_armor_t1_chest");
        assertSame(Armors.bardArmorSet_t1.chest, chest);
        assertEquals(15, chest.properties.durability);
        assertEquals(new AttributeModifier(id("bard_armor_t1_chest"), 1, Operation.ADD_VALUE), modifier(chest, SOUND));
        var legs = item("bard_armor_t2_legs");
        assertSame(Armors.bardArmorSet_t2.legs, legs);
        assertEquals(25, legs.properties.durability);
        assertEquals(Operation.ADD_MULTIPLIED_BASE, modifier(legs, SOUND).operation());
        assertEquals(List.of(0.25f, 0.025f), List.of((float) modifier(legs, SOUND).amount(), (float) modifier(legs, HASTE).amount()));
    }

    @Test
    void threeSpellBooksAreRegisteredInTheTab() {
        for (var name : List.of("bards_war", "bards_magic", "bards_endurance")) {
            assertTrue(CreativeModeTab.LISTED.get(ModGroup.KEY).contains(item(name)), name);
        }
    }

    @Test
    void fiveEffectsAreRegisteredWithTheConfiguredModifiers() {
        var config = new EffectsConfig();
        Map.of("motivated", List.of(config.motivated_melee_attack_speed_bonus, config.motivated_ranged_attack_speed_bonus),
                "incited", List.of(config.incited_melee_attack_power_bonus, config.incited_ranged_attack_power_bonus),
                "inspired", List.of(config.inspired_spell_haste_bonus),
                "concentrated", List.of(config.concentrated_critical_damage_bonus, config.concentrated_critical_chance_bonus),
                "resoluted", List.of(config.resoluted_generic_armor_bonus, config.resoluted_generic_knockback_resistance_bonus)
        ).forEach((name, amounts) -> assertEquals(amounts, BuiltInRegistries.MOB_EFFECT.get(id(name)).attributeModifiers.values()
                .stream().map(AttributeModifier::amount).toList(), name));
        assertSame(ModEffects.RESOLUTED, BuiltInRegistries.MOB_EFFECT.get(id("resoluted")));
        assertEquals(List.of(Operation.ADD_VALUE, Operation.ADD_MULTIPLIED_TOTAL),
                ModEffects.RESOLUTED.attributeModifiers.values().stream().map(AttributeModifier::operation).toList());
    }

    @Test
    void fiveSoundsAreRegisteredAndOnlyTheLargeFluteHasAFixedRange() {
        assertEquals(5, BuiltInRegistries.SOUND_EVENT.keySet().size());
        assertEquals(32f, BuiltInRegistries.SOUND_EVENT.get(id("large_flute_sound")).fixedRange());
        assertNull(BuiltInRegistries.SOUND_EVENT.get(id("loop_flute_sound")).fixedRange());
    }

    @Test
    void playSoundEventPlaysAtTheEntityWithVolumeAndPitchOne() {
        var level = new Level();
        var entity = new Entity();
        entity.setPos(1, 2, 3);
        var sound = BuiltInRegistries.SOUND_EVENT.get(id("basic_flute_attack"));
        SoundHelper.playSoundEvent(level, entity, sound);
        assertEquals(List.of(new Level.PlayedSound(null, 1, 2, 3, sound, SoundSource.PLAYERS, 1, 1)), level.playedSounds);
    }

    @Test
    void clientSetupRegistersProjectileModelsAndOneRendererForAllArmor() {
        var notes = List.of("red_single_note", "blue_single_note", "grey_single_note", "red_double_note", "grey_double_note");
        assertEquals(notes.stream().map(note -> id("projectile/" + note)).toList(), CustomModels.modelIds);
        notes.forEach(note -> assertNotNull(getClass().getResource("/assets/bards/models/projectile/" + note + ".json"), note));
        var renderer = AzArmorRendererRegistry.getOrNull(Armors.bardArmorSet_t1.head);
        Map.of("bard_armor_t1", Armors.bardArmorSet_t1, "bard_armor_t2", Armors.bardArmorSet_t2).forEach((tier, set) -> {
            for (var piece : List.of(set.head, set.chest, set.legs, set.feet)) {
                assertSame(renderer, AzArmorRendererRegistry.getOrNull(piece));
                var stack = new ItemStack(piece);
                assertEquals(id("textures/armor/" + tier + ".png"), renderer.getTextureLocation(null, stack));
                assertEquals(id("geo/bards_armor.geo.json"), renderer.getModelLocation(null, stack));
            }
            assertNotNull(getClass().getResource("/assets/bards/textures/armor/" + tier + ".png"), tier);
        });
        assertNotNull(getClass().getResource("/assets/bards/geo/bards_armor.geo.json"));
    }

    @Test
    void textureFromGivesTierOneForANullOrOtherStack() {
        var tierOne = id("textures/armor/bard_armor_t1.png");
        assertEquals(tierOne, BardsArmorModel.textureFrom(null));
        assertEquals(tierOne, BardsArmorModel.textureFrom(new ItemStack(ModFlutes.IRON_FLUTE.item())));
    }

    @Test
    void repeatedRegisterEventsRegisterNothingTwice() {
        var sizes = StandInLoader.REGISTRIES.stream().map(registry -> registry.keySet().size()).toList();
        StandInLoader.registerAll(bus);
        assertEquals(sizes, StandInLoader.REGISTRIES.stream().map(registry -> registry.keySet().size()).toList());
    }
}
