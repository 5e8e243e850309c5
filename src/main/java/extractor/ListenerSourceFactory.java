/*
 * Creates the listener sources for a URI and its request headers.
 */
package extractor;

import android.net.Uri;

import java.util.Map;

public interface ListenerSourceFactory {
   ListenerSource[] create(Uri uri, Map headers);
}
