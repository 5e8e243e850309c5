/*
 * Subclass animators write the transform fields, and each frame is redrawn through
 * onAnimationUpdate. draw applies translate, scale and rotate about the pivot, then an optional 3D
 * camera tilt, and hands the canvas to drawWithPaint. start builds the animator lazily, and stop
 * ends it and puts the transform back at rest. A bounds change re-centres the pivot.
 */
package app.progress.drawable;

import android.animation.ValueAnimator;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * Base of the progress drawables: an animated shape moved by translate, scale and rotate fields
 * around a pivot, drawn inside drawBounds.
 */
public abstract class AudioTranscodeConfig extends Drawable
        implements ValueAnimator.AnimatorUpdateListener, Animatable, Drawable.Callback {
    public float scale = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float pivotX;
    public float pivotY;
    public int rotateX;
    public int rotateY;
    public int rotate;
    public int translateX;
    public int translateY;
    /**
     * draw itself never applies alpha; subclasses read it when they paint.
     */
    public int alpha = 255;
    public Rect drawBounds;
    private ValueAnimator animator;
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();

    public abstract void drawWithPaint(Canvas canvas);

    public abstract void setColor(int color);

    public abstract int getColor();

    /** The animation that start runs, or null for none. */
    public abstract ValueAnimator createAnimator();

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.RGBA_8888;
    }

    /**
     * Sets both axes along with scale, since draw reads only scaleX and scaleY.
     */
    public void setScale(float scale) {
        this.scale = scale;
        this.scaleX = scale;
        this.scaleY = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        // Canvas calls pre-concatenate, so a drawn point is rotated first, then scaled about the
        // pivot, and translated last.
        canvas.translate(translateX, translateY);
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
        canvas.rotate(rotate, pivotX, pivotY);
        if (rotateX != 0 || rotateY != 0) {
            // Camera rotations turn about the origin, so preTranslate moves the pivot there and
            // postTranslate moves it back; save and restore leave the camera neutral for the next
            // frame.
            camera.save();
            camera.rotateX(rotateX);
            camera.rotateY(rotateY);
            camera.getMatrix(matrix);
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
            camera.restore();
            canvas.concat(matrix);
        }
        drawWithPaint(canvas);
    }

    @Override
    public void start() {
        // The animator is made at most once; while createAnimator returns null, start does nothing
        // and asks again on the next call.
        if (animator == null) {
            animator = createAnimator();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
        }
        if (!animator.isStarted()) {
            animator.start();
            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (animator != null && animator.isStarted()) {
            animator.end();
            // Only a started animation is ended and reset; the transform returns to identity so
            // the stopped shape draws at rest.
            scale = scaleX = scaleY = 1f;
            rotateX = rotateY = rotate = translateX = translateY = 0;
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /** Sets the shape's box; the pivot moves to its centre. */
    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
        pivotX = drawBounds.centerX();
        pivotY = drawBounds.centerY();
    }

    /** The largest square centred in rect. */
    public static Rect clipSquare(Rect rect) {
        // Example: a 200x100 rect centred at (100,50) gives radius 50 and the square
        // (50,0,150,100); an odd side loses a pixel to integer division.
        int radius = Math.min(rect.width(), rect.height()) / 2;
        int cx = rect.centerX();
        int cy = rect.centerY();
        return new Rect(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A child's invalidation redraws this whole drawable; scheduling requests from children
        // are ignored.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
