package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import ph.talrolor.photoslideshowwithmusic.R;
import testing.FakeMediaStore;
import testing.Ffmpeg;

/**
 * Play, share, rate (J12): the player the export opens plays the saved video with its seek bar,
 * shares it, asks for a rating after 1.5 s, and Back goes Home.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsSharesRatesAndGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FakeMediaStore media = FakeMediaStore.install();
        File mp4 = Ffmpeg.make(new File(app.getFilesDir(), "Trip_1.mp4"), "-f", "lavfi", "-i", "testsrc=s=320x320:r=25:d=6",
                "-c:v", "libx264", "-pix_fmt", "yuv420p");
        Uri uri = media.addVideo(mp4, app.getString(R.string.app_name), System.currentTimeMillis() / 1000, 6000);
        // The intent the export's last step builds.
        PlayVideoActivity a = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(app, PlayVideoActivity.class).putExtra("vpath", uri.toString())).setup().get();
        ShadowVideoView video = shadowOf(a.videoView);
        assertEquals(uri.toString(), video.getVideoURIString());

        // The play button shows its placeholder as it is: no theme tint covers it.
        assertNull(a.playButton.getBackgroundTintList());
        // Play before the player is ready: it asks to wait.
        a.playButton.performClick();
        assertFalse(a.videoView.isPlaying());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Please Wait"));
        // The device's player has read the file (6 s).
        video.setDuration(6000);
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(6000, a.seekBar.getMax());
        assertEquals("00:06", a.durationText.getText().toString());
        a.playButton.performClick();
        assertTrue(a.videoView.isPlaying());
        // The user drags the bar to 3 s; the bar and the clock follow the player.
        shadowOf(a.seekBar).getOnSeekBarChangeListener().onProgressChanged(a.seekBar, 3000, true);
        assertEquals(3000, a.videoView.getCurrentPosition());
        assertEquals("00:03", a.currentTimeText.getText().toString());
        a.seekBar.setProgress(0);
        idle(1000);
        assertEquals(3000, a.seekBar.getProgress());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // 1.5 s after opening: the rate dialog.
        idle(600);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(rate);
        assertTrue(rate.isShowing());
        rate.dismiss();
        // The end of the video: the bar and the clock go back to the start.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(0, a.seekBar.getProgress());
        assertEquals("00:00", a.currentTimeText.getText().toString());

        // Share: the video as video/mp4, readable by the receiver, with the store link.
        a.playButton.performClick();
        a.shareButton.performClick();
        assertFalse(a.videoView.isPlaying());
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/mp4", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertEquals(mp4.length(), in.readAllBytes().length);
        }

        // Back goes Home.
        a.backButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
