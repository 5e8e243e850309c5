// Stand-in for Google Play services basement's BiConsumer (not served here).
package com.google.android.gms.common.util;

public interface BiConsumer<T, U> {
    void accept(T t, U u);
}
