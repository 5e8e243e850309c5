/*
 * Runs one of several UI actions, chosen by taskId, against a target object, so a single Runnable
 * type can be posted to handlers or run on the UI thread. run() casts the target to the type each
 * id expects, so the caller must pair each id with a matching target or the cast throws. Several
 * cases reschedule themselves through the target activity's handler and so form polling loops.
 * Case 9 chains into case 12 on the UI thread.
 */
package app.ui2;

import android.content.Intent;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import adapters.ThumbnailAdapter;
import app.api.ApiClient;
import app.network.ApiService;
import app.common.ObjectHolder;
import app.ads2.AdBridge;
import app.editor.DelegatingTask;
import feedback.AltEncoder;
import feedback.FeedbackTask;
import app.slideshow.internal.ExportProgressListener;
import hc.SlideListController;
import timer.SlideScrollTask;
import app.slideshow.data.AppState;
import app.music.online.ProgressHandler;
import app.video.MuxerThread;
import app.video.VideoEncoder;
import app.video.PreviewPreparer;
import app.video.SlideData;
import app.video.SlideItem;
import app.video.Encoder;
import ph.talrolor.photoslideshowwithmusic.act.ThemeStoryCreateActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeVideoPreviewActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.act.VideoTrimmerActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;
import ph.talrolor.photoslideshowwithmusic.view.seekbar.widgets.CrystalSeekbar;

