package com.example;

import com.example.config.ModConfig;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.AfterEach;

/** Loads the mod once per test run, as Fabric does; builds the worlds that the tests drive. */
abstract class LoadedModTest {
    /**
     * Relative to the working directory, so every test reads and writes the same file.
     */
    static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("photophobicmobs.json");

    static {
        // The static block runs once, when the class loads; running the entrypoints again would
        // register every listener twice.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    static <T extends Entity> T add(Level level, Function<Level, T> type, double x) {
        T entity = type.apply(level);
        // Same row and height as the torch at (0, 64, 0); x 2.5 is the middle of block 2.
        entity.setPos(x, 64, 0.5);
        level.addFreshEntity(entity);
        return entity;
    }

    /** An entity x blocks east of a torch, in a server level at the given time of day. */
    static <T extends Entity> T eastOfTorch(long dayTime, Function<Level, T> type, double x) {
        // A new level per call, so tests share no blocks or entities; only the config is shared.
        ServerLevel level = new ServerLevel();
        level.setDayTime(dayTime);
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.TORCH.defaultBlockState());
        return add(level, type, x);
    }

    /** Puts the shared config back to its defaults, in memory and on disk. */
    @AfterEach
    void putConfigBack() throws IllegalAccessException {
        ModConfig defaults = new ModConfig();
        // Only public fields are copied, each from fresh defaults, so no list is shared with an
        // earlier test.
        for (Field field : ModConfig.class.getFields()) field.set(ModConfig.get(), field.get(defaults));
        // Saving keeps the file in step for tests that read it.
        ModConfig.get().save();
    }
}
