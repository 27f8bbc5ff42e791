// The host's part: loads the mod through fabric.mod.json as Fabric does, runs each job in the stand-in world
// (stubs/) and prints what the mod's code made of it.
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;

public class HostExample {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        // A fresh game directory, so the mod writes its default config.
        Path configFile = loader.getConfigDir().resolve("photophobicmobs.json");
        Files.deleteIfExists(configFile);
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        ServerLevel level = new ServerLevel();
        level.setDayTime(18000);
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.TORCH.defaultBlockState());
        Mob[] mobs = {new Zombie(level), new Creeper(level), new Spider(level)};
        mobs[0].setPos(2.5, 64, 0.5);
        mobs[1].setPos(12.5, 64, 0.5);
        mobs[2].setPos(0.5, 64, -11.5);
        String[] starts = new String[mobs.length];
        for (int i = 0; i < mobs.length; i++) {
            level.addFreshEntity(mobs[i]);
            starts[i] = where(mobs[i]);
        }
        for (int tick = 0; tick < 100; tick++) level.tick();
        System.out.println("Night, a torch at (0, 64, 0), 100 ticks:");
        for (int i = 0; i < mobs.length; i++) System.out.println("  " + mobs[i].getClass().getSimpleName() + ": " + starts[i] + " -> " + where(mobs[i]));

        Player player = new Player(level);
        player.setPos(0.5, 64, 30.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
        Zombie zombie = new Zombie(level);
        zombie.setPos(2.5, 64, 30.5);
        level.addFreshEntity(zombie);
        player.attack(zombie);
        MobEffectInstance weakness = zombie.getEffect(MobEffects.WEAKNESS);
        System.out.printf("A player at %s hits a zombie at %s with a torch: push %s, Weakness %d ticks at amplifier %d, now heading to %s%n",
                player.position(), zombie.position(), zombie.getDeltaMovement(), weakness.getDuration(), weakness.getAmplifier(), zombie.getNavigation().getTargetPos());

        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        dispatcher.execute("photophobicconfig", null);
        Minecraft client = Minecraft.getInstance();
        client.runAllTasks();
        System.out.println("/photophobicconfig opens \"" + client.screen.getTitle().getString() + "\":");
        client.screen.children().forEach(button -> System.out.println("  [" + button.getMessage().getString() + "]"));
        Button repel = client.screen.children().get(2);
        repel.onPress();
        System.out.println("Pressed: [" + repel.getMessage().getString() + "], enableTorchRepel in " + configFile + ": "
                + JsonParser.parseString(Files.readString(configFile)).getAsJsonObject().get("enableTorchRepel"));
        client.screen.children().get(4).onPress();
        System.out.println("Pressed [Tamam]: the open screen is now " + client.screen);
    }

    private static String where(Mob mob) {
        return mob.position() + " (block light " + mob.level().getBrightness(LightLayer.BLOCK, mob.blockPosition()) + ")";
    }
}
