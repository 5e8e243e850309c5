package ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import seeklisteners.SeekFinalListener;

/**
 * A one-thumb seekbar over [absoluteMinValue, absoluteMaxValue]. Callers set the public values and
 * then call apply(); minStartValue is the thumb's value. Values are reported as Long.
 */
public class CrystalSeekbar extends View {
    public float absoluteMinValue = 0f;
    public float absoluteMaxValue = 100f;
    public float minValue = 0f;
    public float maxValue = 100f;
    public float minStartValue = 0f;

    private SeekFinalListener finalListener;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private boolean dragging;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 8f * density;
        barHeight = 3f * density;
        barPaint.setStrokeWidth(barHeight);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekbarFinalValueListener(SeekFinalListener listener) {
        this.finalListener = listener;
    }

    /**
     * Takes the bounds from absoluteMinValue/absoluteMaxValue and clamps the thumb into them.
     */
    public void apply() {
        minValue = absoluteMinValue;
        maxValue = Math.max(absoluteMaxValue, absoluteMinValue);
        minStartValue = Math.max(minValue, Math.min(maxValue, minStartValue));
        invalidate();
    }

    private float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range <= 0f ? 0f : (value - minValue) / range;
        return thumbRadius + fraction * (getWidth() - 2f * thumbRadius);
    }

    private float xToValue(float x) {
        float usable = getWidth() - 2f * thumbRadius;
        float fraction = usable <= 0f ? 0f : Math.max(0f, Math.min(1f, (x - thumbRadius) / usable));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (2f * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float thumbX = valueToX(minStartValue);
        barPaint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, barPaint);
        barPaint.setColor(0xFFFF4081);
        canvas.drawLine(thumbRadius, cy, thumbX, cy, barPaint);
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);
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
                    minStartValue = xToValue(event.getX());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    minStartValue = xToValue(event.getX());
                    invalidate();
                    if (finalListener != null) {
                        finalListener.onSeekValueFinal(Long.valueOf(Math.round(minStartValue)));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
