package app.download;

import app.http.HttpClient;

/**
 * Shared settings of the download library: default read and connect timeouts (0 until first
 * used), a new connection per request, and the store of resume records, which keeps none.
 */
public final class AudioTranscodeThread {
    public static final AudioTranscodeThread instance = new AudioTranscodeThread();

    public int defaultTimeoutMillis;
    public int defaultDiskCacheSize;
    private final Store store = new Store();

    private AudioTranscodeThread() {
    }

    public HttpClient getHttpClient() {
        return new HttpClient();
    }

    public Store getStore() {
        return store;
    }

    /** Resume records are not kept: a cancelled download starts again from zero. */
    public static final class Store {
    }
}
