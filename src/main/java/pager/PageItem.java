/*
 * Describes one pager page: its title, its fragment class name and its argument bundle.
 */
package pager;

import android.os.Bundle;

public final class PageItem {
    public final CharSequence title;
    public final Bundle arguments;
    public final String tag;

    public PageItem(String title, String tag, Bundle arguments) {
        this.title = title;
        this.tag = tag;
        this.arguments = arguments;
    }
}
