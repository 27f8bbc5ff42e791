// Stand-in for Minecraft's built-in registries; EntityType and Items register into them.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public final class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();

    public static class Registry<T> {
        private final Map<T, Identifier> keys = new HashMap<>();

        public <V extends T> V register(String path, V value) {
            keys.put(value, Identifier.fromNamespaceAndPath("minecraft", path));
            return value;
        }

        /**
         * An unregistered value gives null here, where Minecraft's defaulted item and entity type
         * registries give their default key.
         */
        public Identifier getKey(T value) {
            return keys.get(value);
        }
    }
}
