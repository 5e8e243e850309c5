package seeklisteners;

/**
 * Called while a thumb of a CrystalRangeSeekbar moves, with the current min and max values.
 */
public interface RangeChangeListener {
    void onRangeValueChanged(Number minValue, Number maxValue);
}
