package drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The free-drawing layer of the photo editor. Each finger stroke becomes a Stroke (its path and a
 * copy of the paint at that moment) in pathArr; every frame replays pathArr into the layer bitmap,
 * so undo and redo only have to change the list. A transparent paint colour erases.
 */
public class DrawingView extends View {
    public static final class Stroke {
        public final Path path;
        public final Paint paint;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public final int bitmapWidth;
    public final int bitmapHeight;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path path = new Path();
    public Stroke currentEntry;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList pathArr = new ArrayList();
    /** 1 draws with the finger; 0 only shows the strokes. */
    private int viewState;
    private float lastX, lastY;

    public DrawingView(Context context, int width, int height) {
        super(context);
        bitmapWidth = width;
        bitmapHeight = height;
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10f);
    }

    public void setViewState(int state) {
        viewState = state;
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        paint.setXfermode(Color.alpha(color) == 0 ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Brush size from the size slider (0 to 100), at least one pixel. */
    public void setStroke(int size) {
        paint.setStrokeWidth(Math.max(1, size));
    }

    public ArrayList getPathArr() {
        return pathArr;
    }

    public void setPathArr(ArrayList strokes) {
        pathArr = strokes;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewState != 1) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path = new Path();
                path.moveTo(x, y);
                currentEntry = new Stroke(path, new Paint(paint));
                pathArr.add(currentEntry);
                break;
            case MotionEvent.ACTION_MOVE:
                // Smooth the stroke through the midpoints of successive touch points.
                path.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                currentEntry = null;
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        bitmap.eraseColor(Color.TRANSPARENT);
        for (Object o : pathArr) {
            Stroke stroke = (Stroke) o;
            canvas.drawPath(stroke.path, stroke.paint);
        }
        viewCanvas.drawBitmap(bitmap, 0, 0, null);
    }
}
