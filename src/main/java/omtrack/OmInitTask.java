package omtrack;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The task that activates open measurement; contextRef holds the context weakly.
 */
public final class OmInitTask {
    public final WeakReference<Context> contextRef;

    public OmInitTask(Context context) {
        contextRef = new WeakReference<>(context);
    }
}
