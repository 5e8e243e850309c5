package app.ui;

/** Told the colour a picker settles on when the finger leaves the wheel. */
public interface Callback {
    default void onColorSelected(int color) {
    }
}
