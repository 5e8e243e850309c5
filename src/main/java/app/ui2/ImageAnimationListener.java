/*
 * Chains animations: when a watched animation ends, it starts the stored animation on the stored
 * ImageView. Modes 0 and 1 start it at once. Any other mode, including the mode 2 set by the
 * two-argument constructor, first adds a 2000 ms start offset.
 */
package app.ui2;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class ImageAnimationListener implements Animation.AnimationListener
{
    public final int mode;

    public final ImageView view;

    public final Animation animation;

    public ImageAnimationListener(final ImageView imageView, final Animation anim, final int mode)
    {
        this.mode = mode;
        view = imageView;
        animation = anim;
    }

    public ImageAnimationListener(final Animation anim, final ImageView imageView)
    {
        mode = 2;
        animation = anim;
        view = imageView;
    }

    @Override
    public final void onAnimationEnd(final Animation endedAnimation)
    {
        final int index = mode;
        final Animation anim = animation;
        ImageView imageView = view;

        switch (index) {
            case 0: imageView.startAnimation(anim);
                break;

            case 1: imageView.startAnimation(anim);
                break;

            // setStartOffset changes the stored Animation object itself, so the 2000 ms delay
            // stays on it for every later start.
            default: anim.setStartOffset(2000L);
                    imageView.startAnimation(anim);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animation anim)
    {
    }

    @Override
    public final void onAnimationStart(final Animation anim)
    {
    }
}
