package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.media3.MediaFileHelper;
import app.music.online.OfflineMusicFragment;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.MusicInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicActivityTest.DeviceMediaPlayer.class)
public class MusicActivityTest {

    /** As on a device, a synchronous prepare() still reports onPrepared through the looper. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        @RealObject private MediaPlayer real;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaPlayer.OnPreparedListener l = getOnPreparedListener();
                if (l != null) {
                    l.onPrepared(real);
                }
            });
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Makes a media file with the host's ffmpeg. */
    static File ffmpeg(File out, String... input) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("/usr/bin/ffmpeg", "-v", "error", "-y"));
        cmd.addAll(List.of(input));
        cmd.add(out.getAbsolutePath());
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        assertEquals(log, 0, p.waitFor());
        return out;
    }

    /** What the device's decoders tell about a file (ffprobe), for the player and the retriever. */
    static void deviceKnows(File f, DataSource... sources) throws Exception {
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type", "-of", "csv=p=0", f.getAbsolutePath()).start();
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        int ms = 0;
        for (String line : out.split("\n")) {
            if (line.matches("[0-9.]+")) {
                ms = (int) (Double.parseDouble(line) * 1000);
            }
        }
        List<DataSource> all = new ArrayList<>(List.of(sources));
        all.add(DataSource.toDataSource(f.getAbsolutePath()));
        for (DataSource ds : all) {
            ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(ms, 0));
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
            if (out.contains("audio")) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
            if (out.contains("video")) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            }
        }
    }

    private void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags a range bar's left thumb to the given fraction of its width. */
    private static void dragStart(View bar, float fraction) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        float x = fraction * 1000;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, 50, 0));
    }

    @Test
    public void offlinePick() throws Exception {
        new MediaFileHelper(app);
        File downloaded = ffmpeg(new File(MediaFileHelper.tempAudioDir, "Beach Song.mp3"), "-f", "lavfi", "-i", "sine=f=440:d=12");
        deviceKnows(downloaded);
        deviceKnows(new File(MediaFileHelper.tempAudioDir, "default.mp3"));
        AppState.currentScreen = "main";
        ActivityController<MusicActivity> c = Robolectric.buildActivity(MusicActivity.class, new Intent(app, MusicActivity.class)).setup();
        MusicActivity a = c.get();
        a.secondTabButton.performClick();
        idle(1000);
        OfflineMusicFragment f = OfflineMusicFragment.instance;
        for (Object o : f.allMusic) System.out.println("offline " + ((MusicInfo) o).Mname + " " + ((MusicInfo) o).duration);
        row(f.recyclerView, 0).findViewById(R.id.textView_title).performClick();
        idle(500);
        System.out.println("dialog " + f.dialog.isShowing() + " " + f.durationText.getText() + " pos " + f.positionText.getText() + " rem " + f.remainingText.getText());
        dragStart(f.rangeSeekBar, 0.5f);
        idle(500);
        System.out.println("after drag " + f.rangeSeekBar.getSelectedMinValue() + " " + f.rangeSeekBar.getSelectedMaxValue() + " cp " + AppState.currentPage + " " + AppState.pageIndex + " pos " + f.positionText.getText() + " rem " + f.remainingText.getText());
        f.dialog.findViewById(R.id.btn_add).performClick();
        System.out.println("result " + shadowOf(a).getResultCode() + " " + shadowOf(a).getResultIntent().getStringExtra("type") + " " + AppState.lastMusicName + " " + AppState.lastThemeName + " finishing " + a.isFinishing());
    }

    @Test
    public void trimmer() throws Exception {
        File v = ffmpeg(new File(app.getCacheDir(), "clip.mp4"), "-f", "lavfi", "-i", "testsrc=d=20:s=160x120:r=10", "-f", "lavfi", "-i", "sine=d=20", "-shortest", "-pix_fmt", "yuv420p");
        deviceKnows(v, DataSource.toDataSource(app, Uri.parse(v.getAbsolutePath())));
        AppState.lastMusicName = v.getAbsolutePath();
        ActivityController<VideoTrimmerActivity> c = Robolectric.buildActivity(VideoTrimmerActivity.class, new Intent(app, VideoTrimmerActivity.class)).setup();
        VideoTrimmerActivity t = c.get();
        idle(1500);
        System.out.println("total " + t.totalDuration + " page " + AppState.currentPage + " " + AppState.pageIndex + " playing " + t.player.getPlayWhenReady() + " state " + t.player.getPlaybackState() + " pos " + t.player.getCurrentPosition());
        dragStart(t.rangeSeekbar, 0.25f);
        idle(1500);
        System.out.println("after drag start " + t.startPosition + " end " + t.endPosition + " page " + AppState.currentPage + " " + AppState.pageIndex + " pos " + t.player.getCurrentPosition() + " txt " + t.startTimeText.getText() + " " + t.remainingTimeText.getText());
        t.doneButton.performClick();
        System.out.println("result " + shadowOf(t).getResultCode() + " finishing " + t.isFinishing());
    }
}
