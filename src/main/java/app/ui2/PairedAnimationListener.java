/*
 * When the watched animation ends, starts firstAnimation on the first and second views and
 * secondAnimation on the third and fourth, so one finished animation sets off two pairs of views.
 */
package app.ui2;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class PairedAnimationListener implements Animation.AnimationListener
{
    public final ImageView firstView;
    public final Animation firstAnimation;
    public final ImageView secondView;
    public final ImageView thirdView;
    public final Animation secondAnimation;
    public final ImageView fourthView;

    public PairedAnimationListener(final ImageView first, final Animation firstAnim, final ImageView second, final ImageView third, final Animation secondAnim, final ImageView fourth)
    {
        firstView = first;
        firstAnimation = firstAnim;
        secondView = second;
        thirdView = third;
        secondAnimation = secondAnim;
        fourthView = fourth;
    }

    @Override
    public final void onAnimationEnd(final Animation animation)
    {
        // Each Animation object is shared by two views, so a change made to it, such as a start
        // offset, applies to both views of the pair.
        firstView.startAnimation(firstAnimation);
        secondView.startAnimation(firstAnimation);
        thirdView.startAnimation(secondAnimation);
        fourthView.startAnimation(secondAnimation);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(final Animation animation)
    {
    }
}
