package ph.talrolor.photoslideshowwithmusic.view.android.rangeseekbar;

import android.content.Context;
import android.util.AttributeSet;

import ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets.CrystalRangeSeekbar;

/**
 * The music preview's range bar: whole-number values over 0..100 (seconds of the track) by
 * default; the selected bounds come back as Integer.
 */
public class RangeSeekBar extends CrystalRangeSeekbar {

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Number getSelectedMinValue() {
        return Integer.valueOf(Math.round(selectedMin));
    }

    public Number getSelectedMaxValue() {
        return Integer.valueOf(Math.round(selectedMax));
    }
}
