// Stand-in for Google Play services App Set ID (not served here): the id an app-set query gives.
package com.google.android.gms.appset;

/** Never instantiated by the stand-in: no app-set query answers. */
public abstract class AppSetIdInfo {
    public abstract String getId();
}
