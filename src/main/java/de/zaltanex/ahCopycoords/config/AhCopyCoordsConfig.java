/*
 * Holds the coordinate format, reads it from the relative path config/ahcopycoords.json, writes it
 * back on every change and fills block coordinates into it. load falls back to a new instance with
 * the default format when the file is missing, unreadable, malformed or holds JSON null.
 * setCoordinateFormat saves at once, so callers need no separate save step.
 */
package de.zaltanex.ahCopycoords.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The coordinate format, stored as JSON in config/ahcopycoords.json under the game directory.
 */
public class AhCopyCoordsConfig {
    private static final Path FILE = Path.of("config", "ahcopycoords.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private String coordinateFormat = "%x %y %z";

    public static AhCopyCoordsConfig load() {
        if (Files.exists(FILE)) {
            try (Reader reader = Files.newBufferedReader(FILE)) {
                AhCopyCoordsConfig config = GSON.fromJson(reader, AhCopyCoordsConfig.class);
                // Gson gives null for an empty file, which also ends in the default.
                if (config != null) {
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("Could not read " + FILE + ": " + e.getMessage());
            }
        }
        return new AhCopyCoordsConfig();
    }

    public String getCoordinateFormat() {
        return coordinateFormat;
    }

    // Kept as given, an empty format too, and written at once
    public void setCoordinateFormat(String coordinateFormat) {
        this.coordinateFormat = coordinateFormat;
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("Could not write " + FILE + ": " + e.getMessage());
        }
    }

    public String formatCoordinates(int x, int y, int z) {
        // Every occurrence is replaced, so "%x,%x" with x = 5 gives "5,5"; text without tokens
        // comes back as is.
        return coordinateFormat.replace("%x", String.valueOf(x)).replace("%y", String.valueOf(y)).replace("%z", String.valueOf(z));
    }
}
