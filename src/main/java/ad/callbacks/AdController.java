package ad.callbacks;

/**
 * Owner of a MAX interstitial show (see app.ads.AdLoadCallback, mode 1).
 */
public interface AdController {
}
