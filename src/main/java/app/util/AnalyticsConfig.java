package app.util;

/**
 * Where AnalyticsState sends its events: the dataset digest, the endpoint URL and the catalog id.
 */
public final class AnalyticsConfig {
    public final String digest;
    public final String url;
    public final String catalogId;

    public AnalyticsConfig(String digest, String url, String catalogId) {
        this.digest = digest;
        this.url = url;
        this.catalogId = catalogId;
    }
}
