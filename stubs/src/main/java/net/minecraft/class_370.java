// Stand-in for Minecraft's system toast: a title and a description.
package net.minecraft;

public class class_370 {
    public final class_2561 title;
    public final class_2561 description;

    private class_370(class_2561 title, class_2561 description) {
        this.title = title;
        this.description = description;
    }

    /**
     * Type ignored here; Minecraft keeps it, and it sets display time.
     */
    public static void method_1990(class_374 manager, class_9037 type, class_2561 title, class_2561 description) {
        manager.toasts.add(new class_370(title, description));
    }

    public static class class_9037 {
        public static final class_9037 field_47588 = new class_9037();
    }
}
