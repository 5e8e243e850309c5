/*
 * Opens an HTTP GET connection for a URL and returns it wrapped in HttpResponse. The caller must
 * close that response to disconnect.
 */
package network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ConnectionFactory implements ConnectionOpener {

    public final HttpResponse fetch(String url) throws IOException {
        HttpURLConnection httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
        httpUrlConnection.setRequestMethod("GET");
        httpUrlConnection.connect();
        return new HttpResponse(httpUrlConnection);
    }
}
