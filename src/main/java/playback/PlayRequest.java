package playback;

/**
 * One play request: its context, whether the ad is streamed, and the configuration, placement and
 * advertisement it plays.
 */
public final class PlayRequest {
    public final Object playContext;
    public final boolean streaming;
    public final Object adConfig;
    public final Object placement;
    public final Object advertisement;

    public PlayRequest(Object playContext, boolean streaming, Object adConfig, Object placement, Object advertisement) {
        this.playContext = playContext;
        this.streaming = streaming;
        this.adConfig = adConfig;
        this.placement = placement;
        this.advertisement = advertisement;
    }
}
