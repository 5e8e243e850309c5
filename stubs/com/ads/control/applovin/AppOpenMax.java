// Stand-in for the maker's ad library (com.ads.control), not served here: com.ads.control.applovin.AppOpenMax.
package com.ads.control.applovin;

import android.content.Context;

/** The library's AppLovin app-open manager; the code reads only its context. */
public class AppOpenMax {
    public Context context;
}
