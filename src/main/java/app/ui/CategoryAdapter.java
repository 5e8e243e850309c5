/*
 * Keeps the picked colour in one of two forms: pending, a wanted ARGB value stored by setColor or
 * refresh, and current, a wheel dot chosen by touch or found in onDraw. Once a dot is known it
 * wins, and getSelectedColor builds the colour from the dot's hue and saturation plus the
 * lightness and alpha fields; before that, pending is returned as it is. setColor clears current
 * so the next onDraw resolves pending to its nearest dot, and touch does the reverse by clearing
 * pending. The sliders and the hex field join through their setters and are kept in step by
 * setColor and colorChanged.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import app.slider.AlphaSlider;
import app.slider.LightnessSlider;
import factories.RendererFactory;
import render.Renderer;

/**
 * The colour wheel of the colour picker dialog. Touching the wheel picks the nearest dot; the
 * lightness and alpha sliders set the other two components. The picked colour is kept in
 * colors[selectedIndex], shown in the hex field when there is one, and reported to changeListeners
 * while it changes and to selectListeners when the finger lifts.
 */
public final class CategoryAdapter extends View {
    public interface OnColorChanged {
        void onColorChanged(int color);
    }

    public final ArrayList<OnColorChanged> changeListeners = new ArrayList<>();
    public final ArrayList<Callback> selectListeners = new ArrayList<>();
    /**
     * Five slots, null until written; only the slot at selectedIndex is ever written here, and
     * getAllColors hands out this same array.
     */
    public Integer[] colors = new Integer[]{null, null, null, null, null};
    public int selectedIndex;

