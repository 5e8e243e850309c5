package viewability;

import omsdk.OmSdk;

/**
 * Holds the shared open measurement SDK.
 */
public final class OmHolder {
    public static final OmSdk sdk = new OmSdk();

    private OmHolder() {
    }
}
