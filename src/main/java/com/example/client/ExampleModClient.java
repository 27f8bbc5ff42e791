package com.example.client;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;

public class ExampleModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Registers a client-side command, so it runs without the server.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(LiteralArgumentBuilder.<FabricClientCommandSource>literal("photophobicconfig")
                .executes(context -> {
                    Minecraft client = Minecraft.getInstance();
                    // Sets the screen through client.schedule so the switch runs on the client
                    // thread after command dispatch and the chat screen's closing; the screen open
                    // then becomes the parent that "Tamam" returns to.
                    client.schedule(() -> client.setScreen(new ModConfigScreen(client.screen)));
                    // Returning 1 tells Brigadier the command succeeded.
                    return 1;
                }));
        });
    }
}
