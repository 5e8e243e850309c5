package player;

import analytics.AnalyticsSink;

/**
 * Where a media source's events go: the handler that they are posted to and the analytics that
 * receive them.
 */
public final class ExoPlayerState {
    public Object handler;
    public AnalyticsSink analytics;
}
