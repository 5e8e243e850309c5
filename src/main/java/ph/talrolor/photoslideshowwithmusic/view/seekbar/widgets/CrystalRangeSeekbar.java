package ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import seeklisteners.RangeChangeListener;
import seeklisteners.RangeFinalListener;

/**
 * A two-thumb range seekbar over [absoluteMinValue, absoluteMaxValue]. Callers set the public
 * values and then call apply(), which puts the thumbs at minStartValue/maxStartValue; the thumbs
 * stay at least gap apart. Values are reported as Long.
 */
public class CrystalRangeSeekbar extends BaseCrystalSeekbar {
    public float absoluteMaxStartValue = 100f;
    public float maxStartValue = 100f;
    public float gap = 0f;

    protected float selectedMin = 0f;
    protected float selectedMax = 100f;
    private RangeChangeListener changeListener;
    private RangeFinalListener finalListener;
    // 0 none, 1 min thumb, 2 max thumb
    private int pressedThumb;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 10f, 4f);
    }

    /** Sets the listener and reports the current range to it at once. */
    public void setOnRangeSeekbarChangeListener(RangeChangeListener listener) {
        this.changeListener = listener;
        if (listener != null) {
            listener.onRangeValueChanged(Long.valueOf(Math.round(selectedMin)), Long.valueOf(Math.round(selectedMax)));
        }
    }

    public void setOnRangeSeekbarFinalValueListener(RangeFinalListener listener) {
        this.finalListener = listener;
    }

    /**
     * Takes the bounds from the absolute values and places the thumbs at the start values.
     */
    public void apply() {
        applyBounds();
        selectedMin = clamp(minStartValue);
        selectedMax = Math.max(selectedMin, clamp(maxStartValue));
        if (selectedMax - selectedMin < gap) {
            selectedMax = Math.min(maxValue, selectedMin + gap);
            selectedMin = Math.max(minValue, selectedMax - gap);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);
        drawTrack(canvas, minX, maxX, minX, maxX);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (pressedThumb == 1) {
            selectedMin = Math.max(minValue, Math.min(value, selectedMax - gap));
        } else {
            selectedMax = Math.min(maxValue, Math.max(value, selectedMin + gap));
        }
        invalidate();
        if (changeListener != null) {
            changeListener.onRangeValueChanged(Long.valueOf(Math.round(selectedMin)), Long.valueOf(Math.round(selectedMax)));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                // The nearer thumb is taken; on a tie the one on the side of the touch.
                float dMin = Math.abs(x - valueToX(selectedMin));
                float dMax = Math.abs(x - valueToX(selectedMax));
                pressedThumb = dMin < dMax || (dMin == dMax && x < valueToX(selectedMin)) ? 1 : 2;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != 0) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != 0) {
                    moveThumb(event.getX());
                    pressedThumb = 0;
                    if (finalListener != null) {
                        finalListener.onRangeValueChanged(Long.valueOf(Math.round(selectedMin)), Long.valueOf(Math.round(selectedMax)));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
