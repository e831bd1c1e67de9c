// Stand-in for Minecraft's game client: holds the player, world, window, toasts and screen, and ticks.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    public class_746 field_1724 = new class_746();
    public class_638 field_1687;
    public class_437 screen;
    private final class_1041 window = new class_1041();
    private final class_374 toastManager = new class_374();

    public class_1041 method_22683() {
        return window;
    }

    public class_374 method_1566() {
        return toastManager;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 854, 480);
        }
    }

    /** Runs every END_CLIENT_TICK listener with this client. */
    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) {
            listener.onEndTick(this);
        }
    }
}
