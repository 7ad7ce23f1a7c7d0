/*
 * Loads the mod without running its events, then posts client setup first and captures what it
 * prints to standard error. After that it posts only the sound event's RegisterEvent, and then the
 * rest. The tests check that a setup run this early warns and leaves the armor without a renderer,
 * and that one RegisterEvent fills only its own registry.
 */
package net.caltavan.bards;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import mod.azure.azurelibarmor.common.render.armor.AzArmorRendererRegistry;
import net.caltavan.bards.item.armor.Armors;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.fml.StandInLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Client setup, then the sound event alone, come before the other RegisterEvents. */
class LoadOrderTest {
    @TempDir
    static Path dir;
    static String setupLog;
    static List<Integer> sizesAfterSoundEvent;

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("user.dir", dir.toString());
        // Unlike start, load posts no events, so the tests see the event order set up below.
        var bus = StandInLoader.load(BardsMod.class.getName(), BardsModClient.class.getName());
        var err = System.err;
        var log = new ByteArrayOutputStream();
        // The autoflush PrintStream sends each line into log; the finally block restores the real
        // stderr even if setup throws.
        System.setErr(new PrintStream(log, true));
        try {
            bus.post(new FMLClientSetupEvent());
        } finally {
            System.setErr(err);
        }
        setupLog = log.toString();
        bus.post(new RegisterEvent(BuiltInRegistries.SOUND_EVENT));
        // A snapshot after that one event, before any other registry has been filled.
        sizesAfterSoundEvent = FirstStartTest.sizes();
        // The rest of the register events run now, so the armor sets exist by the time the tests
        // read them.
        StandInLoader.registerAll(bus);
    }

    @Test
    void clientSetupBeforeItemRegistrationWarnsAndRegistersNoRenderer() {
        assertTrue(setupLog.contains("Armor sets not registered yet"), setupLog);
        // registerAll has run by now, so the set exists, yet registering the items later did not
        // add a renderer.
        assertNotNull(Armors.bardArmorSet_t1);
        assertNull(AzArmorRendererRegistry.getOrNull(Armors.bardArmorSet_t1.head));
    }

    @Test
    void aRegisterEventRegistersOnlyIntoItsOwnRegistry() {
        // Five sounds in the first registry, and nothing in the other four.
        assertEquals(List.of(5, 0, 0, 0, 0), sizesAfterSoundEvent);
    }
}
