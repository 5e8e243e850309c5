package handlers;

import adevents.AdEventListener;

/**
 * The ad listener of a MAX interstitial show.
 */
public abstract class AdEventAdapter extends AdEventListener {
    public AdEventAdapter() {
    }

    public AdEventAdapter(int kind) {
        super(kind);
    }
}
