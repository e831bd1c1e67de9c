// Stand-in for Minecraft's input types.
package net.minecraft;

public class class_3675 {
    public static class class_307 {
        public static final class_307 field_1668 = new class_307();
    }
}
