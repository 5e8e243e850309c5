package ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;

import app.editor.ScaleListener;
import app.render.items.RenderItem;
import app.slideshow.gesture.ColorPickListener;
import app.slideshow.gesture.RotateGestureListener;
import app.slideshow.gesture.TranslateGestureListener;
import app.ui.gesture.EdgeGestureDetector;
import app.ui.gesture.MoveGestureDetector;

/**
 * The photo editor's layer of stickers and text. A tap selects the topmost item under the finger
 * (or clears the selection); the selected item then follows one finger (TranslateGestureListener),
 * a pinch (ScaleListener) and a two-finger turn (RotateGestureListener). The items and the
 * selection are static: there is one editor at a time, and a new view starts empty.
 */
public class MotionView extends FrameLayout {
    public static final ArrayList<RenderItem> entities = new ArrayList<>();
    public static RenderItem selectedItem;

    private ColorPickListener motionViewCallback;
    private ScaleGestureDetector scaleDetector;
    private EdgeGestureDetector rotateDetector;
    private MoveGestureDetector moveDetector;
    private GestureDetector tapDetector;

    public MotionView(Context context) {
        super(context);
        init(context);
    }

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setWillNotDraw(false);
        entities.clear();
        selectedItem = null;
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
        rotateDetector = new EdgeGestureDetector(context, new RotateGestureListener(this));
        moveDetector = new MoveGestureDetector(context, new TranslateGestureListener(this));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                selectAt(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setMotionViewCallback(ColorPickListener callback) {
        motionViewCallback = callback;
    }

    public RenderItem getSelectedEntity() {
        return selectedItem;
    }

    /** Adds item centred in the view, selected, with a 2 dp white frame for while it is selected. */
    public void addEntity(RenderItem item) {
        if (item == null) {
            return;
        }
        Paint border = item.borderPaint;
        border.setAntiAlias(true);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        entities.add(item);
        item.drag(new PointF(getWidth() / 2f, getHeight() / 2f));
        selectedItem = item;
        invalidate();
    }

    public void unselectEntity() {
        if (selectedItem != null) {
            selectedItem = null;
            invalidate();
        }
    }

    private void selectAt(float x, float y) {
        PointF point = new PointF(x, y);
        RenderItem found = null;
        for (int i = entities.size() - 1; i >= 0; i--) {
            if (entities.get(i).containsPoint(point)) {
                found = entities.get(i);
                break;
            }
        }
        selectedItem = found;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (RenderItem item : entities) {
            item.showBounds = item == selectedItem;
            item.draw(canvas, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        tapDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (rotateDetector.inProgress) {
            rotateDetector.handleEnd(event, action);
        } else {
            rotateDetector.handleStart(event, action);
        }
        if (moveDetector.inProgress) {
            moveDetector.handleMove(event, action);
        } else {
            moveDetector.handleStart(event, action);
        }
        return true;
    }
}
