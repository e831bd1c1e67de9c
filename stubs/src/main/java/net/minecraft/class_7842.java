// Stand-in for Minecraft's text label widget.
package net.minecraft;

public class class_7842 extends class_339 {
    public class_7842(int x, int y, int width, int height, class_2561 message, class_327 renderer) {
        super(x, y, width, height, message);
    }
}
