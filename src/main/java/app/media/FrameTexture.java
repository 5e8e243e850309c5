package app.media;

import java.io.File;

/**
 * Told when MediaTask's mode-0 download has written the whole file.
 */
public interface FrameTexture {
    void onFileDownloaded(File file);
}
