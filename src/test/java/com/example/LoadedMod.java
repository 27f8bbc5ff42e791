package com.example;

import com.example.config.ModConfig;

import java.lang.reflect.Field;
import java.util.function.Function;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Loads the mod once per test run, as Fabric does, and builds the worlds that the tests drive. */
final class LoadedMod {
    static {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }

    static ServerLevel level(long dayTime) {
        ServerLevel level = new ServerLevel();
        level.setDayTime(dayTime);
        return level;
    }

    static <T extends Entity> T add(ServerLevel level, Function<Level, T> type, double x, double y, double z) {
        T entity = type.apply(level);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** Puts the shared config back to its defaults, in memory and on disk. */
    static void resetConfig() throws IllegalAccessException {
        ModConfig defaults = new ModConfig();
        for (Field field : ModConfig.class.getFields()) field.set(ModConfig.get(), field.get(defaults));
        ModConfig.get().save();
    }
}
