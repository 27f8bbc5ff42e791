// Stand-in for Minecraft's client: the open screen and the client thread's tasks.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** An 854×480 window at GUI scale 2. */
    private static final int GUI_WIDTH = 427, GUI_HEIGHT = 240;
    public Screen screen;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        // Null leaves no screen here, whereas Minecraft with no world open shows the title screen
        // instead.
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void schedule(Runnable task) {
        tasks.add(task);
    }

    public void runAllTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }
}
