/*
 * A text layer: its text and the style (size, colour, font) it is drawn with.
 */
package app.model;

import textlayer.TextStyle;

public class TextPlacement extends Placement {
    public String text;
    public TextStyle style;

    // Text is laid out at view width, so it never grows past it.
    @Override
    public float minScale() {
        return 0.2F;
    }

    @Override
    public float maxScale() {
        return 1.0F;
    }
}
