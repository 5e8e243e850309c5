package app.slideshow.gesture;

/** Marks the callback a MotionView keeps for the editor that hosts it. */
public interface ColorPickListener {
}
