/*
 * Builds the volume observer d_2, handing the handler, context, calculator and delegate straight
 * to its constructor.
 */
package com.iab.omid.library.bytedance2.a;

import android.content.Context;
import android.os.Handler;

/**
 * Builds the device volume observer.
 */
public final class e_2 {
    public d_2 a(Handler handler, Context context, a_2 calculator, c delegate) {
        return new d_2(handler, context, calculator, delegate);
    }
}
