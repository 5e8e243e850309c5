package payload;

/**
 * A bid payload: the ad markup to play.
 */
public final class AdPayload {
    private final String adMarkup;

    public AdPayload(String adMarkup) {
        this.adMarkup = adMarkup;
    }

    public String getAdMarkup() {
        return adMarkup;
    }
}
