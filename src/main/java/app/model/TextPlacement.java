package app.model;

import textlayer.TextStyle;

/**
 * A text layer of the MotionView: the text and how it is drawn.
 */
public class TextPlacement extends Placement {
    public String text;
    public TextStyle style;

    /** Text is laid out across the whole view width, so it never grows past its fitted size. */
    @Override
    public float maxScale() {
        return 1.0f;
    }
}
