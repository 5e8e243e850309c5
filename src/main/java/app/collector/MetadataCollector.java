package app.collector;

import java.util.HashMap;
import java.util.List;

/**
 * Extra request headers of a download: name to values.
 */
public final class MetadataCollector extends HashMap<String, List<String>> {
}
