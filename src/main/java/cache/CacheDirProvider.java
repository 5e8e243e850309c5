package cache;

import java.io.File;

/**
 * The folder under which the ad cache keeps its journal.
 */
public interface CacheDirProvider {
    File getDirectory();
}
