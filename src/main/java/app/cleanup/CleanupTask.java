package app.cleanup;

import java.io.File;

/**
 * Runs after a download (key) was cancelled: deletes its partial ".temp" file. The download
 * library keeps no resume record to drop.
 */
public final class CleanupTask implements Runnable {
    public final String tempPath;

    public CleanupTask(int key, String tempPath) {
        this.tempPath = tempPath;
    }

    @Override
    public void run() {
        File file = new File(tempPath);
        if (file.exists()) {
            file.delete();
        }
    }
}
