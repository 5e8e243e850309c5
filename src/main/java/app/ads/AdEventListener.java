package app.ads;

/**
 * The ad listener of the slideshow editor's rewarded flows.
 */
public abstract class AdEventListener extends adevents.AdEventListener {
    public AdEventListener() {
    }

    public AdEventListener(int kind) {
        super(kind);
    }
}
