/*
 * Drives the mod through the stub client: a test sets the world and position, counts key presses,
 * runs one tick, then reads the clipboard, toasts, chat and action bar. The client and the mod are
 * set up once per class, so the target dimension and the saved format carry over between tests;
 * restore resets both after each test. N steps the target through Nether, End and Overworld, and
 * Left Alt copies.
 */
package de.zaltanex.ahCopycoords;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;

import de.zaltanex.ahCopycoords.config.AhCopyCoordsConfig;
import de.zaltanex.ahCopycoords.config.AhCopyCoordsModMenuIntegration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_370;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_638;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AhCopyCoordsTest {
    private static final class_310 client = new class_310();

    @BeforeAll
    static void startClient() {
        new AhCopyCoords().onInitializeClient();
    }

    @AfterEach
    void restore() {
        target("Overworld");
        AhCopyCoords.CONFIG.setCoordinateFormat("%x %y %z");
    }

    private static void at(String dimension, double x, double y, double z) {
        client.field_1687 = dimension == null ? null : new class_638(new class_5321(class_2960.method_60655("minecraft", dimension)));
        client.field_1724.x = x;
        client.field_1724.y = y;
        client.field_1724.z = z;
    }

    private static void press(int... keys) {
        for (int key : keys) {
            class_304.press(key);
        }
        // Presses are only counted until this tick, so N and Left Alt pressed together both take
        // effect in it, as one test relies on.
        client.tick();
    }

    private static String copy() {
        press(GLFW.GLFW_KEY_LEFT_ALT);
        return GLFW.glfwGetClipboardString(client.method_22683().method_4490());
    }

    private static String lastActionBar() {
        List<String> messages = client.field_1724.actionBar;
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }

    private static void target(String dimension) {
        // At most three presses, one full cycle, stopping once the latest action-bar message names
        // the wanted dimension.
        for (int i = 0; i < 3 && !lastActionBar().contains(dimension); i++) {
            press(GLFW.GLFW_KEY_N);
        }
    }

    @Test
    void copyPutsConvertedPositionOnClipboardWithToastAndChat() {
        at("the_nether", 10.7, 70.2, -2.5);
        // The position is floored before multiplying by 8: 10.7 gives 10, so 80, and -2.5 gives
        // -3, so -24; y 70.2 only loses its fraction.
        assertEquals("80 70 -24", copy());
        List<class_370> toasts = client.method_1566().toasts;
        class_370 toast = toasts.get(toasts.size() - 1);
        assertEquals("Overworld Coords copied", toast.title.toString());
        assertEquals("80 70 -24", toast.description.toString());
        List<String> chat = client.field_1724.chat;
        assertEquals("§aOverworld Coords copied: §f80 70 -24", chat.get(chat.size() - 1));
    }

    @Test
    void dimensionKeyCyclesTargetBeforeCopy() {
        for (String name : new String[] {"Nether", "End", "Overworld"}) {
            press(GLFW.GLFW_KEY_N);
            assertTrue(lastActionBar().endsWith(name + "§r"), lastActionBar());
        }
        at("overworld", 100, 64, 7);
        // After the loop the target is Overworld again, so N moves it to Nether before Alt copies:
        // 100/8 = 12.5 floors to 12 and 7/8 to 0.
        press(GLFW.GLFW_KEY_N, GLFW.GLFW_KEY_LEFT_ALT);
        assertEquals("12 64 0", GLFW.glfwGetClipboardString(client.method_22683().method_4490()));
    }

    @Test
    void conversionFollowsDetectedDimension() {
        target("Nether");
        at("overworld", 100, 64, 7);
        assertEquals("12 64 0", copy());
        at("overworld", -1, 64, -9);
        // Division rounds down, not toward zero: -1/8 gives -1 and -9/8 gives -2, where integer
        // division would give 0 and -1.
        assertEquals("-1 64 -2", copy());
        at("the_end", 100, 64, 7);
        // The End and an unknown dimension are divided by 8 just as the Overworld is.
        assertEquals("12 64 0", copy());
        client.field_1687 = new class_638(new class_5321(class_2960.method_60655("other", "mines")));
        assertEquals("12 64 0", copy());

        target("Overworld");
        at("the_nether", 10, 64, 7);
        copy();
        at(null, 10, 64, 7);
        // After an unchecked Nether copy, a copy with no world still multiplies by 8: 10 gives 80,
        // 7 gives 56.
        assertEquals("80 64 56", copy());
    }

    @Test
    void settingsScreenPreviewsSavesAndCancels() {
        class_437 parent = new class_437(class_2561.method_43470("Mods"));
        ConfigScreenFactory<?> factory = new AhCopyCoordsModMenuIntegration().getModConfigScreenFactory();
        client.method_1507(factory.create(parent));
        class_332 context = new class_332();
        // Rendering records each widget's text, so the preview of the sample 123, 64, -456 in the
        // default format shows among the drawn strings.
        client.screen.method_25394(context, 0, 0, 0);
        assertTrue(context.drawn.contains("Preview: 123 64 -456"));

        client.screen.widget(class_342.class, null).method_1852("%z;%x");
        client.screen.widget(class_4185.class, "Save").press();
        assertEquals("%z;%x", AhCopyCoords.CONFIG.getCoordinateFormat());
        assertSame(parent, client.screen);
        at("overworld", 1, 2, 3);
        // %z;%x leaves out y, so 1, 2, 3 gives 3;1.
        assertEquals("3;1", copy());

        client.method_1507(factory.create(parent));
        client.screen.widget(class_342.class, null).method_1852("changed");
        client.screen.widget(class_4185.class, "Cancel").press();
        assertSame(parent, client.screen);
        client.method_1507(factory.create(parent));
        client.screen.widget(class_342.class, null).method_1852("changed");
        client.screen.method_25419();
        assertSame(parent, client.screen);
        // Cancel and Escape each return to the parent without saving, so the typed text is
        // dropped.
        assertEquals("%z;%x", AhCopyCoords.CONFIG.getCoordinateFormat());
    }

    @Test
    void formatOutlastsRestart() throws Exception {
        AhCopyCoordsConfig.load().setCoordinateFormat("x=%x z=%z");
        assertEquals("x=%x z=%z", AhCopyCoordsConfig.load().getCoordinateFormat());
        // Each load rereads the file, so the second proves the write; with the file gone the
        // default returns.
        Files.delete(Path.of("config", "ahcopycoords.json"));
        assertEquals("%x %y %z", AhCopyCoordsConfig.load().getCoordinateFormat());
    }
}
