/*
 * Keeps the intro screen in step with the ViewPager. On each page selection it marks one of three
 * dots active, shows the matching intro title and labels the button "next", or uses the continue
 * text on the last page.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.AppIntroActivity;

public final class IntroPageListener implements ViewPager.OnPageChangeListener
{
    public final AppIntroActivity activity;

    public IntroPageListener(final AppIntroActivity ref)
    {
        this.activity = ref;
    }

    /**
     * Scroll state and offset changes are ignored; only a settled page selection updates the dots,
     * title and button.
     */
    @Override
    public final void onPageScrollStateChanged(final int index)
    {
    }

    @Override
    public final void onPageScrolled(final int index, final float offset, final int offsetPixels)
    {
    }

    @Override
    public final void onPageSelected(final int index)
    {
        AppIntroActivity introActivity = activity;

        // Only indexes 0 and 1 have their own branches, so every other index, not just 2, gets the
        // last-page state with the third dot active.
        if (index == 0)
        {
            introActivity.firstDot.setImageResource(R.drawable.active_dot);
            introActivity.secondDot.setImageResource(R.drawable.non_active_dot);
            introActivity.thirdDot.setImageResource(R.drawable.non_active_dot);

            introActivity.titleText.setText(R.string.intro_title1);
            introActivity.nextButton.setText(R.string.next);

        } else if (index == 1)
        {
            introActivity.firstDot.setImageResource(R.drawable.non_active_dot);
            introActivity.secondDot.setImageResource(R.drawable.active_dot);
            introActivity.thirdDot.setImageResource(R.drawable.non_active_dot);

            introActivity.titleText.setText(R.string.intro_title2);
            introActivity.nextButton.setText(R.string.next);

        } else
        {
            introActivity.firstDot.setImageResource(R.drawable.non_active_dot);
            introActivity.secondDot.setImageResource(R.drawable.non_active_dot);
            introActivity.thirdDot.setImageResource(R.drawable.active_dot);

            introActivity.titleText.setText(R.string.intro_title3);
            introActivity.nextButton.setText(R.string.continue_text);
        }
    }
}
