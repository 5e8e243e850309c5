/*
 * Keeps MusicActivity's three tab buttons in step with the ViewPager. On each page selection all
 * three backgrounds are set, so no drawable from an earlier selection is left behind. Scroll
 * callbacks are ignored.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.MusicActivity;

public final class MusicPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MusicActivity activity;

    public MusicPageChangeListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 marks the first tab and page 1 the second. Every other position, including any
        // index past 2, falls to the last branch and marks the third. The third button shows
        // selected_tab whenever the third page is not selected.
        if (position == 0) {
            activity.firstTabButton.setBackgroundResource(R.drawable.selected_firsttab);
            activity.secondTabButton.setBackgroundResource(R.drawable.secondar_tab);
            activity.thirdTabButton.setBackgroundResource(R.drawable.selected_tab);
        } else if (position == 1) {
            activity.firstTabButton.setBackgroundResource(R.drawable.firsttab);
            activity.secondTabButton.setBackgroundResource(R.drawable.selected_second_tab);
            activity.thirdTabButton.setBackgroundResource(R.drawable.selected_tab);
        } else {
            activity.firstTabButton.setBackgroundResource(R.drawable.firsttab);
            activity.secondTabButton.setBackgroundResource(R.drawable.secondar_tab);
            activity.thirdTabButton.setBackgroundResource(R.drawable.selected_thirdtab);
        }
    }

}
