package adevents;

/**
 * The ad listener as the screens extend it.
 */
public abstract class AdCallback extends ads.AdCallback {
    public AdCallback() {
    }

    public AdCallback(int kind) {
        super(kind);
    }
}
