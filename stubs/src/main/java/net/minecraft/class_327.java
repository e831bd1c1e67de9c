// Stand-in for Minecraft's text renderer: widths from the text's length.
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) {
        return text.toString().length() * 6;
    }
}
