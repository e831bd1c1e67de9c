// Stand-in for Minecraft's screen: a title and the widgets that its init adds.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public final List<class_339> widgets = new ArrayList<>();
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793 = new class_327();

    public class_437(class_2561 title) {
        this.title = title;
    }

    /** What the client does when it shows this screen. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        widgets.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 widget : widgets) {
            widget.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** The first added widget of that type, with that label unless label is null. */
    public <T extends class_339> T widget(Class<T> type, String label) {
        for (class_339 widget : widgets) {
            if (type.isInstance(widget) && (label == null || widget.message.toString().equals(label))) {
                return type.cast(widget);
            }
        }
        throw new IllegalArgumentException("no such widget");
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }
}
