/*
 * Wraps an open HttpURLConnection. It turns a non-2xx response into readable error text and
 * disconnects on close.
 */
package network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements Closeable {

    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    /**
     * Returns null for a 2xx status. Otherwise it returns a message with the URL, the status code
     * and the error body. For example, a 404 gives "Unable to fetch <url>. Failed with 404"
     * followed by each body line ending in a newline.
     */
    public final String readErrorBody() {

        boolean success;
        try {
            // Integer division groups codes by hundreds, so 200 to 299 pass, and 204/100 is 2. An
            // IOException while reading the status counts as a failure.
            success = this.connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            success = false;
        }

        if (!success) {
            try {
                StringBuilder result = new StringBuilder();
                result.append("Unable to fetch ").append(this.connection.getURL()).append(". Failed with ").append(this.connection.getResponseCode()).append("\n");
                InputStream errorStream = this.connection.getErrorStream();
                if (errorStream == null) {
                    // No error body was sent, so the result has only the status line.
                    return result.toString();
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));

                try {
                    StringBuilder error = new StringBuilder();

                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            result.append(error.toString());
                            return result.toString();
                        }

                        error.append(line);
                        error.append('\n');
                    }
                } finally {
                    // Close failures are ignored so they cannot replace the result being returned.
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }

                }
            } catch (IOException e) {
                // Any IOException, including a second failure of getResponseCode, makes the
                // exception's message the result.
                k0.b_2.c("get error failed ", e);
                return e.getMessage();
            }
        } else {
            return null;
        }
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
