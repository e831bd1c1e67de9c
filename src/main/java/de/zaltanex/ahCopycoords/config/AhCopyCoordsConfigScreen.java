/*
 * Builds a settings screen for the coordinate format with a title, two labels, one text field
 * filled from the config, and Save and Cancel buttons near the bottom. Save writes the field's
 * text into the config and returns to the parent screen; Cancel and method_25419 return without
 * writing. The labels are kept in labelWidgets and drawn by hand in method_25394, which also draws
 * a live preview of the current field text with sample coordinates.
 */
package de.zaltanex.ahCopycoords.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_7842;

public class AhCopyCoordsConfigScreen extends class_437 {
    private final class_437 parent;
    private final AhCopyCoordsConfig config;

    /**
     * Created in method_25426 and null before that, which the preview in method_25394 guards
     * against.
     */
    private class_342 formatField;
    // Label-Widgets, die manuell gerendert werden
    private final List<class_339> labelWidgets = new ArrayList<>();

    private static final int FIELD_WIDTH = 200;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;

    public AhCopyCoordsConfigScreen(class_437 parent, AhCopyCoordsConfig config) {
        super(class_2561.method_43470("AhCopyCoords Settings"));
        this.parent = parent;
        this.config = config;
    }

    @Override
    protected void method_25426() {
        // Labels löschen
        labelWidgets.clear();

        // Layout is centered on half the screen width; from startY 40 the format label sits at 85,
        // the field at 100, the help text at 125 and the preview at 145.
        int centerX = this.field_22789 / 2;
        int startY = 40;

        // Titel
        class_2561 titleText = class_2561.method_43470("AhCopyCoords Settings").method_10862(class_2583.field_24360.method_10982(true).method_10977(class_124.field_1068));
        int titleWidth = this.field_22793.method_27525(titleText);
        class_7842 titleWidget = new class_7842(centerX - titleWidth / 2, 20, titleWidth, 20, titleText, this.field_22793);
        labelWidgets.add(titleWidget);

        // Koordinatenformat
        class_2561 formatText = class_2561.method_43470("Coordinate Format:");
        int formatWidth = this.field_22793.method_27525(formatText);
        class_7842 formatLabelWidget = new class_7842(centerX - formatWidth / 2, startY + 45, formatWidth, 10, formatText, this.field_22793);
        labelWidgets.add(formatLabelWidget);

        // Hilfetext für Format
        class_2561 helpText = class_2561.method_43470("Use %x, %y, %z for coordinates");
        int helpWidth = this.field_22793.method_27525(helpText);
        class_7842 helpLabelWidget = new class_7842(
                centerX - helpWidth / 2,
                startY + 85,
                helpWidth,
                10,
                helpText.method_27661().method_10862(class_2583.field_24360.method_10977(class_124.field_1080)),
                this.field_22793
        );
        labelWidgets.add(helpLabelWidget);

        // Koordinatenformat-Eingabefeld
        this.formatField = new class_342(
                this.field_22793,
                centerX - FIELD_WIDTH / 2,
                startY + 60,
                FIELD_WIDTH,
                BUTTON_HEIGHT,
                class_2561.method_43470("Coordinate Format")
        );
        this.formatField.method_1880(100);
        // The field starts from the config's current format, so reopening the screen shows the
        // saved value.
        this.formatField.method_1852(config.getCoordinateFormat());
        this.method_37063(formatField);

        // Speichern und Abbrechen Buttons
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
            // Only Save copies the field text back, passing it to setCoordinateFormat exactly as
            // typed.
            config.setCoordinateFormat(formatField.method_1882());
            this.field_22787.method_1507(this.parent);
        }).method_46434(centerX - BUTTON_WIDTH - 5, this.field_22790 - 40, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());

        // Cancel leaves the config untouched; with BUTTON_WIDTH 100 the two buttons sit 5 pixels
        // either side of the center, 40 pixels above the bottom edge.
        this.method_37063(class_4185.method_46430(class_5244.field_24335, button -> {
            this.field_22787.method_1507(this.parent);
        }).method_46434(centerX + 5, this.field_22790 - 40, BUTTON_WIDTH, BUTTON_HEIGHT).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.renderBackground(context);
        super.method_25394(context, mouseX, mouseY, delta);

        // Widgets manuell rendern
        for (class_339 widget : labelWidgets) {
            // Labels are drawn after the superclass render call, so they appear over what it
            // draws.
            widget.method_25394(context, mouseX, mouseY, delta);
        }

        // Vorschau des formatierten Koordinaten
        int centerX = this.field_22789 / 2;
        int startY = 40;
        // Falls back to the default pattern when rendering runs before the field exists; the three
        // replacements run in order, so the format "%x, %y, %z" previews as "123, 64, -456".
        String previewFormat = formatField != null ? formatField.method_1882() : "%x %y %z";
        String preview = previewFormat.replace("%x", "123").replace("%y", "64").replace("%z", "-456");

        context.method_27534(this.field_22793, class_2561.method_43470("Preview: " + preview), centerX, startY + 105, 0x00FF00);
    }

    private void renderBackground(class_332 context) {
    }

    @Override
    public void method_25419() {
        // Returns to the parent only when field_22787 is set.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(this.parent);
        }
    }
}
