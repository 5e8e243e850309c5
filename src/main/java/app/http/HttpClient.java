/*
 * Opens one connection for a download request, asking for the bytes from the request's offset to
 * the end, and adds the request's timeouts, user agent and extra headers. getResponseCode can only
 * be called after connect has set the connection.
 */
package app.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import app.cache.job.CacheJob;

/**
 * One HTTP connection of a download: it asks for the bytes from the request's current offset on.
 */
public final class HttpClient {
    public URLConnection connection;

    public void connect(CacheJob request) throws IOException {
        connection = new URL(request.cacheRoot).openConnection();
        connection.setReadTimeout(request.timeoutMillis);
        // The connect timeout is taken from the request's diskCacheSize field.
        connection.setConnectTimeout(request.diskCacheSize);
        // The range is open-ended, so a startTime of 500 sends "bytes=500-", which asks for byte
        // 500 through the end.
        connection.addRequestProperty("Range", "bytes=" + request.startTime + "-");
        if (request.extra != null) {
            connection.addRequestProperty("User-Agent", request.extra);
        }
        if (request.headers != null) {
            // Each header name can carry several values, and each value is added as its own
            // property.
            for (Object entry : request.headers.entrySet()) {
                Map.Entry<String, List<String>> header = (Map.Entry<String, List<String>>) entry;
                for (String value : header.getValue()) {
                    connection.addRequestProperty(header.getKey(), value);
                }
            }
        }
        connection.connect();
    }

    public int getResponseCode() throws IOException {
        // Gives 0 when the URL did not open an HTTP connection.
        return connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 0;
    }
}
