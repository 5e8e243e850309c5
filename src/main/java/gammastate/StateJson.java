package gammastate;

import org.json.JSONObject;

/**
 * The state of a view's box, as the walk reports it.
 */
public final class StateJson {
    private StateJson() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        return com.iab.omid.library.bytedance2.d.b_2.a(x, y, width, height);
    }
}
