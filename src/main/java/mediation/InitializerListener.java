package mediation;

import com.google.android.gms.ads.AdError;

/**
 * Waits for a mediation adapter's initialisation.
 */
public interface InitializerListener {
    void onInitializeError(AdError error);
}
