package sdklog;

import java.io.File;

/**
 * The claimed log segments of one folder. Nothing is sent anywhere: committing drops them.
 */
public final class Segment {
    public static final String TAG = "Segment";

    public final File dir;

    public Segment(File dir) {
        this.dir = dir;
    }

    public void commit() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().endsWith("_pending")) {
                file.delete();
            }
        }
    }
}
