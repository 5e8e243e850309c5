package com.iab.omid.library.bytedance2.d;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers of the view walk.
 */
public final class b_2 {
    private b_2() {
    }

    /** The state of a view's box: x, y, width and height. */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x);
            state.put("y", y);
            state.put("width", width);
            state.put("height", height);
        } catch (JSONException ignored) {
        }
        return state;
    }
}
