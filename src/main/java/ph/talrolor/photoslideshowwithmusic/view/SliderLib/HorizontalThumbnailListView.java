/*
 * Group positions are not cached. layoutGroups recomputes each group's left and right from the
 * paddings and each thumbnail's width, and maxScroll, updateSelection and onDraw each call it
 * first, so new groups or changed widths take effect on the next use. scrollPos is the shared
 * state: a finger drag and advance() move it, both clamped to [0, maxScroll()]. Each change is
 * followed by updateSelection, which finds the group under the centre marker and updates every
 * group's selected flag and curImageGroup. onDraw shifts the canvas left by scrollPos, so screen x
 * is content x minus scrollPos, and then draws the fixed marker.
 */
package ph.talrolor.photoslideshowwithmusic.view.SliderLib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import app.thumbnail.ThumbnailItem;

/**
 * The slideshow's timeline strip: one group of thumbnails per slide laid side by side and scrolled
 * horizontally, with a marker at the centre. The group under the marker is the current one and is
 * drawn over the selected-group background. The user drags the strip; during playback advance()
 * moves it one step at a time.
 */
public class HorizontalThumbnailListView extends View {

    /** One slide's thumbnails. */
    public static class ImageGroup {
        /**
         * Drawn left to right, each at its own getWidth() and stretched to imageHeight.
         */
        public final List<ThumbnailItem> images;
        /**
         * updateSelection leaves this true for the group under the marker and false for every
         * other group.
         */
        public boolean selected;
        /**
         * Content x range of the thumbnails, without the gaps; rewritten by each layoutGroups
         * pass.
         */
        int left;
        int right;

        public ImageGroup(List<ThumbnailItem> images) {
            this.images = images;
        }
    }

    public final ArrayList<ImageGroup> imageGroups = new ArrayList<>();
    /**
     * updateSelection sets it to null when there are no groups.
     */
    public ImageGroup curImageGroup;
    // The screen's thumbnail callback (app.thumbnail.ThumbnailCallback); null until set.
    public Object imageGroupClickListener;
    // True while the user's finger moves the strip.
    public boolean scrolling;
    // True while playback moves the strip.
    public boolean autoScroll;

    /**
     * Used here only for advance's step size; thumbnail widths come from each item.
     */
    private int imageWidth;
    /**
     * The drawn height of every thumbnail and the base of the measured height.
     */
    private int imageHeight;
    /**
     * Space before the first group and after the last; both count in contentWidth and so in how
     * far the strip scrolls.
     */
    private int startPaddingWidth;
    private int endPaddingWidth;
    /**
     * The gap before, between and after groups; the selected background also extends by this much
     * on each side.
     */
    private int groupPaddingWidth;
    private int paddingVerticalHeight;
    private Drawable selectedGroupBg;
    /**
     * Content x shown at the view's left edge.
     */
    private int scrollPos;
    private float lastX;
    /**
     * Where the finger went down, used to tell a tap from a drag.
     */
    private float downX;
    private final int touchSlop;
    private final Paint markerPaint = new Paint();
    /**
     * Reused for every thumbnail so onDraw allocates no rectangles.
     */
    private final Rect dst = new Rect();

    public HorizontalThumbnailListView(Context context) {
        this(context, null);
    }

