package sdklog;

import java.io.File;

/**
 * Told when a log file has been written and can be handed on.
 */
public interface FileCallback {
    void onFileReady(File file, int index);
}
