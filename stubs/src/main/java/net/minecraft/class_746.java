// Stand-in for Minecraft's client player: a position and the messages it was shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public double x, y = 64, z;
    public final List<String> actionBar = new ArrayList<>();
    public final List<String> chat = new ArrayList<>();

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        (overlay ? actionBar : chat).add(text.toString());
    }
}
