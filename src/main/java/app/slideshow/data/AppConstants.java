/*
 * Defines a zero-valued constant that is set when the class first loads.
 */
package app.slideshow.data;

import com.google.gson.Gson;

public abstract class AppConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new Gson();
    }
}
