/*
 * Drains the video encoder's output into an MP4 file on its own thread and, when an audio source
 * is set, then hands off to an audio transcode. muxToFile loops on the codec: it adds the track
 * once the output format is known, writes each frame with a timestamp it counts itself, and stops
 * at end of stream, which follows the encoder's stopRequested flag. Outcomes reach the main thread
 * as CallbackTask posts, and the muxer and codec are released on every exit path.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import app.edit.EditTask;
import app.editor.DelegatingTask;
import app.thread.MainThread;

import java.io.File;
import java.nio.ByteBuffer;

public final class MuxerThread extends Thread {

    public final VideoEncoder encoder;

    @Override
    public final void run() {
        VideoEncoder encoder = this.encoder;
        // With an audio source, transcoding starts only after muxing succeeds; without one, the
        // mux result ends the job.
        if (encoder.audioSourceFile != null) {
            if (this.muxToFile()) {
                AudioTranscodeConfig config = (AudioTranscodeConfig) new DelegatingTask(2).target;
                config.inputFile = encoder.audioSourceFile;
                config.startPosition = encoder.startPosition;
                // durationUs is in microseconds, so 5,000,000 becomes 5000 here.
                config.durationMs = encoder.durationUs / 1000L;
                config.outputFile = encoder.audioTrackFile;
                DelegatingTask callback = new DelegatingTask(this);
                Log.d("AudioTransCoder", "Audio trans code started, start pos: " + config.startPosition + ", duration: " + config.durationMs);
                config.task = callback;
                boolean valid = false;
                // The transcode runs only for an existing regular input file with a non-negative
                // start and duration; otherwise the callback's temp files are deleted and no
                // thread starts.
                if (config.inputFile != null && config.inputFile.exists() && config.inputFile.isFile() && config.startPosition >= 0L && config.durationMs >= 0L) {
                    valid = true;
                }
                if (valid) {
                    new AudioTranscodeThread(config).start();
                    return;
                }
                callback = config.task;
                if (callback != null) {
                    callback.deleteTempFiles();
                }
            }
        } else {
            this.muxToFile();
        }
        return;
    }

    public MuxerThread(final VideoEncoder videoEncoder) {
        this.encoder = videoEncoder;
    }

    public final boolean muxToFile() {
        MediaFormat mediaFormat;
        MediaCodec.BufferInfo bufferInfo;
        VideoEncoder encoder;
        int outputBufferIndex;
        long videoTimestamp;
        MediaMuxer muxer;
        boolean stopped;
        boolean muxerStarted;
        int videoTrackIndex;
        bufferInfo = new MediaCodec.BufferInfo();
        encoder = this.encoder;
        muxer = null;
        final File outputFile;
        outputFile = encoder.videoTrackFile;
        // stopped stays true unless an exception is caught, and it is the return value, so true
        // means the stream ended normally.
        stopped = true;
        muxerStarted = false;
        try {
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), 0);
            videoTimestamp = 0L;
            videoTrackIndex = -1;
            do {
                if (encoder.stopRequested) {
                    // The flag is cleared when consumed, so a later run starts unstopped. The end of
                    // input is signalled and the loop drains the encoder until end of stream.
                    encoder.stopRequested = false;
                    encoder.codec.signalEndOfInputStream();
                }

                // Waits up to 5000 microseconds for output; a negative index other than -2 means
                // nothing is ready, and the loop polls again.
                outputBufferIndex = encoder.codec.dequeueOutputBuffer(bufferInfo, 5000L);
                // -2: the encoder's output format has become known
                if (outputBufferIndex == -2) {
                    mediaFormat = encoder.codec.getOutputFormat();
                    videoTrackIndex = muxer.addTrack(mediaFormat);
                    muxer.start();
                    muxerStarted = true;
                } else if (outputBufferIndex < 0) {
                    continue;
                } else if ((4 & bufferInfo.flags) != 0) { // end of stream
                    encoder.codec.releaseOutputBuffer(outputBufferIndex, false);
                    break;
                } else if ((2 & bufferInfo.flags) != 0) {
                    // Codec config data is carried by the track format, not written as a sample.
                    encoder.codec.releaseOutputBuffer(outputBufferIndex, false);
                    continue;
                } else {
                    ByteBuffer buffer = encoder.codec.getOutputBuffer(outputBufferIndex);
                    // Timestamps come from a counter at 25 fps, not from the codec: 1000000 / 25 =
                    // 40000, so frames get 0, 40000, 80000 microseconds and so on.
                    bufferInfo.presentationTimeUs = videoTimestamp;
                    videoTimestamp = videoTimestamp + (1000000 / 25);
                    if (encoder.listener != null) {
                        MainThread.post(new EditTask(this, bufferInfo, 5));
                    }

                    muxer.writeSampleData(videoTrackIndex, buffer, bufferInfo);
                    encoder.codec.releaseOutputBuffer(outputBufferIndex, false);
                    continue;
                }
            }
            while (true);
        } catch (Exception exception) {
            stopped = false;
            exception.printStackTrace();
            // Kind 1 reports the failure, and because stopped is already false, no success post
            // follows.
            MainThread.post(new CallbackTask(this, 1));
        } finally {
            if (muxer != null) {
                // Stop is called only after a start, since MediaMuxer rejects stop in any other
                // state.
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            }

            if (encoder.codec != null) {
                encoder.codec.stop();
                encoder.codec.release();
            }
        }

        // Success is posted here only for video-only exports; with audio, run goes on to the
        // transcode instead.
        if (stopped && encoder.audioSourceFile == null) {
            MainThread.post(new CallbackTask(this, 0));
            encoder.videoTrackFile.renameTo(outputFile);
        }

        return stopped;
    }
}
