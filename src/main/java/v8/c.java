package v8;

import com.google.android.gms.ads.AdError;

/**
 * Listener of the AdColony mediation adapter's initialisation (obfuscated names): b succeeded,
 * i failed with the error; s is a no-argument notice.
 */
public interface c {
    void b();

    void i(AdError error);

    void s();
}
