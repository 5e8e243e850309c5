package app.media;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PointF;

import app.slideshow.data.AppState;
import localization.LocaleHelper;

/**
 * The application context, set once at start-up, plus small shared helpers.
 */
public final class AppContextHolder {
    public static Context context;

    private AppContextHolder() {
    }

    /** A context whose resources use the app language in AppState.languageCode. */
    public static Context wrap(Context base) {
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(LocaleHelper.getLocale(AppState.languageCode));
        return base.createConfigurationContext(config);
    }

    /** True when p lies inside or on the edge of triangle abc. */
    public static boolean isPointInTriangle(PointF p, PointF a, PointF b, PointF c) {
        float d1 = cross(p, a, b);
        float d2 = cross(p, b, c);
        float d3 = cross(p, c, a);
        boolean negative = d1 < 0 || d2 < 0 || d3 < 0;
        boolean positive = d1 > 0 || d2 > 0 || d3 > 0;
        return !(negative && positive);
    }

    private static float cross(PointF p, PointF a, PointF b) {
        return (p.x - b.x) * (a.y - b.y) - (a.x - b.x) * (p.y - b.y);
    }
}
