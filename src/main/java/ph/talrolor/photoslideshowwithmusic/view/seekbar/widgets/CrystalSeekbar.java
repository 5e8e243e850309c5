/*
 * The thumb's value is the public minStartValue, which callers set before apply(), read back
 * later, and touches overwrite. apply() is needed because valueToX and xToValue use minValue and
 * maxValue, which only applyBounds sets from the absolute fields. A touch turns x into a value
 * with xToValue, redraws, and on lift or cancel reports the value rounded to a whole number.
 */
package ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import seeklisteners.SeekFinalListener;

/**
 * A one-thumb seekbar over [absoluteMinValue, absoluteMaxValue]. Callers set the public values and
 * then call apply(); minStartValue is the thumb's value. Values are reported as Long.
 */
public class CrystalSeekbar extends BaseCrystalSeekbar {
    private SeekFinalListener finalListener;
    /**
     * True from ACTION_DOWN until lift or cancel, so a move without a preceding down is ignored.
     */
    private boolean dragging;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 8f, 3f);
    }

    public void setOnSeekbarFinalValueListener(SeekFinalListener listener) {
        this.finalListener = listener;
    }

    /**
     * Takes the bounds from absoluteMinValue/absoluteMaxValue and clamps the thumb into them.
     */
    public void apply() {
        applyBounds();
        minStartValue = clamp(minStartValue);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumbX = valueToX(minStartValue);
        // The selected part runs from the track's start to the thumb.
        drawTrack(canvas, thumbRadius, thumbX, thumbX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: a tap moves the thumb there
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // xToValue clamps to [minValue, maxValue] and keeps the fraction, e.g. the
                    // middle of 0..100 gives 50.0.
                    minStartValue = xToValue(event.getX());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // A cancel also takes its last x and reports it as final.
                    minStartValue = xToValue(event.getX());
                    invalidate();
                    if (finalListener != null) {
                        // Rounded half up: 42.5 reports 43 and 42.4 reports 42.
                        finalListener.onSeekValueFinal(Long.valueOf(Math.round(minStartValue)));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
