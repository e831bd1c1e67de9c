/*
 * Registers two client key bindings and checks them at the end of every client tick. One binding
 * cycles a chosen target dimension and reports it in a player message. The other reads the
 * player's block position, rescales it from the dimension the player is in to the chosen one,
 * formats it through the shared CONFIG and puts it on the clipboard. On each tick where field_1687
 * is set, the player's own dimension is re-derived from its identifier path before any key is
 * handled. Clipboard writing goes through GLFW first and falls back to an OS command only if that
 * call throws; results are shown as a toast and, on success, also as a chat line.
 */
package de.zaltanex.ahCopycoords;

import de.zaltanex.ahCopycoords.config.AhCopyCoordsConfig;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_370;

import org.lwjgl.glfw.GLFW;

public class AhCopyCoords implements ClientModInitializer {
    /**
     * Both bindings are assigned once in onInitializeClient and only read afterwards from the tick
     * handler.
     */
    private static class_304 keyBindingCopy;
    private static class_304 keyBindingDimension;

    /**
     * Set to 60 after each copy attempt and counted down by one per tick while showingMessage is
     * true; reaching 0 clears showingMessage.
     */
    private int messageTimer = 0;
    /**
     * Holds the last formatted string, whether or not the clipboard write succeeded.
     */
    private String lastCoordinates = "";
    private boolean showingMessage = false;

    /**
     * Stays null until onInitializeClient loads it; the copy handler and the Mod Menu factory both
     * read this one instance.
     */
    public static AhCopyCoordsConfig CONFIG;

    // Dimensions with their display colours
    private enum Dimension {
        /**
         * The cycle in cycleDimension is written out case by case, so reordering these constants
         * does not change the cycling order.
         */
        OVERWORLD("Overworld", "§a§l", "§a"),
        NETHER("Nether", "§c§l", "§c"),
        END("End", "§d§l", "§d");

        private final String name;
        private final String colorCode;
        private final String lightColorCode;

        Dimension(String name, String colorCode, String lightColorCode) {
            this.name = name;
            this.colorCode = colorCode;
            this.lightColorCode = lightColorCode;
        }

        public String getName() {
            return name;
        }
        /**
         * The trailing §r ends the formatting so any text appended after the name is not colored.
         */
        public String getColoredName() { return colorCode + name + "§r"; }
        public String getDimensionMessage(){ return "§eCurrent Dimension: §r" + getColoredName(); }
    }

    /**
     * The target dimension picked with the dimension key; it starts as Overworld and changes only
     * in cycleDimension.
     */
    private Dimension currentDimension = Dimension.OVERWORLD; // Default alt dimension
    /**
     * Refreshed each tick, so it holds the value from the last tick on which field_1687 was
     * non-null.
     */
    private Dimension playerActualDimension = Dimension.OVERWORLD; // Aktuelle dimension des players

    @Override
    public void onInitializeClient() {
        // Lade Config
        CONFIG = AhCopyCoordsConfig.load();

        // Both bindings below receive this one category object, built from the strings
        // "ahcopycoords" and "general".
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("ahcopycoords", "general"));

