package sdklog;

import java.io.File;

import app.editor.DelegatingTask;

/**
 * Keeps the SDK log in numbered segment files in one folder. A finished segment is claimed:
 * renamed to "<name>_pending", where it waits for the pending Segment to commit it.
 */
public final class SegmentRecorder {
    // 1 once a segment could not be claimed.
    public static int errorCode;

    public final File dir;
    // Files written with a lower index are not claimed.
    public int minIndex;
    public File current;
    // Wraps the Segment that commits the claimed files; null while none waits.
    public DelegatingTask pending;
    private int count;

    public SegmentRecorder(File dir) {
        this.dir = dir;
        this.current = nextSegment();
    }

    public boolean claimSegment(File segment, String pendingName) {
        if (segment == null || !segment.exists() || !segment.renameTo(new File(dir, pendingName))) {
            errorCode = 1;
            return false;
        }
        return true;
    }

    public File nextSegment() {
        return new File(dir, "log_" + (++count));
    }
}
