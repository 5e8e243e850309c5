/*
 * What the audio transcoder does: the part of inputFile from startPosition (ms) lasting
 * durationMs, re-encoded to AAC into outputFile, reporting to task.
 */
package app.video;

import java.io.File;

import app.editor.DelegatingTask;

public final class AudioTranscodeConfig {
    public File inputFile;
    public long startPosition;
    public long durationMs;
    public File outputFile;
    public DelegatingTask task;
}