        // Register key binding
        keyBindingCopy = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ahcopycoords.copy", // The translation key
                class_3675.class_307.field_1668,   // Keyboard type
                GLFW.GLFW_KEY_LEFT_ALT,  // Default key (Left Alt)
                category          // Category
        ));

        // Registered like the copy binding but with N as the default key; pressing it cycles the
        // target instead of copying.
        keyBindingDimension = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.ahcopycoords.dimension",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_N, // Default key (N)
                category
        ));

        // Register tick handler for key presses
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Check if player exists
            if (client.field_1724 != null) {
                // Without a level the previous playerActualDimension is kept, and the key handling
                // below still runs with that last known value.
                if(client.field_1687 != null){
                    // Substring matching on the identifier path: a path containing "nether" maps
                    // to NETHER, otherwise one containing "end" maps to END, and anything else
                    // counts as Overworld. The nether test comes first, so a path holding both
                    // words is treated as Nether.
                    if(client.field_1687.method_27983().method_29177().method_12832().contains("nether")){
                        playerActualDimension = Dimension.NETHER;
                    }else if(client.field_1687.method_27983().method_29177().method_12832().contains("end")){
                        playerActualDimension = Dimension.END;
                    }else {
                        playerActualDimension = Dimension.OVERWORLD;
                    }
                }

                // Handled before the copy key, so if both fire in the same tick the copied
                // coordinates already use the newly cycled target.
                if(keyBindingDimension.method_1436()){
                    cycleDimension();
                    client.field_1724.method_7353(class_2561.method_43470(currentDimension.getDimensionMessage()), true);
                }

                // Check if bindings were pressed
                if (keyBindingCopy.method_1436()) {
                    // Get player position
                    double x = client.field_1724.method_23317();
                    double y = client.field_1724.method_23318();
                    double z = client.field_1724.method_23321();

                    // Round to block coordinates
                    int blockX = (int) Math.floor(x);
                    // Flooring instead of a plain cast keeps negative positions on the right
                    // block: x = -0.5 floors to -1, while (int) alone would give 0.
                    int blockY = (int) Math.floor(y);
                    int blockZ = (int) Math.floor(z);

                    // Convert coordinates based on current to desired dimension
                    int[] convertedCoords = convertCoordinates(blockX, blockY, blockZ, playerActualDimension, currentDimension);

                    // Format and copy coordinates using config
                    lastCoordinates = CONFIG.formatCoordinates(convertedCoords[0], convertedCoords[1], convertedCoords[2]);

                    // GLFW Clipboard in allen dimensionen möglich
                    boolean success = copyToClipboardGLFW(lastCoordinates, client.method_22683().method_4490());

                    // On success the same formatted string goes to a toast titled with the
                    // target's plain name and to a chat line; on failure only an error toast
                    // appears, with no chat message.
                    if (success) {
                        // Show a toast notification
                        showToast(client, currentDimension.getName() + " Coords copied", lastCoordinates);
                        // Zusätzlich als chat message anzeigen
                        client.field_1724.method_7353(class_2561.method_43470("§a" + currentDimension.getName() + " Coords copied: §f" + lastCoordinates), false);
                    } else {
                        showToast(client, "Fehler beim Kopieren", "Konnte Koordinaten nicht kopieren");
                    }

                    // Restarted on every copy attempt, successful or not, so a second press within
                    // 60 ticks resets the countdown.
                    messageTimer = 60;
                    showingMessage = true;
                }

                // Timer für Nachricht
                if (showingMessage && messageTimer > 0) {
                    messageTimer--;
                    if (messageTimer <= 0) {
                        showingMessage = false;
                    }
                }
            }
        });
    }

    /**
     * Steps the target one place per press regardless of where the player is; three presses return
     * to the starting dimension.
     */
    private void cycleDimension() {
        // Cycle through dimensions: Overworld -> Nether -> End -> Overworld...
        switch (currentDimension) {
            case OVERWORLD -> currentDimension = Dimension.NETHER;
            case NETHER -> currentDimension = Dimension.END;
            case END -> currentDimension = Dimension.OVERWORLD;
        }
    }

    /**
     * Converts through Overworld scale as a pivot: source coordinates are first scaled up to
     * Overworld units, then scaled down for the target, and only x and z change. Example: a player
     * in the Nether at x 12, z -3 targeting Overworld gets 96 and -24, while targeting Nether
     * gives back 12 and -3. End and Overworld share one scale, so End to Overworld returns the
     * input unchanged.
     */
    private int[] convertCoordinates(int x, int y, int z, Dimension fromDimension, Dimension toDimension) {
        int[] converted = new int[3];

        // Examine the input of the dimension and convert it to overworld first
        int[] overworldCoords = new int[3];

        // Convert all inputs to Overworld coordinates first
        switch (fromDimension) {
            case OVERWORLD -> {
                // Overworld is basis
                overworldCoords[0] = x;
                overworldCoords[1] = y;
                overworldCoords[2] = z;
            }
            case NETHER -> {
                // Nether -> Overworld (*8)
                overworldCoords[0] = x * 8;
                overworldCoords[1] = y; // More or less
                overworldCoords[2] = z * 8;
            }
            case END -> {
                // End uses the same scale as the overworld
                overworldCoords[0] = x;
                overworldCoords[1] = y;
                overworldCoords[2] = z;
            }
        }

        // Convert to the target dimension out of Overworld coords
        switch (toDimension) {
            case OVERWORLD -> {
                converted[0] = overworldCoords[0];
                converted[1] = overworldCoords[1];
                converted[2] = overworldCoords[2];
            }
            case NETHER -> {
                // Floor division rounds down: Overworld x 100 gives 12, 7 gives 0, and -1 gives -1.
                converted[0] = Math.floorDiv(overworldCoords[0], 8);
                converted[1] = overworldCoords[1]; // More or less
                // Negative values also round down: Overworld z -9 gives -2, where plain integer
                // division would give -1.
                converted[2] = Math.floorDiv(overworldCoords[2], 8);
            }
            case END -> {
                converted[0] = overworldCoords[0];
                converted[1] = overworldCoords[1];
                converted[2] = overworldCoords[2];
            }
        }

        return converted;
    }

    /**
     * Wraps both strings as literal text and hands them, with the fixed type field_47588 and the
     * object from client.method_1566(), to class_370.method_1990.
     */
    private void showToast(class_310 client, String title, String description) {
        class_370.method_1990(
                client.method_1566(),
                class_370.class_9037.field_47588,
                class_2561.method_43470(title),
                class_2561.method_43470(description)
        );
    }

    /**
     * Kopiert Text mit GLFW in die Zwischenablage
     */
    private boolean copyToClipboardGLFW(String text, long windowHandle) {
        // Returns true as soon as the GLFW call returns without throwing; the OS fallback runs
        // only when that call throws.
        try {
            // GLFW Method to copy with windowhandle
            GLFW.glfwSetClipboardString(windowHandle, text);
            return true;
        } catch (Exception e) {
            System.err.println("GLFW Clipboard error: " + e.getMessage());

            // Als Fallback: versuche es mit Systembefehlen für die jeweilige OS
            // Der Text wird über stdin übergeben, nicht über eine Shell
            try {
                // The OS is picked by substring of the lower-cased os.name, testing mac, then win,
                // then the Linux patterns; an OS matching none falls through to return false.
                String os = System.getProperty("os.name").toLowerCase();
                if (os.contains("mac")) {
                    // macOS: pbcopy
                    ProcessBuilder pb = new ProcessBuilder("pbcopy");
                    Process process = pb.start();
                    // The try-with-resources closes stdin before waitFor, giving the command end
                    // of input; waiting with the stream still open could block while the command
                    // expects more data.
                    try (OutputStream out = process.getOutputStream()) {
                        out.write(text.getBytes(StandardCharsets.UTF_8));
                    }
                    // Exit code 0 is the only result treated as success.
                    int exitCode = process.waitFor();
                    return exitCode == 0;
                } else if (os.contains("win")) {
                    // Windows: clip
                    ProcessBuilder pb = new ProcessBuilder("clip");
                    Process process = pb.start();
                    try (OutputStream out = process.getOutputStream()) {
                        out.write(text.getBytes(StandardCharsets.UTF_8));
                    }
                    int exitCode = process.waitFor();
                    return exitCode == 0;
                } else if (os.contains("linux") || os.contains("nix") || os.contains("nux")) {
                    // Linux: xclip must exist
                    ProcessBuilder pb = new ProcessBuilder("xclip", "-selection", "clipboard");
                    Process process = pb.start();
                    try (OutputStream out = process.getOutputStream()) {
                        out.write(text.getBytes(StandardCharsets.UTF_8));
                    }
                    int exitCode = process.waitFor();
                    return exitCode == 0;
                }
            } catch (Exception ex) {
                // Any failure while starting the command, writing to it or waiting lands here, and
                // the method then returns false.
                System.err.println("Native clipboard fallback error: " + ex.getMessage());
            }

            return false;
        }
    }
}
