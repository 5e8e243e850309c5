/*
 * Groups several child shapes into one animated drawable: it draws, sizes, colors, starts and
 * stops all of them together. Subclasses provide the children through createChildren and may lay
 * them out in onChildrenLoaded.
 */
package app.progress.drawable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

public abstract class DrawableGroup extends AudioTranscodeConfig {
    /**
     * createChildren runs during field initialization, before any subclass constructor body, so a
     * subclass must not rely on its own fields inside it.
     */
    public final AudioTranscodeConfig[] children = this.createChildren();
    public int color;

    public DrawableGroup() {
        if (children != null) {
            for (AudioTranscodeConfig localAudioTranscodeConfig : children) {
                // Setting the group as each child's callback passes the children's redraw requests
                // up through the group.
                localAudioTranscodeConfig.setCallback(this);
            }
        }

        this.onChildrenLoaded(children);
    }
    /**
     * The group paints nothing of its own; what appears comes from drawChildren.
     */
    @Override
    public final void drawWithPaint(Canvas canvas) {

    }

    /**
     * May return null. getChild, getChildCount and drawChildren then act as if the group had no
     * children.
     */
    public abstract AudioTranscodeConfig[] createChildren();

    /**
     * Called once from the constructor with the created array, or with null if createChildren
     * returned null.
     */
    public void onChildrenLoaded(AudioTranscodeConfig... audioTranscodeConfigs) {
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        this.drawChildren(canvas);
    }

    @Override
    public final void setColor(final int i) {
        // The color is stored on the group and copied to every child. Each child then applies its
        // own alpha to it.
        this.color = i;

        for (int j = 0; j < this.getChildCount(); ++j) {
            this.getChild(j).setColor(i);
        }
    }


    @Override
    public final int getColor() {
        return this.color;
    }

    public void drawChildren(Canvas canvas) {
        if (children != null) {
            for (final AudioTranscodeConfig localAudioTranscodeConfig : children) {
                // The canvas is saved and restored around each child, so one child's transforms do
                // not carry over to the next.
                int n = canvas.save();
                localAudioTranscodeConfig.draw(canvas);
                canvas.restoreToCount(n);
            }
        }

    }

    /**
     * Returns null when there are no children at all. An index outside the array throws.
     */
    public final AudioTranscodeConfig getChild(int i) {
        AudioTranscodeConfig child;
        if (this.children == null) {
            child = null;
        } else {
            child = this.children[i];
        }
        return child;
    }


    @Override
    public final boolean isRunning() {
        // Reports running as soon as any child runs, and otherwise asks the group's own state.
        int i = 0;
        AudioTranscodeConfig[] arr = children;
        int n0 = arr.length;

        boolean b = false;
        while (true) {
            if (i >= n0) {
                break;
            }
            if (arr[i].isRunning()) {
                b = true;
                break;
            }
            i++;
        }

        return b || super.isRunning();
    }

    @Override
    public void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);

        // Every child gets the same bounds as the group; subclasses can narrow them afterwards.
        for (final AudioTranscodeConfig localAudioTranscodeConfig : children) {
            localAudioTranscodeConfig.setBounds(rect);
        }
    }

    public final int getChildCount() {
        int n;
        if (children == null) {
            n = 0;
        } else {
            n = children.length;
        }
        return n;
    }

    /**
     * The group has no animation of its own; motion comes from the children started in start.
     */
    @Override
    public ValueAnimator createAnimator() {
        return null;
    }

    @Override
    public final void start() {
        super.start();
        AudioTranscodeConfig[] arr = this.children;

        for (final AudioTranscodeConfig localAudioTranscodeConfig : arr) {
            localAudioTranscodeConfig.start();
        }
    }

    @Override
    public final void stop() {
        super.stop();
        AudioTranscodeConfig[] arr = this.children;

        for (final AudioTranscodeConfig localAudioTranscodeConfig : arr) {
            localAudioTranscodeConfig.stop();
        }
    }

}
