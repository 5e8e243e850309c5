/*
 * Decodes the configured part of the audio track and encodes it to AAC at 96 kbit/s, keeping the
 * sample rate and channels, in an MP4 file. On success the task merges the tracks; on failure it
 * deletes them.
 */
package app.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * One transcode per start: a single loop moves extractor samples into the decoder, decoder PCM
 * into the encoder and encoder output into the muxer, and each dequeue waits at most 10 ms so no
 * stage stalls the others.
 */
public final class AudioTranscodeThread extends Thread {
    private static final long TIMEOUT_US = 10000L;

    public final AudioTranscodeConfig config;

    public AudioTranscodeThread(AudioTranscodeConfig config) {
        this.config = config;
    }

    @Override
    public void run() {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        MediaCodec encoder = null;
        MediaMuxer muxer = null;
        // Set only when the loop ends on the encoder's end of stream; a failing muxer stop clears
        // it again.
        boolean done = false;
        try {
            extractor.setDataSource(config.inputFile.getAbsolutePath());
            MediaFormat inputFormat = null;
            // The first track whose MIME type starts with audio/ is selected, and the loop stops
            // there.
            for (int i = 0; i < extractor.getTrackCount() && inputFormat == null; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    inputFormat = format;
                }
            }
            if (inputFormat == null) {
                throw new IOException("No audio track in " + config.inputFile);
            }
            // Milliseconds become microseconds, e.g. start 2000 and duration 5000 give a window
            // from 2,000,000 to 7,000,000 µs.
            long startUs = config.startPosition * 1000L;
            long endUs = startUs + config.durationMs * 1000L;
            // The seek lands on the sync sample at or before the start, so samples before it are
            // decoded too and their PCM is dropped below.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

            decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(inputFormat, null, null, 0);
            decoder.start();
            // AAC-LC with the input's sample rate and channel count; if either key is missing from
            // the track format, getInteger throws and the run ends in the failure path.
            MediaFormat outputFormat = MediaFormat.createAudioFormat("audio/mp4a-latm",
                    inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
            outputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 524288);
            outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();
            muxer = new MediaMuxer(config.outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Stays -1 until the encoder reports its output format; nothing is written before
            // that.
            int muxerTrack = -1;
            boolean inputDone = false;
            boolean decodeDone = false;
            boolean encodeDone = false;
            // These four hold one decoder output buffer across loop turns, because the encoder may
            // take only part of it per turn.
            int pcmIndex = -1;
            ByteBuffer pcm = null;
            long pcmTimeUs = 0L;
            boolean pcmLast = false;
            while (!encodeDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        long time = extractor.getSampleTime();
                        // When samples run out or one lies past endUs, the decoder gets end of
                        // stream instead; a sample at exactly endUs is still decoded.
                        if (size < 0 || time > endUs) {
                            decoder.queueInputBuffer(index, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, time, 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    // A new decoder buffer is fetched only after the previous one has been
                    // released and before end of stream has been seen.
                    if (pcmIndex < 0 && !pcmLast) {
                        int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                        if (index >= 0) {
                            pcmIndex = index;
                            // The end flag may arrive on a buffer that also carries PCM; that PCM
                            // is fed before the encoder is ended.
                            pcmLast = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                            pcm = null;
                            // PCM before the start (the seek lands on a sync sample) is dropped.
                            if (info.size > 0 && info.presentationTimeUs >= startUs) {
                                pcm = decoder.getOutputBuffer(index);
                                pcm.position(info.offset).limit(info.offset + info.size);
                                // Times are rebased to the window start, e.g. PCM at 2,500,000 µs
                                // with a start of 2,000,000 gets 500,000.
                                pcmTimeUs = info.presentationTimeUs - startUs;
                            }
                        }
                    }
                    if (pcm != null) {
                        feedEncoder(encoder, pcm, pcmTimeUs);
                    }
                    // The decoder buffer goes back only once fully copied, or at once when it held
                    // nothing kept, such as empty or pre-start PCM.
                    if (pcmIndex >= 0 && (pcm == null || !pcm.hasRemaining())) {
                        decoder.releaseOutputBuffer(pcmIndex, false);
                        pcmIndex = -1;
                        pcm = null;
                    }
                    // The encoder's end of stream is queued only after the last decoder buffer is
                    // released; with no free input buffer this retries on the next turn.
                    if (pcmIndex < 0 && pcmLast) {
                        int in = encoder.dequeueInputBuffer(TIMEOUT_US);
                        if (in >= 0) {
                            encoder.queueInputBuffer(in, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            decodeDone = true;
                        }
                    }
                }
                int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
                // The track is added and the muxer started here, before any sample can be written.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    muxerTrack = muxer.addTrack(encoder.getOutputFormat());
                    muxer.start();
                } else if (index >= 0) {
                    // Codec config buffers and empty buffers are not written.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && muxerTrack >= 0) {
                        muxer.writeSampleData(muxerTrack, encoder.getOutputBuffer(index), info);
                        if (config.durationMs > 0L && config.task != null) {
                            // Progress is the written time over the duration, capped at 1, e.g.
                            // 2,500,000 µs of a 5000 ms part gives 0.5.
                            config.task.notifyProgress(Math.min(1f, info.presentationTimeUs / (config.durationMs * 1000f)));
                        }
                    }
                    // The loop ends only when the encoder's end-of-stream buffer comes out.
                    encodeDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                    encoder.releaseOutputBuffer(index, false);
                }
            }
            done = true;
        } catch (IOException | RuntimeException e) {
            Log.e("AudioTransCoder", "Audio trans code failed", e);
        } finally {
            extractor.release();
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                // Stopping a muxer that was never started throws IllegalStateException, and the
                // output then counts as failed.
                try {
                    muxer.stop();
                } catch (IllegalStateException e) {
                    done = false;
                }
                muxer.release();
            }
        }
        // The task is told only after every codec and the muxer have been released, so the output
        // file is finished when tracks are merged.
        if (config.task != null) {
            if (done) {
                config.task.mergeTracks();
            } else {
                config.task.deleteTempFiles();
            }
        }
    }

    /**
     * Copies the PCM into as many encoder input buffers as are free, all stamped with its time;
     * what does not fit stays remaining in the PCM buffer.
     */
    private static void feedEncoder(MediaCodec encoder, ByteBuffer pcm, long timeUs) {
        // Stops early when no input buffer frees within 10 ms; the caller keeps the rest and calls
        // again on the next turn.
        while (pcm.hasRemaining()) {
            int index = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                return;
            }
            ByteBuffer input = encoder.getInputBuffer(index);
            input.clear();
            // Copies the smaller of what is left and what the input buffer holds, e.g. 8192 bytes
            // into 4096-byte buffers takes two buffers with the same time.
            int count = Math.min(pcm.remaining(), input.remaining());
            // A duplicate limited to count bytes is put, so pcm keeps its own limit and only its
            // position moves afterwards.
            ByteBuffer chunk = pcm.duplicate();
            chunk.limit(chunk.position() + count);
            input.put(chunk);
            pcm.position(pcm.position() + count);
            encoder.queueInputBuffer(index, 0, count, timeUs, 0);
        }
    }
}
