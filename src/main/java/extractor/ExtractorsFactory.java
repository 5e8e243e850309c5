package extractor;

import android.net.Uri;

import java.util.Map;

/**
 * Makes the candidate extractors for a stream, from its uri and response headers.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
