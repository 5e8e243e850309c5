package ads;

import adevents.AdEventListener;

/**
 * The ad listener as the show and native callbacks take it.
 */
public abstract class AdCallback extends AdEventListener {
    public AdCallback() {
    }

    public AdCallback(int kind) {
        super(kind);
    }
}
