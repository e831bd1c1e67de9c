// Stand-in for Minecraft's key binding: counts the presses of its key, used up one at a time.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> BINDINGS = new ArrayList<>();
    private final int keyCode;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
        BINDINGS.add(this);
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /** A press of a GLFW key, counted on each binding with that key. */
    public static void press(int keyCode) {
        for (class_304 binding : BINDINGS) {
            if (binding.keyCode == keyCode) {
                binding.presses++;
            }
        }
    }

    public static class class_11900 {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900();
        }
    }
}
