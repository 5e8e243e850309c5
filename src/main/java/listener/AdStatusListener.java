package listener;

import adevents.AdEventListener;

/**
 * The ad listener of the splash screen.
 */
public abstract class AdStatusListener extends AdEventListener {
    public AdStatusListener() {
    }

    public AdStatusListener(int kind) {
        super(kind);
    }
}
