package app.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.ui.CategoryAdapter;

/**
 * A horizontal bar under the colour wheel that sets one component of the picked colour (value 0 at
 * the left, 1 at the right). Subclasses give the bar's two end colours and apply the value.
 */
public abstract class ColorSlider extends View {
    public CategoryAdapter picker;
    public int color = Color.WHITE;
    public float value = 1f;
    public boolean showBorder;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
        handlePaint.setStyle(Paint.Style.STROKE);
    }

    /** The colour the bar shows at value v. */
    public abstract int colorAt(float v);

    /** The value this slider reads from a colour. */
    public abstract float valueOf(int color);

    /** Hands a new value to the picker. */
    public abstract void apply(float value);

    public void setColor(int color) {
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float pad = h / 2f;
        float left = pad, right = getWidth() - pad;
        float top = h * 0.3f, bottom = h * 0.7f;
        barPaint.setShader(new LinearGradient(left, 0, right, 0, colorAt(0f), colorAt(1f), Shader.TileMode.CLAMP));
        barPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, barPaint);
        if (showBorder) {
            handlePaint.setColor(Color.GRAY);
            handlePaint.setStrokeWidth(1f);
            canvas.drawRect(left, top, right, bottom, handlePaint);
        }
        float x = left + value * (right - left);
        handlePaint.setColor(Color.WHITE);
        handlePaint.setStrokeWidth(h * 0.08f);
        canvas.drawCircle(x, h / 2f, h * 0.3f, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float pad = getHeight() / 2f;
            float span = Math.max(1f, getWidth() - 2 * pad);
            value = Math.max(0f, Math.min(1f, (event.getX() - pad) / span));
            apply(value);
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
