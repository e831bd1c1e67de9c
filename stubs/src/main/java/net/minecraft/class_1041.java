// Stand-in for Minecraft's game window: a real hidden GLFW window, so that the clipboard works.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start; is a display (Xvfb) there?");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(854, 480, "host", 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("GLFW could not create a window");
        }
    }

    public long method_4490() {
        return handle;
    }
}
