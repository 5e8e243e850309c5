/*
 * Adapts one stored target object to several callback interfaces; each method casts target to the
 * type it needs (MuxerThread for merging, progress and cleanup, SegmentRecorder for segment files,
 * Converter for response conversion). The object passed to the constructor must therefore match
 * the methods that will be called, or the cast throws ClassCastException. mergeTracks copies the
 * separately encoded video and audio track files into one output and reports the outcome on the
 * main thread, and deleteTempFiles removes those track files.
 */
package app.editor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMuxer;
import android.util.Log;

import feedback.AltEncoder;
import app.progress.ValueUpdate;
import app.thread.MainThread;
import app.ui2.UiTask;
import app.video.CallbackTask;
import app.video.AudioTranscodeConfig;
import app.video.MuxerThread;
import app.video.VideoEncoder;
import okhttp3.ResponseBody;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Optional;
import retrofit2.Converter;
import listener.FailureListener;
import sdklog.FileCallback;
import sdklog.Segment;
import sdklog.SegmentRecorder;

public final class DelegatingTask
        implements MediaConvertTask,
        Converter,
        FileCallback,
        FailureListener
{
    public final Object target;

    public final void deleteTempFiles() {
        Object obj = this.target;
        // A UiTask with code 11 is posted to the main thread first; the file deletion itself runs
        // on the calling thread.
        MainThread.post(new UiTask(this, 11));
        MuxerThread audioMergeTask = (MuxerThread) obj;

        if (audioMergeTask.encoder.videoTrackFile.exists()) {
            audioMergeTask.encoder.videoTrackFile.delete();
        }
        if (audioMergeTask.encoder.audioTrackFile.exists()) {
          audioMergeTask.encoder.audioTrackFile.delete();
        }
    }


  public final void notifyProgress(float progress) {
    Object obj = this.target;

    // Progress is posted only when the encoder has a listener.
    if (((MuxerThread) obj).encoder.listener != null) {
      MainThread.post(new ValueUpdate(this, progress));
    }
  }


  public final void mergeTracks() {
    Object obj = this.target;
    VideoEncoder videoEncoder = ((MuxerThread) obj).encoder;
    MediaExtractor videoExtractor = null,audioExtractor = null;
    MediaMuxer mediaMuxer = null;
    // One 512 KiB buffer is reused for every sample of both tracks.
    ByteBuffer buffer = ByteBuffer.allocate(0x80000);
    final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    try {
      String absolutePath = videoEncoder.sourceFile.getAbsolutePath();
      // The output overwrites the path of sourceFile; format 0 is MediaMuxer's MPEG-4 output.
      mediaMuxer = new MediaMuxer(absolutePath, 0);

      videoExtractor = new MediaExtractor();
      String absolutePath2 = videoEncoder.videoTrackFile.getAbsolutePath();
      videoExtractor.setDataSource(absolutePath2);

      // Both tracks must be added before start(). Only track 0 of each input file is used, and the
      // muxer indices are kept on the encoder: inputBufferIndex for video, outputBufferIndex for
      // audio.
      videoEncoder.inputBufferIndex = mediaMuxer.addTrack(videoExtractor.getTrackFormat(0));

      audioExtractor = new MediaExtractor();
      String absolutePath3 = videoEncoder.audioTrackFile.getAbsolutePath();
      audioExtractor.setDataSource(absolutePath3);

      videoEncoder.outputBufferIndex = mediaMuxer.addTrack(audioExtractor.getTrackFormat(0));
      mediaMuxer.start();
      videoExtractor.selectTrack(0);

      // All video samples are written first, then all audio samples; readSampleData returns -1 at
      // the end of a track.
      while (true) {
        int sampleData = videoExtractor.readSampleData(buffer, 0);
        if (sampleData == -1) {
          break;
        }
        info.size = sampleData;
        info.flags = videoExtractor.getSampleFlags();
        info.offset = 0;
        long sampleTime = videoExtractor.getSampleTime();
        info.presentationTimeUs = sampleTime;
        mediaMuxer.writeSampleData(videoEncoder.inputBufferIndex, buffer, info);
        videoExtractor.advance();
      }
      ((Buffer) buffer).clear();
      audioExtractor.selectTrack(0);


      while (true) {
        int sampleData2 = audioExtractor.readSampleData(buffer, 0);
        if (sampleData2 == -1) {
          break;
        }
        info.size = sampleData2;
        info.flags = audioExtractor.getSampleFlags();
        info.offset = 0;
        long sampleTime2 = audioExtractor.getSampleTime();
        info.presentationTimeUs = sampleTime2;
        mediaMuxer.writeSampleData(videoEncoder.outputBufferIndex, buffer, info);
        audioExtractor.advance();
      }
      // stop() finalises the output, so success is posted only after it.
      mediaMuxer.stop();
      MainThread.post(new CallbackTask((MuxerThread) obj, 2));
    } catch (Exception exception) {
      exception.printStackTrace();
      // Any exception, including one from stop(), posts code 3 instead of 2.
      MainThread.post(new CallbackTask((MuxerThread) obj, 3));
    } finally {
      // Extractors are released before the muxer.
      if (videoExtractor != null) {
        videoExtractor.release();
      }
      if (audioExtractor != null) {
        audioExtractor.release();
      }
      if (mediaMuxer != null) {
        mediaMuxer.release();
      }

      videoEncoder.videoTrackFile.exists();
      videoEncoder.audioTrackFile.exists();
    }
  }

  @Override
  public Object get() {
    return this.target;
  }

  @Override
  public final void onFailure() {
    int errorCode = SegmentRecorder.errorCode;
    Log.e("j", "Failed to write sdk logs.");
  }

  @Override
  public final void onFileReady(java.io.File file, int index) {
    Object obj = this.target;

    // A file is accepted only when index is at least minIndex and claimSegment succeeds for the
    // current segment and the file name plus "_pending". The recorder then advances to its next
    // segment and commits any pending segment.
    if (index < ((SegmentRecorder) obj).minIndex || !((SegmentRecorder)obj).claimSegment(((SegmentRecorder) obj).current, file.getName() + "_pending")) {
    }
    else {
      ((SegmentRecorder) obj).current = ((SegmentRecorder) obj).nextSegment();

      if (((SegmentRecorder) obj).pending != null) {
        Segment segment = (Segment) ((SegmentRecorder) obj).pending.target;
        String tag = Segment.TAG;
        segment.commit();
      }
    }
  }

  @Override
  public final Object convert(final Object i) throws java.io.IOException {
    ResponseBody input = (ResponseBody) i;
    Object obj = this.target;
    // Delegates to the target converter and wraps the result, so a null result becomes
    // Optional.empty().
    Object result = ((Converter) obj).convert(input);
    return Optional.ofNullable(result);
  }


  public DelegatingTask(int type) {
    // Type 4 selects AltEncoder; every other value, including 0 and negatives, gets
    // AudioTranscodeConfig.
    if (type != 4) {
      this.target = new AudioTranscodeConfig();
    } else {
      this.target = new AltEncoder();
    }
  }

  public DelegatingTask(Object target) {
    super();
    this.target = target;
  }
}