    private Renderer renderer = RendererFactory.create(0);
    /**
     * Ring density of the wheel; setDensity never lets it fall below 2.
     */
    private int density = 10;
    /**
     * Lightness and alpha run from 0 to 1; alpha is scaled to 0..255 in getSelectedColor, e.g. 0.5
     * rounds to 128.
     */
    private float lightness = 1f;
    private float alpha = 1f;
    /**
     * The wheel dot in use, or null while the colour comes from pending.
     */
    private HsvColor current;
    /** The colour to find on the wheel once it has been drawn. */
    private Integer pending;
    private boolean showBorder;
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private EditText colorEdit;
    private int colorEditTextColor = Color.BLACK;
    /**
     * True only while showHex writes the field, so setColor can tell its own text change apart.
     */
    private boolean updatingText;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CategoryAdapter(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        selectedPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        // Any value below 2 becomes 2, e.g. 0 or -3 both give 2.
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    /** Shows color: lightness and alpha come from it, the wheel dot is the nearest one. */
    public void setColor(int color, boolean updateText) {
        // A call made while showHex is writing the field is dropped, so a text change caused by
        // that write cannot start another round.
        if (updatingText) {
            return;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Lightness is the HSV value component, e.g. opaque red 0xFFFF0000 gives 1.
        lightness = hsv[2];
        // The alpha byte scaled to 0..1, e.g. 0x80 gives about 0.502.
        alpha = Color.alpha(color) / 255f;
        // Until the next onDraw finds a dot, getSelectedColor returns exactly this value;
        // afterwards it is rebuilt from the dot, so it may differ slightly.
        pending = color;
        current = null;
        colors[selectedIndex] = color;
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (updateText) {
            showHex(color);
        }
        invalidate();
    }

    /** Picks the colour kept in slot index (ClickHandler's colour preview boxes). */
    public void setSelectedColor(int index) {
        // Out-of-range indexes are ignored; an empty slot changes only the index and leaves the
        // wheel on the previous colour.
        if (index < 0 || index >= colors.length) {
            return;
        }
        selectedIndex = index;
        if (colors[index] != null) {
            setColor(colors[index], true);
        }
    }

    /** Redraws the wheel for the current colour after an outside change. */
    public void refresh() {
        // The dot's colour, with the present lightness and alpha, goes back into pending so the
        // next draw finds the dot again; with no dot yet, pending is left as it is.
        if (current != null) {
            pending = getSelectedColor();
            current = null;
        }
        invalidate();
    }

    public int getSelectedColor() {
        if (current == null) {
            // With neither a wanted colour nor a dot, white is reported.
            return pending != null ? pending : Color.WHITE;
        }
        return Color.HSVToColor(Math.round(alpha * 255), current.getColorWithValue(lightness));
    }

    public Integer[] getAllColors() {
        return colors;
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        // The slider gets this view as its picker and is set to the current colour at once.
        slider.picker = this;
        slider.setColor(getSelectedColor());
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.picker = this;
        slider.setColor(getSelectedColor());
    }

    public void setLightness(float value) {
        lightness = value;
        // false leaves both sliders untouched; the slot, hex field and change listeners still get
        // the new colour.
        colorChanged(false);
    }

    public void setAlphaValue(float value) {
        alpha = value;
        colorChanged(false);
    }

    /** The hex field: it becomes visible, and typing a colour there moves the picker (InputWatcher). */
    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (edit != null) {
            edit.setVisibility(View.VISIBLE);
            // Each call adds one more watcher to the field.
            edit.addTextChangedListener(new InputWatcher(this, 0));
            edit.setTextColor(colorEditTextColor);
            showHex(getSelectedColor());
        }
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    private void showHex(int color) {
        if (colorEdit == null) {
            return;
        }
        updatingText = true;
        // Eight hex digits, alpha first, e.g. opaque red shows as #FFFF0000.
        colorEdit.setText(String.format("#%08X", color));
        updatingText = false;
    }

    private void colorChanged(boolean fromWheel) {
        int color = getSelectedColor();
        // The slot is written before any listener runs, so a listener reading getAllColors sees
        // the new colour.
        colors[selectedIndex] = color;
        if (fromWheel) {
            if (lightnessSlider != null) {
                lightnessSlider.setColor(color);
            }
            if (alphaSlider != null) {
                alphaSlider.setColor(color);
            }
        }
        showHex(color);
        for (OnColorChanged listener : changeListeners) {
            listener.onColorChanged(color);
        }
        invalidate();
    }

    private float radius() {
        // Half the shorter side less one ring step for the density, e.g. a 400 by 400 view gives
        // 200 minus ringStep(200, density).
        return Math.min(getWidth(), getHeight()) / 2f - Renderer.ringStep(Math.min(getWidth(), getHeight()) / 2f, density);
    }

    /**
     * Scans every dot and compares squared distances, so no square root is needed; ties keep the
     * first dot, and null comes back only when the renderer has no dots.
     */
    private HsvColor nearest(float x, float y) {
        HsvColor best = null;
        float bestDistance = Float.MAX_VALUE;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        for (HsvColor circle : renderer.circles) {
            float dx = Renderer.x(circle, cx, r) - x;
            float dy = Renderer.y(circle, cy, r) - y;
            float d = dx * dx + dy * dy;
            if (d < bestDistance) {
                bestDistance = d;
                best = circle;
            }
        }
        return best;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // Always square: an unspecified or zero height lets the width set both sides, otherwise
        // the shorter side is used, e.g. 600 wide and 400 high gives 400 by 400.
        int size = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED || height == 0 ? width : Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = radius();
        // Before layout the size is zero and so is the radius, so nothing is drawn.
        if (r <= 0) {
            return;
        }
        renderer.draw(canvas, cx, cy, r, density, lightness, alpha);
        if (showBorder) {
            canvas.drawCircle(cx, cy, r + Renderer.ringStep(r, density) / 2f, borderPaint);
        }
        // Dot positions depend on the view size, so a wanted colour can only be matched to a dot
        // here at draw time; pending itself stays set.
        if (current == null && pending != null) {
            // The dot nearest to the wanted colour's hue and saturation.
            float[] hsv = new float[3];
            Color.colorToHSV(pending, hsv);
            HsvColor target = new HsvColor(hsv[0], hsv[1], hsv);
            current = nearest(Renderer.x(target, cx, r), Renderer.y(target, cy, r));
        }
        if (current != null) {
            // The selection ring has a radius of half a ring step and a stroke of 30 % of that
            // radius.
            float dot = Renderer.ringStep(r, density) / 2f;
            selectedPaint.setColor(Color.WHITE);
            selectedPaint.setStrokeWidth(dot * 0.3f);
            canvas.drawCircle(Renderer.x(current, cx, r), Renderer.y(current, cy, r), dot, selectedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                HsvColor picked = nearest(event.getX(), event.getY());
                // Moving inside the same dot changes nothing, so listeners fire once per change of
                // dot.
                if (picked != null && picked != current) {
                    current = picked;
                    // Touch replaces any wanted colour, and colorChanged(true) also pushes the new
                    // colour to both sliders.
                    pending = null;
                    colorChanged(true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // On lift the final colour goes to selectListeners, even when the touch did not
                // change it.
                int color = getSelectedColor();
                for (Callback listener : selectListeners) {
                    listener.onColorSelected(color);
                }
                invalidate();
                return true;
            }
            default:
                // Other actions, such as cancel, get the default View handling.
                return super.onTouchEvent(event);
        }
    }
}
