package ph.talrolor.photoslideshowwithmusic.imageedit.cropview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.editor.CropHandle;
import app.editor.CropState;
import crop.CropGuidelines;

/**
 * The crop window drawn over the image: the outside is dimmed, the window has a border, corner
 * marks and rule-of-thirds guidelines (always, while touched, or never). Dragging a corner or an
 * edge resizes the window inside the image bounds; dragging inside moves it.
 */
public class CropOverlayView extends View {
    public final CropState cropState = new CropState();

    private final RectF bounds = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float snapMargin;
    private final float cornerLength;
    private CropGuidelines guidelines = CropGuidelines.ON_TOUCH;
    private CropHandle moveHandler;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRadius = 24f * density;
        snapMargin = 3f * density;
        cornerLength = 14f * density;
        cropState.absMinWidth = cropState.absMinHeight = 42f * density;
        dimPaint.setColor(0xB0000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * density);
        borderPaint.setColor(0xAAFFFFFF);
        guidelinePaint.setStrokeWidth(1f * density);
        guidelinePaint.setColor(0xAAFFFFFF);
        cornerPaint.setStrokeWidth(3f * density);
        cornerPaint.setColor(Color.WHITE);
    }

    public void setGuidelines(CropGuidelines guidelines) {
        this.guidelines = guidelines == null ? CropGuidelines.ON_TOUCH : guidelines;
        invalidate();
    }

    /**
     * Sets where the image is shown (view pixels) and how many bitmap pixels one view pixel
     * holds; the window is reset to the image inset by a tenth on each side.
     */
    public void setBounds(RectF imageRect, float scaleX, float scaleY) {
        bounds.set(imageRect);
        cropState.absMaxWidth = imageRect.width();
        cropState.absMaxHeight = imageRect.height();
        cropState.absMinWidth = Math.min(cropState.absMinWidth, imageRect.width());
        cropState.absMinHeight = Math.min(cropState.absMinHeight, imageRect.height());
        cropState.aspectX = scaleX;
        cropState.aspectY = scaleY;
        cropState.rect.set(imageRect);
        cropState.rect.inset(imageRect.width() * 0.1f, imageRect.height() * 0.1f);
        invalidate();
    }

    /**
     * The crop window in view pixels.
     */
    public RectF getCropRect() {
        return cropState.getRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF r = cropState.rect;
        if (bounds.isEmpty()) {
            return;
        }
        canvas.drawRect(bounds.left, bounds.top, bounds.right, r.top, dimPaint);
        canvas.drawRect(bounds.left, r.bottom, bounds.right, bounds.bottom, dimPaint);
        canvas.drawRect(bounds.left, r.top, r.left, r.bottom, dimPaint);
        canvas.drawRect(r.right, r.top, bounds.right, r.bottom, dimPaint);
        if (guidelines == CropGuidelines.ON || (guidelines == CropGuidelines.ON_TOUCH && moveHandler != null)) {
            float w = r.width() / 3f;
            float h = r.height() / 3f;
            canvas.drawLine(r.left + w, r.top, r.left + w, r.bottom, guidelinePaint);
            canvas.drawLine(r.left + 2 * w, r.top, r.left + 2 * w, r.bottom, guidelinePaint);
            canvas.drawLine(r.left, r.top + h, r.right, r.top + h, guidelinePaint);
            canvas.drawLine(r.left, r.top + 2 * h, r.right, r.top + 2 * h, guidelinePaint);
        }
        canvas.drawRect(r, borderPaint);
        float c = cornerLength;
        canvas.drawLine(r.left, r.top, r.left + c, r.top, cornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + c, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right - c, r.top, cornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + c, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + c, r.bottom, cornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - c, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - c, r.bottom, cornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - c, cornerPaint);
    }

    /**
     * The handle under the touch, with CropHandle's ids: 1-4 corners (top-left, top-right,
     * bottom-left, bottom-right), 5-8 edges (left, top, right, bottom), 9 inside, -1 none.
     */
    private int handleAt(float x, float y) {
        RectF r = cropState.rect;
        boolean nearLeft = Math.abs(x - r.left) <= touchRadius;
        boolean nearRight = Math.abs(x - r.right) <= touchRadius;
        boolean nearTop = Math.abs(y - r.top) <= touchRadius;
        boolean nearBottom = Math.abs(y - r.bottom) <= touchRadius;
        boolean inX = x > r.left - touchRadius && x < r.right + touchRadius;
        boolean inY = y > r.top - touchRadius && y < r.bottom + touchRadius;
        if (nearLeft && nearTop) return 1;
        if (nearRight && nearTop) return 2;
        if (nearLeft && nearBottom) return 3;
        if (nearRight && nearBottom) return 4;
        if (nearLeft && inY) return 5;
        if (nearTop && inX) return 6;
        if (nearRight && inY) return 7;
        if (nearBottom && inX) return 8;
        if (r.contains(x, y)) return 9;
        return -1;
    }

    private void move(float x, float y) {
        RectF r = cropState.rect;
        int handle = moveHandler.handle;
        float sx = x + moveHandler.offset.x;
        float sy = y + moveHandler.offset.y;
        if (handle == 9) {
            float dx = Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, sx - r.centerX()));
            float dy = Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, sy - r.centerY()));
            r.offset(dx, dy);
            return;
        }
        if (handle == 1 || handle == 3 || handle == 5) {
            moveHandler.adjustLeft(r, sx, bounds, snapMargin, 0f, false, false);
        }
        if (handle == 2 || handle == 4 || handle == 7) {
            moveHandler.adjustRight(r, sx, bounds, getWidth(), snapMargin, 0f, false, false);
        }
        if (handle == 1 || handle == 2 || handle == 6) {
            moveHandler.adjustTop(r, sy, bounds, snapMargin, 0f, false, false);
        }
        if (handle == 3 || handle == 4 || handle == 8) {
            moveHandler.adjustBottom(r, sy, bounds, getHeight(), snapMargin, 0f, false, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || bounds.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                int handle = handleAt(event.getX(), event.getY());
                if (handle < 0) {
                    return false;
                }
                moveHandler = new CropHandle(handle, cropState, event.getX(), event.getY());
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (moveHandler != null) {
                    move(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveHandler = null;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
