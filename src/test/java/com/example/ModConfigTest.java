/*
 * These tests check how ModConfig reads and writes photophobicmobs.json: defaults when the file is
 * missing or isn't JSON, defaults kept for missing fields, and an empty list for a null one. They
 * also check that the client command opens a screen whose toggles save at once. Configs are
 * compared through Gson's JSON, so they match only when every serialised field does.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.*;

import com.example.client.ModConfigScreen;
import com.example.config.ModConfig;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

import org.junit.jupiter.api.Test;

class ModConfigTest extends LoadedModTest {
    private static final Gson GSON = new Gson();
    /**
     * Built once from a fresh ModConfig, the same defaults the reset after each test writes back.
     */
    private static final String DEFAULTS = GSON.toJson(new ModConfig());

    private static ModConfig loadFrom(String text) throws Exception {
        // Overwrites the shared config file; the reset after each test rewrites it with the
        // defaults.
        Files.writeString(CONFIG_FILE, text);
        return ModConfig.load();
    }

    @Test
    void withNoFileLoadGivesTheDefaultsAndWritesThem() throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        assertEquals(DEFAULTS, GSON.toJson(ModConfig.load()));
        assertTrue(Files.exists(CONFIG_FILE));
    }

    @Test
    void fieldsMissingFromTheFileKeepTheirDefaultsAndANullListLoadsAsEmpty() throws Exception {
        // fleeMobIds is absent from the text and attractMobIds is null.
        ModConfig config = loadFrom("{\"fleeLightThreshold\": 3, \"attractMobIds\": null}");
        assertEquals(3, config.fleeLightThreshold);
        assertEquals(new ModConfig().fleeMobIds, config.fleeMobIds);
        // A null list in the file loads as an empty list, not null.
        assertEquals(List.of(), config.attractMobIds);
    }

    @Test
    void fileThatIsNotJsonIsWrittenOverWithTheDefaults() throws Exception {
        assertEquals(DEFAULTS, GSON.toJson(loadFrom("not json")));
        // Reading the file back shows load also rewrote it, not only returned defaults.
        assertEquals(DEFAULTS, GSON.toJson(GSON.fromJson(Files.readString(CONFIG_FILE), ModConfig.class)));
    }

    @Test
    void commandOpensTheScreenWhoseTogglesSaveAndTamamGoesBack() throws Exception {
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        Minecraft client = Minecraft.getInstance();
        dispatcher.execute("photophobicconfig", null);
        client.setScreen(null); // as the chat screen closes after sending a command
        // The command queued the screen change, so the screen opens only now, after the chat
        // screen has closed.
        client.runAllTasks();
        Screen screen = assertInstanceOf(ModConfigScreen.class, client.screen);
        Button particles = screen.children().get(0);
        // Index 0 is the panic-particles toggle; one press flips the default true to false.
        particles.onPress();
        assertFalse(ModConfig.get().enablePanicParticles);
        assertEquals("Panik Parcaciklari: OFF", particles.getMessage().getString());
        // The check needs a space after the colon, so it depends on the saved file's layout as
        // well as its values.
        assertTrue(Files.readString(CONFIG_FILE).contains("\"enablePanicParticles\": false"));
        // Index 4 is Tamam.
        screen.children().get(4).onPress();
        assertNull(client.screen);
    }
}
