// Stand-in for Minecraft's text style: bold and colour.
package net.minecraft;

/**
 * Compares by identity here; Minecraft's Style overrides equals.
 */
public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null);
    private final Boolean bold;
    private final class_124 color;

    private class_2583(Boolean bold, class_124 color) {
        this.bold = bold;
        this.color = color;
    }

    public class_2583 method_10982(Boolean bold) {
        return new class_2583(bold, color);
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(bold, color);
    }
}
