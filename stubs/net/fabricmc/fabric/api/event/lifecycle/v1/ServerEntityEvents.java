// Stand-in for Fabric API's server entity events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public final class ServerEntityEvents {
    /**
     * Fabric API also has ENTITY_UNLOAD, which this stub lacks.
     */
    public static final Event<Load> ENTITY_LOAD = new Event<>(listeners -> (entity, level) -> listeners.forEach(listener -> listener.onLoad(entity, level)));

    public interface Load {
        void onLoad(Entity entity, ServerLevel level);
    }
}
