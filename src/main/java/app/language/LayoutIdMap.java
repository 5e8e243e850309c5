/*
 * Maps layout keys of the form "layout/<name>_0" to resource ids for three layouts: the language
 * activity, a list row, and the native ad loading placeholder.
 */
package app.language;

import com.talroza.apero.languageopen.R;

import java.util.HashMap;

public abstract class LayoutIdMap {

    public static final HashMap<String, Integer> layoutIds = new HashMap<>(3);

    static {
        layoutIds.put("layout/activity_language_first_open_0", R.layout.activity_language_first_open);
        layoutIds.put("layout/item_language_first_open_app_0", R.layout.item_language_first_open_app);
        layoutIds.put("layout/layout_loading_ads_native_0", R.layout.layout_loading_ads_native);
    }
}
