package ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.R;

/**
 * What the Crystal seekbars share: the bounds over [absoluteMinValue, absoluteMaxValue], the track
 * with its selected part, round thumbs in the app's primary colour (seen on white cards and dark
 * screens) and the mapping between values and x.
 */
public abstract class BaseCrystalSeekbar extends View {
    public float absoluteMinValue = 0f;
    public float absoluteMaxValue = 100f;
    public float minValue = 0f;
    public float maxValue = 100f;
    public float minStartValue = 0f;

    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float thumbRadius;

    protected BaseCrystalSeekbar(Context context, AttributeSet attrs, int defStyleAttr, float thumbRadiusDp, float barHeightDp) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = thumbRadiusDp * density;
        barPaint.setStrokeWidth(barHeightDp * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(context.getColor(R.color.colorPrimary));
    }

    /** Takes the bounds from absoluteMinValue/absoluteMaxValue. */
    protected void applyBounds() {
        minValue = absoluteMinValue;
        maxValue = Math.max(absoluteMaxValue, absoluteMinValue);
    }

    protected float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    protected float valueToX(float value) {
        float range = maxValue - minValue;
        float fraction = range <= 0f ? 0f : (value - minValue) / range;
        return thumbRadius + fraction * (getWidth() - 2f * thumbRadius);
    }

    protected float xToValue(float x) {
        float usable = getWidth() - 2f * thumbRadius;
        float fraction = usable <= 0f ? 0f : Math.max(0f, Math.min(1f, (x - thumbRadius) / usable));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (2f * thumbRadius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    /** Draws the track, its selected part from fromX to toX, and a thumb at each of thumbXs. */
    protected void drawTrack(Canvas canvas, float fromX, float toX, float... thumbXs) {
        float cy = getHeight() / 2f;
        barPaint.setColor(Color.LTGRAY);
        canvas.drawLine(thumbRadius, cy, getWidth() - thumbRadius, cy, barPaint);
        barPaint.setColor(0xFFFF4081);
        canvas.drawLine(fromX, cy, toX, cy, barPaint);
        for (float x : thumbXs) {
            canvas.drawCircle(x, cy, thumbRadius, thumbPaint);
        }
    }
}
