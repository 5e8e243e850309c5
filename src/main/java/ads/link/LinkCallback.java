package ads.link;

/**
 * Told, for the ad's listener and placement, when a link opened from the ad leaves the app.
 */
public final class LinkCallback {
    public final Object listener;
    public final Object placement;

    public LinkCallback(Object listener, Object placement) {
        this.listener = listener;
        this.placement = placement;
    }
}
