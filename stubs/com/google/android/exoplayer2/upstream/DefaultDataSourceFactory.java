// Stands in for ExoPlayer 2's com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer 2
// is not served here).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    public final Context context;

    public DefaultDataSourceFactory(Context context) {
        this(context, (String) null);
    }

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.context = context.getApplicationContext();
    }
}
