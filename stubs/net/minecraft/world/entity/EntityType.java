// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;

public final class EntityType {
    public static final EntityType ZOMBIE = register("zombie");
    public static final EntityType CREEPER = register("creeper");
    public static final EntityType SPIDER = register("spider");
    public static final EntityType PLAYER = register("player");
    public static final EntityType ITEM = register("item");

    private static EntityType register(String path) {
        return BuiltInRegistries.ENTITY_TYPE.register(path, new EntityType());
    }
}
