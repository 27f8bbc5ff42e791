// The host's part: loads the mod as Fabric does, runs its jobs in the stand-in world and prints the outcome.
import com.example.config.ModConfig;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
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
import net.minecraft.world.phys.Vec3;

public class HostExample {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        // A fresh game directory, so the mod writes its default config.
        Path configFile = loader.getConfigDir().resolve("photophobicmobs.json");
        Files.deleteIfExists(configFile);
        // Main entrypoints run before client ones, each built from the fabric.mod.json files on
        // the class path. Both must run before any mob is added, because a mob's light goal comes
        // from ENTITY_LOAD, which addFreshEntity fires at once.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        ServerLevel level = new ServerLevel();
        // 18000 is midnight in Minecraft's day count; the tests show a spider is lured to light at
        // this time but not at 6000.
        level.setDayTime(18000);
        level.setBlockAndUpdate(new BlockPos(0, 64, 0), Blocks.TORCH.defaultBlockState());
        Mob[] mobs = {new Zombie(level), new Creeper(level), new Spider(level)};
        // Starts pair with mobs by index. The zombie is two blocks east of the torch's centre at
        // (0.5, 64, 0.5), the creeper twelve blocks east and the spider twelve blocks north. At
        // these spacings the tests see a zombie flee and a creeper or night-time spider walk to
        // the light.
        Vec3[] starts = {new Vec3(2.5, 64, 0.5), new Vec3(12.5, 64, 0.5), new Vec3(0.5, 64, -11.5)};
        for (int i = 0; i < mobs.length; i++) {
            mobs[i].setPos(starts[i].x, starts[i].y, starts[i].z);
            level.addFreshEntity(mobs[i]);
        }
        // 100 ticks are five seconds at Minecraft's 20 ticks a second, the same count the tests
        // use for a full flee or lure.
        for (int tick = 0; tick < 100; tick++) level.tick();
        System.out.println("Night, a torch at (0, 64, 0), 100 ticks:");
        for (int i = 0; i < mobs.length; i++) {
            // Block light is read at the mob's final block position, floored from its coordinates;
            // for the zombie the tests expect at most the flee threshold minus 2.
            System.out.printf("  %s: %s -> %s, block light there %d%n", mobs[i].getClass().getSimpleName(), starts[i], mobs[i].position(),
                    level.getBrightness(LightLayer.BLOCK, mobs[i].blockPosition()));
        }

        Player player = new Player(level);
        player.setPos(0.5, 64, 30.5);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TORCH));
        Zombie zombie = new Zombie(level);
        zombie.setPos(2.5, 64, 30.5);
        level.addFreshEntity(zombie);
        // This is the tests' torch-hit layout moved to z 30.5, two blocks apart along x. With
        // repel on, as the freshly written default config has it, the tests see a push of 0.7 away
        // and 0.2 up and Weakness for 40 ticks at amplifier 1.
        player.attack(zombie);
        var weakness = zombie.getEffect(MobEffects.WEAKNESS);
        System.out.printf("A player at %s hits a zombie at %s with a torch: push %s, Weakness %d ticks at amplifier %d, now heading to %s%n",
                player.position(), zombie.position(), zombie.getDeltaMovement(), weakness.getDuration(), weakness.getAmplifier(), zombie.getNavigation().getTargetPos());

        var dispatcher = new CommandDispatcher<FabricClientCommandSource>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        // The source is null. The command only queues the screen change on the client, so nothing
        // is open until the queue runs below.
        dispatcher.execute("photophobicconfig", null);
        Minecraft client = Minecraft.getInstance();
        client.runAllTasks();
        System.out.println("/photophobicconfig opens \"" + client.screen.getTitle().getString() + "\":");
        // Buttons print in the order the screen added them, and the indices below rely on that
        // order: 2 toggles enableTorchRepel and 4 is Tamam.
        client.screen.children().forEach(button -> System.out.println("  [" + button.getMessage().getString() + "]"));
        var repel = client.screen.children().get(2);
        repel.onPress();
        // ModConfig.load() rereads the file, so this shows the press was saved to disk, not just
        // changed in memory.
        System.out.println("Pressed: [" + repel.getMessage().getString() + "], enableTorchRepel in " + configFile + ": " + ModConfig.load().enableTorchRepel);
        client.screen.children().get(4).onPress();
        // As in the tests, Tamam leaves no screen open, so this prints null.
        System.out.println("Pressed [Tamam]: the open screen is now " + client.screen);
    }
}