public final class UiTask implements Runnable {
    public final int taskId;
    public final Object target;

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        switch (taskId) {
            case 0: {
                PlayerViewHolder holder = (PlayerViewHolder) target;
                // Ends the loading state by closing the dialog and re-enabling the download
                // button.
                holder.activity.loadingDialog.dismiss();
                holder.activity.download.setEnabled(true);
                return;
            }
            case 1: {
                ThemeStoryCreateActivity activity = (ThemeStoryCreateActivity) target;
                // Stops the pending update callback before leaving, clears the stored command, and
                // opens the preview with the saved video URI as a string extra. savedVideoUri must
                // be set, or toString() throws.
                activity.handler.removeCallbacks(activity.updateTask);
                AppState.ffmpegCommand = null;
                activity.startActivity(new Intent(activity, ThemeVideoPreviewActivity.class)
                        .putExtra("vpath", AppState.savedVideoUri.toString()));
                activity.finish();
                return;
            }
            case 2: {
                ThemeVideoPreviewActivity activity = (ThemeVideoPreviewActivity) target;
                // Feedback options are built only while the activity is not finishing; mode 0 is
                // then set and the current setting applied.
                if (!activity.isFinishing()) {
                    AltEncoder manager = activity.createFeedbackOptions();
                    new FeedbackTask(manager, activity);
                    AltEncoder.setMode(0);
                    AltEncoder.apply(AltEncoder.current());
                }
                return;
            }
            case 3: {
                ThemesDisplayActivity activity = (ThemesDisplayActivity) target;
                // Once a base URL exists, the polling callback is removed, the API service is
                // created, and themes load from the stored offset and page.
                if (AppState.apiBaseUrl != null) {
                    activity.handler.removeCallbacks(activity.loadTask);
                    activity.apiService = (ApiService) ApiClient.getInstance().create(ApiService.class);
                    activity.loadThemes(activity.currentOffset, activity.currentPage, true);
                } else {
                    // Themes are not available yet, check again in a second
                    activity.handler.postDelayed(activity.loadTask, 1000L);
                }
                return;
            }
            case 4: {
                VideoTrimmerActivity activity = (VideoTrimmerActivity) target;
                try {
                    // The player position is divided by 1000; for example, 12500 gives 12. While
                    // playing, the seekbar start follows this value until it passes endPosition,
                    // at which point playback is paused.
                    activity.currentPosition = activity.player.getCurrentPosition() / 1000L;
                    if (activity.player.getPlayWhenReady()) {
                        if (activity.currentPosition <= activity.endPosition) {
                            CrystalSeekbar seekbar = activity.progressSeekbar;
                            seekbar.minStartValue = (int) activity.currentPosition;
                            seekbar.apply();
                        } else {
                            activity.player.setPlayWhenReady(false);
                        }
                    }
                } finally {
                    // The finally block reschedules this task one second later even if reading the
                    // player throws, which keeps the loop alive.
                    activity.handler.postDelayed(activity.updateTask, 1000L);
                }
                return;
            }
            case 5: {
                ((ProgressHandler) target).scheduleUpdate();
                return;
            }
            case 6: {
                ((ProgressHandler) target).scheduleUpdate();
                return;
            }
            case 7: {
                ThumbnailAdapter adapter = (ThumbnailAdapter) target;
                // Empties the adapter's list and tells the view to redraw all rows.
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                return;
            }
            case 8:
                ((SlideListController) ((AdBridge) target).payload).showLoading(true);
                return;
            case 9: {
                PreviewPreparer preparer = (PreviewPreparer) target;
                // The renderer is given the config's GL context and made current on this thread
                // before any item is prepared.
                ObjectHolder batch = preparer.batch;
                ((Encoder) batch.renderer).initGl(((SlideData) batch.config).glContext);
                batch = preparer.batch;
                ((Encoder) batch.renderer).makeCurrent();
                List<SlideItem> items = (List<SlideItem>) batch.items;
                ArrayList<SlideItem> loaded = new ArrayList<>();
                // Each item gets the shared renderer as its encoder and is prepared and reset; the
                // list is then refilled with the same items in the same order.
                for (SlideItem item : items) {
                    item.encoder = (Encoder) batch.renderer;
                    item.prepare(true);
                    item.reset();
                    loaded.add(item);
                }
                items.clear();
                items.addAll(loaded);
                // The first item is drawn at time 0 so a frame is ready; with an empty list
                // nothing is drawn.
                if (!items.isEmpty()) {
                    items.get(0).renderAt(0L);
                }
                ExportProgressListener listener = preparer.listener;
                if (listener != null) {
                    // Hands off to case 12 on the activity's UI thread, where the play button can
                    // be clicked.
                    listener.activity.runOnUiThread(new UiTask(listener, 12));
                }
                return;
            }
            case 10: {
                ExportProgressListener listener = ((VideoEncoder) target).listener;
                return;
            }
            case 11: {
                ExportProgressListener listener = ((MuxerThread) ((DelegatingTask) target).target).encoder.listener;
                return;
            }
            case 12: {
                SlideMakerActivity activity = ((ExportProgressListener) target).activity;
                // autoStart is set in every case; the click happens only when the list has loaded
                // and playback is stopped.
                activity.autoStart = true;
                if (activity.listLoaded && !activity.playing) {
                    activity.playButton.performClick();
                }
                return;
            }
            case 13: {
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList images = AppState.savedImages;
                Log.e("AAA",
                        "times task : "
                        + new SimpleDateFormat("hh:mm:ss:SSS").format(Long.valueOf(currentTimeMillis)));
                SlideScrollTask scrollTask = (SlideScrollTask) target;
                SlideMakerActivity activity = (SlideMakerActivity) scrollTask.target;
                // Stepping runs only while playing and while the list is not being scrolled by
                // hand.
                if (activity.playing && !activity.thumbnailList.scrolling) {
                    activity.playButton.setImageResource(2131231388);
                    activity.thumbnailList.autoScroll = true;
                    if (!activity.singleGroupMode) {
                        // Outside single-group mode the list advances seven times while
                        // selectedPosition grows by 9.
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.thumbnailList.advance(true);
                        activity.selectedPosition += 9;
                    } else {
                        // How far to step depends on the number of columns
                        int secondsPerSlide = AppState.secondsPerSlide;
                        // A secondsPerSlide of 2 or less gives three advances and +4; 3 gives two
                        // advances and +3; 4 gives two advances and +2; 5 or more gives one
                        // advance and +1.
                        if (secondsPerSlide <= 2) {
                            activity.thumbnailList.advance(true);
                            activity.thumbnailList.advance(true);
                            activity.thumbnailList.advance(true);
                            activity.selectedPosition += 4;
                        } else if (secondsPerSlide == 3) {
                            activity.thumbnailList.advance(true);
                            activity.thumbnailList.advance(true);
                            activity.selectedPosition += 3;
                        } else if (secondsPerSlide == 4) {
                            activity.thumbnailList.advance(true);
                            activity.thumbnailList.advance(true);
                            activity.selectedPosition += 2;
                        } else if (secondsPerSlide >= 5) {
                            activity.thumbnailList.advance(true);
                            activity.selectedPosition++;
                        }
                    }
                } else {
                    // When not playing, or while the user is scrolling, scrolling is set up again.
                    // stopPreview() must run before clearThumbnails().
                    Log.e("AAA", "start scroll init" + activity.selectedPosition);
                    activity.stopPreview();
                    activity.clearThumbnails();
                }
                return;
            }
            // Any other id, including negative ones, treats the target as a SlideMakerActivity and
            // changes its play button's visibility.
            default:
                ((SlideMakerActivity) target).playButton.setVisibility(8);
                return;
        }
    }

    /**
     * The arguments come target first and then id, the reverse of the field order.
     */
    public UiTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
}
