// Stand-in for Minecraft's widget: a box with a message, rendered by drawing its message.
package net.minecraft;

public abstract class class_339 {
    protected final int x, y, width, height;
    public final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(new class_327(), message, x + width / 2, y, 0xFFFFFF);
    }
}
