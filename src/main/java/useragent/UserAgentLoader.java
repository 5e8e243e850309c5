package useragent;

import android.content.Context;

import cache.CacheConfig;

/**
 * Reads the WebView user agent once and keeps it in the store.
 */
public final class UserAgentLoader {
    public final Context context;
    public final CacheConfig store;

    public UserAgentLoader(Context context, CacheConfig store) {
        this.context = context;
        this.store = store;
    }
}
