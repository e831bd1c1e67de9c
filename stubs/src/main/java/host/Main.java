// Stand-in for the host's start (Minecraft and Fabric Loader): loads the mod from fabric.mod.json,
// then takes typed commands in place of the game's input and prints what the game would show.
package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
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
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class Main {
    private static final String USAGE = "commands: world <namespace:path>|none, pos <x> <y> <z>, press <KEY>..., modmenu, type <text>, click <label>, esc";

    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        class_310 client = new class_310();
        class_746 player = client.field_1724;
        client.field_1687 = world("minecraft:overworld");
        ((ClientModInitializer) entrypoint(entrypoints, "client")).onInitializeClient();
        ModMenuApi modMenu = (ModMenuApi) entrypoint(entrypoints, "modmenu");

        int actionBarSeen = 0, chatSeen = 0, toastsSeen = 0;
        String clipboard = GLFW.glfwGetClipboardString(client.method_22683().method_4490());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "world" -> client.field_1687 = words[1].equals("none") ? null : world(words[1]);
                    case "pos" -> {
                        player.x = Double.parseDouble(words[1]);
                        player.y = Double.parseDouble(words[2]);
                        player.z = Double.parseDouble(words[3]);
                    }
                    case "press" -> {
                        for (int i = 1; i < words.length; i++) {
                            class_304.press(GLFW.class.getField("GLFW_KEY_" + words[i]).getInt(null));
                        }
                    }
                    case "modmenu" -> client.method_1507(modMenu.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods"))));
                    case "type" -> client.screen.widget(class_342.class, null).method_1852(line.length() > 5 ? line.substring(5) : "");
                    case "click" -> client.screen.widget(class_4185.class, line.substring(6)).press();
                    case "esc" -> client.screen.method_25419();
                    default -> System.out.println(USAGE);
                }
            } catch (RuntimeException | ReflectiveOperationException e) {
                System.out.println(USAGE);
            }
            // One tick per input line here; Minecraft ticks the client twenty times a second,
            // whatever the input.
            client.tick();

            for (; actionBarSeen < player.actionBar.size(); actionBarSeen++) {
                System.out.println("[action bar] " + plain(player.actionBar.get(actionBarSeen)));
            }
            for (; chatSeen < player.chat.size(); chatSeen++) {
                System.out.println("[chat] " + plain(player.chat.get(chatSeen)));
            }
            List<class_370> toasts = client.method_1566().toasts;
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                System.out.println("[toast] " + toasts.get(toastsSeen).title + ": " + toasts.get(toastsSeen).description);
            }
            String now = GLFW.glfwGetClipboardString(client.method_22683().method_4490());
            if (!Objects.equals(now, clipboard)) {
                clipboard = now;
                System.out.println("[clipboard] " + now);
            }
            if (client.screen != null) {
                class_332 context = new class_332();
                client.screen.method_25394(context, 0, 0, 0);
                System.out.println("[screen] " + client.screen.title);
                for (String drawn : context.drawn) {
                    System.out.println("  " + drawn);
                }
            }
        }
    }

    private static Object entrypoint(JsonObject entrypoints, String name) throws ReflectiveOperationException {
        // Only the first listed class, given as a plain string, is created; Fabric Loader runs
        // every listed entrypoint and also takes object entries naming an adapter.
        String className = entrypoints.getAsJsonArray(name).get(0).getAsString();
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static class_638 world(String id) {
        String[] parts = id.split(":", 2);
        return new class_638(new class_5321(class_2960.method_60655(parts[0], parts[1])));
    }

    private static String plain(String message) {
        return message.replaceAll("§.", "");
    }
}
