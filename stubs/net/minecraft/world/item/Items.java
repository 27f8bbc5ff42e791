// Stand-in for Minecraft's items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;

public final class Items {
    /**
     * Plain Items here, while the game's torch and lantern are block items.
     */
    public static final Item TORCH = BuiltInRegistries.ITEM.register("torch", new Item());
    public static final Item LANTERN = BuiltInRegistries.ITEM.register("lantern", new Item());
    public static final Item STICK = BuiltInRegistries.ITEM.register("stick", new Item());
}
