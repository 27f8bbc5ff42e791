/*
 * Holds the mod's settings as public fields with defaults, shared through one lazily created
 * instance and stored as pretty-printed JSON in the loader's config directory. load reads the
 * file, replaces null lists with empty ones, and otherwise falls back to defaults that it writes
 * straight back to disk. Callers change fields on the instance from get and then call save, which
 * rewrites the whole file.
 */
package com.example.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads, so the config directory is fixed from then on.
     */
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("photophobicmobs.json");

    public int fleeLightThreshold = 10;
    public int attractLightThreshold = 5;
    public int searchRadius = 15;
    public double fleeHeldLightRadius = 6.0;
    public double fleeDroppedItemRadius = 6.0;
    public double fleeSpeed = 1.25;
    public double attractSpeed = 1.0;
    public boolean spiderNightOnly = true;
    public boolean enablePanicParticles = true;
    public boolean enablePanicSpeedBoost = true;
    public boolean enableTorchRepel = true;
    public boolean fleeFromFireAndLava = true;

    /**
     * Copied into an ArrayList because List.of is immutable, and the lists may need to be edited
     * after loading.
     */
    public List<String> fleeMobIds = new ArrayList<>(List.of(
            "minecraft:zombie", "minecraft:skeleton", "minecraft:phantom",
            "minecraft:husk", "minecraft:stray", "minecraft:drowned",
            "minecraft:zombified_piglin"
    ));

    public List<String> attractMobIds = new ArrayList<>(List.of(
            "minecraft:creeper", "minecraft:spider", "minecraft:cave_spider"
    ));

    public List<String> lightItemIds = new ArrayList<>(List.of(
            "minecraft:torch", "minecraft:soul_torch", "minecraft:lantern",
            "minecraft:soul_lantern", "minecraft:glowstone", "minecraft:sea_lantern",
            "minecraft:shroomlight", "minecraft:jack_o_lantern", "minecraft:campfire",
            "minecraft:soul_campfire", "minecraft:ochre_froglight", 
            "minecraft:pearlescent_froglight", "minecraft:verdant_froglight"
    ));

    private static ModConfig INSTANCE;

    /**
     * Loads only on the first call; later edits to the file are not re-read, and a direct call to
     * load returns a separate instance without replacing this one.
     */
    public static ModConfig get() {
        if (INSTANCE == null) {
            INSTANCE = load();
        }
        return INSTANCE;
    }

    public static ModConfig load() {
        File file = CONFIG_PATH.toFile();
        if (file.exists()) {
            try (FileReader reader = new FileReader(file)) {
                // Gson builds the object through the no-argument constructor, so keys absent from
                // the file keep the field defaults.
                ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
                // fromJson gives null for an empty file, which falls through to defaults.
                if (loaded != null) {
                    // A JSON null for a list would otherwise leave the field null for callers that
                    // iterate it.
                    if (loaded.fleeMobIds == null) loaded.fleeMobIds = new ArrayList<>();
                    if (loaded.attractMobIds == null) loaded.attractMobIds = new ArrayList<>();
                    if (loaded.lightItemIds == null) loaded.lightItemIds = new ArrayList<>();
                    return loaded;
                }
            } catch (Exception e) {
                // Malformed JSON or a read error also falls through, so the unreadable file is
                // overwritten with defaults below.
                e.printStackTrace();
            }
        }
        
        ModConfig defaultConfig = new ModConfig();
        defaultConfig.save();
        return defaultConfig;
    }

    public void save() {
        File file = CONFIG_PATH.toFile();
        // FileWriter truncates the existing file; a write failure is only printed, leaving the
        // in-memory values unchanged.
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(this, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
