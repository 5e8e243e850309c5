/*
 * Where a sticker or text layer sits on its view: x and y are fractions of the view size,
 * rotation is in degrees and scale multiplies the fitted size.
 */
package app.model;

public class Placement {
    public float x;
    public float y;
    public float rotation;
    public float scale = 1.0F;

    public float minScale() {
        return 0.06F;
    }

    public float maxScale() {
        return 4.0F;
    }
}
