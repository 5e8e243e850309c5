package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * RequestBuilder under short names: w applies options, C sets an Android resource id as the model
 * (with the resource theme and signature, so x has nothing left to add), B starts the load into a
 * target with a listener, delivering on the given executor (options is this builder, as in Glide's
 * own call).
 */
public final class n_2<T> extends RequestBuilder<T> {
    public n_2(Glide glide, p_2 manager, Class<T> transcodeClass, Context context) {
        super(glide, manager.manager, transcodeClass, context);
    }

    public n_2<T> w(BaseRequestOptions<?> options) {
        return (n_2<T>) apply(options);
    }

    public n_2<T> C(Integer resourceId) {
        return (n_2<T>) load(resourceId);
    }

    public n_2<T> x(n_2<T> builder) {
        return builder;
    }

    public <Y extends Target<T>> Y B(Y target, RequestListener<T> listener, BaseRequestOptions<?> options, Executor executor) {
        return into(target, listener, executor);
    }
}
