/*
 * Receives the export's progress and, once the video track is written, the file to finish.
 */
package export;

import java.io.File;

public interface FfmpegProgressListener {
    /**
     * progress is a fraction of the total duration: 0.5 is half way.
     */
    void updateProgress(float progress);

    void startExport(File outputFile);
}
