package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.request.RequestOptions;

/**
 * A RequestManager with the members that request builders are made from: c its Glide, d its
 * context, m the options that decode to a Bitmap.
 */
public final class p_2 {
    public static final RequestOptions m = RequestOptions.decodeTypeOf(Bitmap.class).lock();

    public final RequestManager manager;
    public final Glide c;
    public final Context d;
    // The lifecycle the manager joins through d (app.ads.DispatchRunnable case 1).
    public final Lifecycle e = new Lifecycle();

    public p_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.c = Glide.get(context);
        this.d = context;
    }

    public static final class Lifecycle {
        public void d(p_2 manager) {
            // The RequestManager in manager joined its lifecycle when it was made.
        }
    }
}
