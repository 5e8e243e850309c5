/*
 * Pager adapter that shows one image per drawable resource id, with the page count equal to the
 * array length. Each page inflates item_pager, sets its image and adds itself to the container.
 * destroyItem and isViewFromObject cast the page object to LinearLayout, so item_pager's root must
 * be a LinearLayout.
 */
package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import ph.talrolor.photoslideshowwithmusic.R;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final int[] imageResIds;
    public final LayoutInflater inflater;

    public ImagePagerAdapter(Context ctx, int[] imageResIds) {
        this.context = ctx;
        this.imageResIds = imageResIds;
        // The inflater is fetched once from the context's layout inflater service and reused for
        // every page.
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public Object instantiateItem(ViewGroup container, int index) {
        View itemView = this.inflater.inflate(R.layout.item_pager, container, false);
        ((ImageView) itemView.findViewById(R.id.imgEventSlide)).setImageResource(this.imageResIds[index]);
        container.addView(itemView);
        return itemView;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public void destroyItem(ViewGroup container, int index, Object view) {
        container.removeView((LinearLayout) view);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.imageResIds.length;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the inflated view itself, so an identity check matches a page to its
        // view.
        return view == ((LinearLayout) object);
    }
}
