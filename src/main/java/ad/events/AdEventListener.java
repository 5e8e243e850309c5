package ad.events;

/**
 * The ad listener as the splash priority callbacks hold it.
 */
public abstract class AdEventListener extends adevents.AdEventListener {
    public AdEventListener() {
    }

    public AdEventListener(int kind) {
        super(kind);
    }
}
