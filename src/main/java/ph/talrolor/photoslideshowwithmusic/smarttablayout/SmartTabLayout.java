/*
 * setViewPager builds one bold, upper-case TextView tab per adapter page, in page order, and
 * registers a PageListener on the pager. Each pager callback ends in onPageMoved. onPageMoved
 * stores the page position and scroll offset in the TabStrip's position and offset fields, marks
 * the matching tab as selected and scrolls this view. TabStrip.onDraw then reads those two fields
 * to draw the indicator. Tabs are built only inside setViewPager, so the pager needs its adapter
 * before the call, and later changes to the page count or titles appear only after calling it
 * again.
 */
package ph.talrolor.photoslideshowwithmusic.smarttablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.ClickHandler;

/**
 * A scrollable row of tabs bound to a ViewPager: one tab per page title, a tap selects the page,
 * and an indicator under the tabs follows the pager as it scrolls.
 */
public class SmartTabLayout extends HorizontalScrollView {
    /**
     * Always a TabStrip instance; onPageMoved casts it back to reach the indicator fields.
     */
    public final LinearLayout tabStrip;
    public ViewPager viewPager;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // When the tabs are narrower than this view, the strip is stretched to the view's width.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Clearing first means a null pager or adapter leaves an empty strip rather than the
        // previous pager's tabs.
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(new PageListener());
        PagerAdapter adapter = pager.getAdapter();
        // 16 dp of horizontal padding in pixels, e.g. 48 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // A tap selects the tab's page (ClickHandler's tab case).
        OnClickListener tabClick = new ClickHandler(this);
        // Child index equals page position, which onPageMoved and TabStrip.onDraw rely on when
        // they call getChildAt(position).
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
            tab.setAllCaps(true);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(tabClick);
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Selects and scrolls to the pager's current page at once, without waiting for a scroll
        // callback.
        onPageMoved(pager.getCurrentItem(), 0f);
    }

    /**
     * position is the page at the left of a scroll and offset is the fraction, from 0 up to 1,
     * moved toward position + 1.
     */
    private void onPageMoved(int position, float offset) {
        TabStrip strip = (TabStrip) tabStrip;
        strip.position = position;
        strip.offset = offset;
        strip.invalidate();
        for (int i = 0; i < strip.getChildCount(); i++) {
            // The selected state lets state-list text colours or backgrounds mark the current tab.
            strip.getChildAt(i).setSelected(i == position);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Keeps the selected tab centred where the strip can scroll.
            int x = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
            // Example: tab left 300, width 200, offset 0.5, view width 600 gives 300 + 100 - 200 =
            // 200; Math.max stops negative values for tabs near the start.
            scrollTo(Math.max(0, x), 0);
        }
    }

    private final class PageListener extends ViewPager.SimpleOnPageChangeListener {
        /**
         * Tracked so that onPageSelected can tell a jump from a drag or settle, which
         * onPageScrolled already follows frame by frame.
         */
        private int scrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            onPageMoved(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag, moving straight to the target page at offset 0 would make the
            // indicator jump ahead of the scroll.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                onPageMoved(position, 0f);
            }
        }
    }

    /**
     * The row of tab views; draws the indicator under the current tab, sliding toward the next.
     */
    static final class TabStrip extends LinearLayout {
        /**
         * position and offset are written only by onPageMoved and read in onDraw.
         */
        int position;
        float offset;
        private final Paint indicatorPaint = new Paint();
        private final float indicatorHeight;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default, and the indicator is drawn there.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            // A 3 dp bar, e.g. 9 px at density 3.
            indicatorHeight = 3f * getResources().getDisplayMetrics().density;
            indicatorPaint.setColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) {
                return;
            }
            float left = tab.getLeft();
            float right = tab.getRight();
            View next = getChildAt(position + 1);
            // Example: tab 0..200, next tab 200..500, offset 0.25 gives left 50 and right 275. On
            // the last tab there is no next tab, so the bar stays under it.
            if (next != null && offset > 0f) {
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }
}
