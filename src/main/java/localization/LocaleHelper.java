package localization;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the app language chosen in AppState.languageCode to an activity's resources. Codes are
 * language codes, or resource-style "ll-rRR" codes such as "in-rID".
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale getLocale(String code) {
        int region = code.indexOf("-r");
        if (region > 0) {
            return new Locale(code.substring(0, region), code.substring(region + 2));
        }
        return new Locale(code);
    }

    public static Locale createLocale(String code) {
        return getLocale(code);
    }

    /** Sets the locale on config and pushes updated into resources. */
    public static void applyLocale(Configuration config, Locale locale, Resources resources, Configuration updated) {
        config.setLocale(locale);
        resources.updateConfiguration(updated, resources.getDisplayMetrics());
    }

    public static void updateConfiguration(Configuration config, Locale locale, Resources resources, Configuration updated) {
        applyLocale(config, locale, resources, updated);
    }
}
