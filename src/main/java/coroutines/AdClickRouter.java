package coroutines;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.AdValue;

import java.util.Locale;

import app.permissions.PermissionDialogText;
import factories.RendererFactory;
import permissions.Internal;
import ph.talrolor.photoslideshowwithmusic.permissions.PermissionsActivity;
import render.Renderer;

/**
 * Static helpers that several files share. The ad ones report clicks and paid events to the log
 * only. adType tags: 1 banner, 2 interstitial, 3 rewarded, 4 native, 5 app open.
 */
public final class AdClickRouter {
    private AdClickRouter() {
    }

    public static void logAdClick(Context context, String adUnitId) {
        Log.d("AperoAd", "ad click: " + adUnitId);
    }

    /**
     * AdMob reports value in micros of the currency: 1250000 is 1.25.
     */
    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, String mediationAdapter, int adType) {
        double value = adValue.getValueMicros() / 1000000.0;
        Log.d("AperoAd", String.format(Locale.US, "paid event: %s %.6f %s, unit %s, network %s, type %d",
                adValue.getCurrencyCode(), value, precision(adValue.getPrecisionType()), adUnitId, mediationAdapter, adType));
    }

    /**
     * MAX reports revenue in USD.
     */
    public static void trackRevenue(Context context, MaxAd ad, int adType) {
        Log.d("AppLovin", String.format(Locale.US, "revenue: USD %.6f, unit %s, network %s, type %d",
                ad.getRevenue(), ad.getAdUnitId(), ad.getNetworkName(), adType));
    }

    public static void logAdRevenue(Context context, MaxAd ad, int adType) {
        trackRevenue(context, ad, adType);
    }

    private static String precision(int type) {
        switch (type) {
            case 1:
                return "estimated";
            case 2:
                return "publisher provided";
            case 3:
                return "precise";
            default:
                return "unknown";
        }
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }

    public static Bitmap decodeFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /** callback.openScreen() at once when every permission is held, else PermissionsActivity asks for the missing ones. */
    public static void checkPermissions(Context context, String[] permissions, String rationale, PermissionDialogText dialogText, Internal callback) {
        PermissionsActivity.check(context, permissions, rationale, dialogText, callback);
    }

    /** The colour wheel's renderer: 0 the flower wheel, any other type the plain circle. */
    public static Renderer getRenderer(int type) {
        return RendererFactory.create(type);
    }
}
