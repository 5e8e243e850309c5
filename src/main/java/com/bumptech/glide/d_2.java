package com.bumptech.glide;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import app.cache.job.CacheJob;
import app.download.AudioTranscodeThread;
import app.http.HttpClient;
import app.inject.Provider2;

/**
 * File and connection helpers of the download library (not Glide's).
 */
public final class d_2 {
    private static final int MAX_REDIRECTS = 10;

    /** Provides the name of the transport's event database. */
    public static final Provider2 q = () -> "com.google.android.datatransport.events";

    private d_2() {
    }

    /** Follows redirects (at most ten), moving the request to each new location. */
    public static HttpClient l(HttpClient client, CacheJob request) throws IOException, IllegalAccessException {
        int code = client.getResponseCode();
        int redirects = 0;
        while (code == 301 || code == 302 || code == 303 || code == 307 || code == 308) {
            String location = client.connection.getHeaderField("Location");
            if (location == null) {
                throw new IllegalAccessException("Location is null");
            }
            if (++redirects > MAX_REDIRECTS) {
                throw new IllegalAccessException("Max redirection done");
            }
            request.cacheRoot = location;
            if (client.connection instanceof HttpURLConnection) {
                ((HttpURLConnection) client.connection).disconnect();
            }
            client = AudioTranscodeThread.instance.getHttpClient();
            client.connect(request);
            code = client.getResponseCode();
        }
        return client;
    }

    /** Moves the finished temp file to its final name, replacing an older file. */
    public static void p(String from, String to) throws IOException {
        File source = new File(from);
        File target = new File(to);
        if (target.exists() && !target.delete()) {
            throw new IOException("Deletion Failed");
        }
        if (!source.renameTo(target)) {
            throw new IOException("Rename Failed");
        }
    }
}
