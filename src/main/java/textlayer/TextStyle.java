package textlayer;

/**
 * The look of a text layer: colour (ARGB), size as a fraction of the view width, and the font key
 * that the font provider maps to a file under "Font/" (empty for the default typeface).
 */
public final class TextStyle {
    public int color;
    public float size;
    public String fontName;
}
