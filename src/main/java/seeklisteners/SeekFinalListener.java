package seeklisteners;

/**
 * Called when the thumb of a CrystalSeekbar is released, with its final value.
 */
public interface SeekFinalListener {
    void onSeekValueFinal(Number value);
}
