/*
 * Builds a settings screen whose four toggle buttons each flip one boolean on the shared ModConfig
 * instance, update their own label and write the file at once, plus a "Tamam" button that returns
 * to the screen passed in. Every label is built from the current config values inside init, so
 * widgets rebuilt later show the saved state.
 */
package com.example.client;

import com.example.config.ModConfig;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModConfigScreen extends Screen {
    private final Screen parent;

    public ModConfigScreen(Screen parent) {
        super(Component.literal("Photophobic Mobs Configuration"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        ModConfig config = ModConfig.get();
        // Toggles sit 24 pixels apart (20 high plus a 4 pixel gap), and the last button gets a
        // wider gap; for a height of 240, startY is 60, the toggles land at 60, 84, 108 and 132,
        // and "Tamam" at 170.
        int startY = this.height / 4;
        
        // The x of width / 2 - 100 centers each 200-pixel-wide button.
        this.addRenderableWidget(Button.builder(Component.literal("Panik Parcaciklari: " + (config.enablePanicParticles ? "ON" : "OFF")), button -> {
            config.enablePanicParticles = !config.enablePanicParticles;
            // The label is fixed when the button is built, so it must be set again after the flip
            // or it would show the old state.
            button.setMessage(Component.literal("Panik Parcaciklari: " + (config.enablePanicParticles ? "ON" : "OFF")));
            // Saving on every click persists the change even if the screen is left some other way
            // than "Tamam".
            config.save();
        }).bounds(this.width / 2 - 100, startY, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Panik Hiz Bonusu: " + (config.enablePanicSpeedBoost ? "ON" : "OFF")), button -> {
            config.enablePanicSpeedBoost = !config.enablePanicSpeedBoost;
            button.setMessage(Component.literal("Panik Hiz Bonusu: " + (config.enablePanicSpeedBoost ? "ON" : "OFF")));
            config.save();
        }).bounds(this.width / 2 - 100, startY + 24, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Mesaleyle Puskurtme: " + (config.enableTorchRepel ? "ON" : "OFF")), button -> {
            config.enableTorchRepel = !config.enableTorchRepel;
            button.setMessage(Component.literal("Mesaleyle Puskurtme: " + (config.enableTorchRepel ? "ON" : "OFF")));
            config.save();
        }).bounds(this.width / 2 - 100, startY + 48, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Ates/Lavdan Kacma: " + (config.fleeFromFireAndLava ? "ON" : "OFF")), button -> {
            config.fleeFromFireAndLava = !config.fleeFromFireAndLava;
            button.setMessage(Component.literal("Ates/Lavdan Kacma: " + (config.fleeFromFireAndLava ? "ON" : "OFF")));
            config.save();
        }).bounds(this.width / 2 - 100, startY + 72, 200, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Tamam"), button -> {
            // The parent is whatever screen was current when this one was made and may be null,
            // which setScreen takes as closing all screens.
            this.minecraft.setScreen(this.parent);
        }).bounds(this.width / 2 - 100, startY + 110, 200, 20).build());
    }
}
