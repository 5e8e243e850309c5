package com.iab.omid.library.bytedance2.c;

import android.view.View;

import org.json.JSONObject;

/**
 * Builds the state of a view for the walk and passes the views below it to the callback.
 */
public interface a_2 {
    JSONObject a(View view);

    void a(View view, JSONObject state, a_3 callback, boolean flag, boolean forwardedFlag);

    /** Receives each child view with the processor that handles it. */
    interface a_3 {
        void a(View view, a_2 processor, JSONObject state, boolean forwardedFlag);
    }
}
