// Stand-in for Minecraft's server level; it keeps the particles sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<ParticleTypes> sentParticles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        super.addFreshEntity(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    /**
     * Records the type and returns count; Minecraft sends to players and returns how many received
     * it.
     */
    public int sendParticles(ParticleTypes type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(type);
        return count;
    }
}
