package seeklisteners;

/**
 * Called when a thumb of a CrystalRangeSeekbar is released, with the final min and max values.
 */
public interface RangeFinalListener {
    void onRangeValueChanged(Number minValue, Number maxValue);
}
