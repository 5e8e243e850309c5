package network;

import java.io.IOException;

/**
 * Opens a network request for a url; the caller closes the response.
 */
public interface ConnectionOpener {
    HttpResponse fetch(String url) throws IOException;
}