    public HorizontalThumbnailListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalThumbnailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        requestLayout();
    }

    /**
     * The height feeds onMeasure, so this setter and setPaddingVerticalHeight request layout,
     * while the width setters only redraw.
     */
    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        requestLayout();
    }

    public void setStartPaddingWidth(int width) {
        this.startPaddingWidth = width;
        invalidate();
    }

    public void setEndPaddingWidth(int width) {
        this.endPaddingWidth = width;
        invalidate();
    }

    public void setGroupPaddingWidth(int width) {
        this.groupPaddingWidth = width;
        invalidate();
    }

    public void setPaddingVerticalHeight(int height) {
        this.paddingVerticalHeight = height;
        requestLayout();
    }

    public void setSelectedGroupBg(Drawable drawable) {
        this.selectedGroupBg = drawable;
        invalidate();
    }

    public void setImageGroupListener(Object listener) {
        this.imageGroupClickListener = listener;
    }

    public void addImageGroup(List<ThumbnailItem> images) {
        ImageGroup group = new ImageGroup(images);
        imageGroups.add(group);
        // Only the first group added becomes current; later groups change the selection only
        // through updateSelection.
        if (curImageGroup == null) {
            curImageGroup = group;
            group.selected = true;
        }
        requestLayout();
        invalidate();
    }

    public ImageGroup getCurImageGroup() {
        // Falls back to the first group when none is current.
        if (curImageGroup == null && !imageGroups.isEmpty()) {
            curImageGroup = imageGroups.get(0);
        }
        return curImageGroup;
    }

    /**
     * Selects the group under the marker again; without keepPosition the strip first goes back
     * to the start.
     */
    public void resetSelection(boolean keepPosition) {
        if (!keepPosition) {
            scrollPos = 0;
        }
        updateSelection();
        invalidate();
    }

    /**
     * Moves the strip one step (1/50 of a thumbnail) to the left, as playback does on each tick.
     */
    public void advance(boolean redraw) {
        // Example: imageWidth 100 gives a 2 px step; any width under 100 gives 1 px, so the strip
        // still moves.
        int step = Math.max(1, imageWidth / 50);
        scrollPos = Math.min(maxScroll(), scrollPos + step);
        updateSelection();
        if (redraw) {
            invalidate();
        }
    }

    private void layoutGroups() {
        // Example: start padding 40, gap 10, group A of two 100 px thumbnails and group B of one
        // give A at 50..250 and B at 260..360; contentWidth is then 370 plus the end padding.
        int x = startPaddingWidth + groupPaddingWidth;
        for (ImageGroup group : imageGroups) {
            group.left = x;
            for (ThumbnailItem item : group.images) {
                x += item.getWidth();
            }
            group.right = x;
            x += groupPaddingWidth;
        }
    }

    private int contentWidth() {
        int last = imageGroups.isEmpty() ? startPaddingWidth : imageGroups.get(imageGroups.size() - 1).right;
        return last + groupPaddingWidth + endPaddingWidth;
    }

    private int maxScroll() {
        layoutGroups();
        // Zero when the view is wider than the content, so the strip cannot scroll.
        return Math.max(0, contentWidth() - getWidth());
    }

    private void updateSelection() {
        layoutGroups();
        int marker = scrollPos + getWidth() / 2;
        ImageGroup current = null;
        // Groups run left to right, so the last one whose start is at or left of the marker wins.
        // With the example layout, marker 255 picks B (260 - 10 = 250) and marker 245 picks A. A
        // marker left of every group still picks the first group.
        for (ImageGroup group : imageGroups) {
            // The gap after a group still counts as that group.
            if (current == null || marker >= group.left - groupPaddingWidth) {
                current = group;
            }
        }
        for (ImageGroup group : imageGroups) {
            group.selected = group == current;
        }
        curImageGroup = current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: imageHeight 60, vertical padding 8 and no view padding give 76 px.
        int wanted = imageHeight + 2 * paddingVerticalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layoutGroups();
        // Thumbnails are centred vertically in the full height, without regard to the view's own
        // padding.
        int top = (getHeight() - imageHeight) / 2;
        canvas.save();
        canvas.translate(-scrollPos, 0);
        for (ImageGroup group : imageGroups) {
            // Skips groups whose thumbnails lie wholly outside the visible range [scrollPos,
            // scrollPos + width].
            if (group.right < scrollPos || group.left > scrollPos + getWidth()) {
                continue;
            }
            if (group.selected && selectedGroupBg != null) {
                selectedGroupBg.setBounds(group.left - groupPaddingWidth, top - paddingVerticalHeight,
                        group.right + groupPaddingWidth, top + imageHeight + paddingVerticalHeight);
                selectedGroupBg.draw(canvas);
            }
            int x = group.left;
            for (ThumbnailItem item : group.images) {
                dst.set(x, top, x + item.getWidth(), top + imageHeight);
                // Draws the srcRect part of the item's scaledBitmap into dst.
                canvas.drawBitmap(item.scaledBitmap, item.srcRect, dst, null);
                x += item.getWidth();
            }
        }
        // After restoring the canvas, the marker is drawn in view coordinates and so stays at the
        // centre.
        canvas.restore();
        float cx = getWidth() / 2f;
        canvas.drawLine(cx, 0, cx, getHeight(), markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                scrolling = true;
                autoScroll = false;
                // Stops a scrolling parent from taking the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                // Moving the finger left raises scrollPos: lastX 200 and x 180 add 20 px, clamped
                // to the scroll range.
                scrollPos = Math.max(0, Math.min(maxScroll(), scrollPos + (int) (lastX - x)));
                lastX = x;
                updateSelection();
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrolling = false;
                // A tap means the finger lifted within touch slop of where it went down; a cancel
                // never clicks.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) < touchSlop) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
