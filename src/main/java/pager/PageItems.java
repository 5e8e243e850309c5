/*
 * List of pager pages that also carries the context used to build each page's fragment.
 */
package pager;

import android.content.Context;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.slideshow.StickerPickerActivity;

public final class PageItems extends ArrayList<pager.PageItem> {
    public final Context context;

    public PageItems(StickerPickerActivity context) {
        this.context = context;
    }
}
