// Stand-in for Minecraft's text: a plain string with a style.
package net.minecraft;

public class class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public class_2561 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_2561 method_27661() {
        return new class_2561(string).method_10862(style);
    }

    /**
     * Plain string here; Minecraft's toString gives a debug form instead.
     */
    @Override
    public String toString() {
        return string;
    }
}
