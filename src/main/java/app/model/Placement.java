package app.model;

/**
 * Where a MotionView item sits: x and y are the item's top-left corner as fractions of the view
 * size, rotation is in degrees, and scale multiplies the item's fitted size.
 */
public class Placement {
    public static final float MIN_SCALE = 0.06f;
    public static final float MAX_SCALE = 4.0f;

    public float x;
    public float y;
    public float rotation;
    public float scale = 1.0f;

    public float minScale() {
        return MIN_SCALE;
    }

    public float maxScale() {
        return MAX_SCALE;
    }
}
