/*
 * Prepares VideoTrimmerActivity for the clip at AppState.musicPathOrUri in two passes. Mode 0
 * parses that path into the activity's videoUri and posts a mode-1 instance to the UI thread. Mode
 * 1 reads the clip's duration in whole seconds, attaches the playback click listeners, and starts
 * the player through an ExoPlayer data source factory. It then fills the thumbnail strip with
 * Glide frames and sizes the range and progress seek bars to the duration before attaching
 * TrimmerSeekListener to them. Failures in the metadata, player and thumbnail steps are printed,
 * and setup continues.
 */
package app.ui2;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Objects;

import app.slideshow.data.AppState;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import mediasource.FileMediaSource;
import mediasource.SourceFactory;
import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;
import player.MediaConfig;
import player.MediaEntry;
import player.VideoPlayer;

public final class VideoTrimmerSetup implements Runnable {
    public final int mode;
    public final VideoTrimmerActivity activity;

    public VideoTrimmerSetup(final VideoTrimmerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // videoUri must be set before mode 1 runs, since the player and the duration
                // lookup there both read it.
                this.activity.videoUri = Uri.parse(AppState.musicPathOrUri);

                // the rest of the setup touches views, so it runs on the UI thread
                this.activity.runOnUiThread(new VideoTrimmerSetup(this.activity, 1));
                return;
            }
            default: {
                Log.v("VIDEO_TRIMMER ::", "VideoUri:: " + this.activity.videoUri);
                this.activity.progressBar.setVisibility(View.GONE);
                Uri uri = this.activity.videoUri;

                long duration;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(this.activity, uri);

                    // METADATA_KEY_DURATION is in milliseconds, and dividing by 1000 truncates to
                    // whole seconds, so 65,900 ms gives 65. A missing or unparsable value lands in
                    // the catch and gives 0.
                    long duration1 = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    duration = duration1 / 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                    duration = 0;
                } finally {
                    try {
                        // release runs in finally, so the retriever is freed on both the success
                        // and failure paths; a failure of release itself is only printed.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                this.activity.totalDuration = duration;

                // Mode 0 goes on the play/pause button and mode 1 on the video surface.
                // requireNonNull throws if playerView has no surface view.
                this.activity.playPauseButton.setOnClickListener(new TrimmerClickListener(this.activity, 0));
                Objects.requireNonNull(this.activity.playerView.getVideoSurfaceView()).setOnClickListener(new TrimmerClickListener(this.activity, 1));

                try {
                    final ArrayList<?> item = AppState.slideTransitionIndexes;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

                final Uri uri2 = this.activity.videoUri;

                try {
                    DefaultDataSourceFactory t = new DefaultDataSourceFactory(this.activity);
                    FileMediaSource msc = new SourceFactory(t)

                            .create(MediaEntry.fromUri(uri2));
                    MediaConfig source = msc.mediaEntry.config;
                    // The source is set before prepare, and playWhenReady asks for playback as
                    // soon as the player is ready. The mode-3 state listener is added only after
                    // that request.
                    this.activity.player.setSource(msc);
                    this.activity.player.prepare();
                    this.activity.player.setPlayWhenReady(true);

                    VideoPlayer d = this.activity.player;

                    d.addListener(
                            new MediaPlayerStateListener(this.activity, 3)
                    );

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // one thumbnail frame per eighth of the video
                    long interval = this.activity.totalDuration / 8;
                    int i = 1;
                    for (ImageView thumbnail : this.activity.waveImages) {
                        long index = i;
                        // TARGET_FRAME expects microseconds, so seconds are multiplied by
                        // 1,000,000: the second thumbnail of an 80-second clip asks for 20,000,000
                        // microseconds.
                        long timeUs = interval * index * 1000000L;
                        RequestOptions requestOptions = new RequestOptions().set(VideoDecoder.TARGET_FRAME, timeUs);

                        RequestBuilder drawableTypeRequest1 =

                                Glide.with(this.activity)
                                        .load(AppState.musicPathOrUri)
                                        .apply(requestOptions);

                        DrawableTransitionOptions transition = new DrawableTransitionOptions();
                        // Each thumbnail fades in over 300 ms, with cross-fading from the previous
                        // drawable turned off.
                        transition.transition(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build());
                        drawableTypeRequest1.transition(transition).into(thumbnail);


                        if (index < this.activity.totalDuration) {
                            i++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.activity.rangeSeekbar.setVisibility(View.VISIBLE);
                this.activity.startTimeText.setVisibility(View.VISIBLE);

                this.activity.endTimeText.setVisibility(View.VISIBLE);
                // AppState keeps the selection in seconds: its length in musicLengthSeconds and its start
                // in musicStartSeconds. It begins as the whole clip from 0, and TrimmerSeekListener
                // updates both values.
                AppState.musicLengthSeconds = (int) this.activity.totalDuration;
                Log.d("music_du", "" + AppState.musicLengthSeconds);
                AppState.musicStartSeconds = 0;
                // Both the current and the absolute maximum of progressSeekbar are set to the
                // duration, and apply() follows each group of field assignments.
                this.activity.progressSeekbar.maxValue = this.activity.progressSeekbar.absoluteMaxValue = this.activity.totalDuration;
                this.activity.progressSeekbar.apply();

                this.activity.rangeSeekbar.maxStartValue = this.activity.rangeSeekbar.absoluteMaxStartValue = this.activity.totalDuration;
                this.activity.rangeSeekbar.apply();
                this.activity.rangeSeekbar.maxValue = this.activity.rangeSeekbar.absoluteMaxValue = this.activity.totalDuration;
                this.activity.rangeSeekbar.apply();
                this.activity.rangeSeekbar.gap = 2.0F;
                this.activity.rangeSeekbar.apply();
                // endPosition starts at totalDuration, the upper bound against which
                // TrimmerSeekListener checks progress seeks until the range changes.
                this.activity.endPosition = this.activity.totalDuration;
                // Three separate TrimmerSeekListener instances are registered. Each holds only the
                // activity, so they all act on the same shared state.
                this.activity.rangeSeekbar.setOnRangeSeekbarFinalValueListener(new TrimmerSeekListener(this.activity));
                this.activity.rangeSeekbar.setOnRangeSeekbarChangeListener(new TrimmerSeekListener(this.activity));
                this.activity.progressSeekbar.setOnSeekbarFinalValueListener(new TrimmerSeekListener(this.activity));
                return;
            }
        }
    }
}
