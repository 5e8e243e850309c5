/*
 * Drives the slideshow editor's export under Robolectric. setUp fills the static AppState with
 * three one-colour slides and a 10 s sine track. openEditor reports ample free storage and starts
 * the editor. export clicks through the watermark and name dialogs, then polls until the shared GL
 * encoder is released and no MuxerThread is alive. The main test writes the encoded track with the
 * host's ffmpeg, waits for the player, and checks the gallery row, the saved file's streams,
 * duration and watermark pixels, and that temporary files are removed. The other tests cover the
 * storage and name rules and a missing ffmpeg binary.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Ui.idle;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaCodec;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import app.video.GlHolder;
import app.video.MuxerThread;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.PlayVideoActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import testing.FakeMediaStore;
import testing.Ffmpeg;
import testing.Ui;

/**
 * Export (J11): the editor's export button, the watermark and project-name dialogs, the render of the
 * slides into filesDir/video_track_only.mp4, ffmpeg adding music, overlay and watermark, the gallery
 * row and the player. The host's codec writes no frames, so the test puts the track the device's
 * encoder would have written (made by ffmpeg) at the path the app reads before the ffmpeg step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SlideMakerExportTest.SurfaceEncoderEnd.class)
public class SlideMakerExportTest {
    /** A device's encoder ends its output with an end-of-stream buffer once its surface input ends; so does the host's, here. */
    @Implements(MediaCodec.class)
    public static class SurfaceEncoderEnd extends ShadowMediaCodec {
        /**
         * The codec this shadow stands behind; the end-of-stream buffer is queued on it so the
         * base shadow's own queueing handles it.
         */
        @RealObject
        private MediaCodec codec;

        @Implementation
        protected void signalEndOfInputStream() {
            // Takes the next input buffer without waiting and queues it with zero offset, size and
            // time, carrying only the end-of-stream flag.
            codec.queueInputBuffer(codec.dequeueInputBuffer(0), 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        }
    }

    /**
     * Its filesDir holds the slides, the encoded track and the extracted frame.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;
    private File music;

    @Before
    public void setUp() throws Exception {
        // Installed before anything else so the export's insert and update land in a table the
        // test can read back through media.rows.
        media = FakeMediaStore.install();
        // Runs before the music file is placed under MediaFileHelper.tempAudioDir below.
        new MediaFileHelper(app); // Home's "create" does this before the picker
        // AppState is static and outlives each test, so every field the editor reads is reset
        // here; otherwise slides or music from an earlier test would carry over.
        AppState.images.clear();
        AppState.savedImages.clear();
        AppState.musicPathOrUri = null;
        AppState.musicDisplayName = null;
        AppState.musicDuration = 0;
        AppState.musicStartSeconds = 0;
        // With three slides this gives the 6 s the export test expects: 3 × 2 = 6.
        AppState.secondsPerSlide = 2;
        AppState.transitions = null;
        AppState.selectedTransitionRow = 0;
        // Three 64×48 slides differing only in red (60, 120, 180); Ui.slides also adds each one to
        // AppState.savedImages.
        for (File f : Ui.slides(64, 48, Color.rgb(60, 100, 200), Color.rgb(120, 100, 200), Color.rgb(180, 100, 200))) {
            AppState.images.add(new Image(f.getName(), f.getAbsolutePath()));
        }
        // A downloaded track of 10 s, as the music screen leaves it.
        music = Ffmpeg.make(new File(MediaFileHelper.tempAudioDir, "song.mp3"), "-f", "lavfi", "-i", "sine=d=10");
        // Robolectric's MediaPlayer does not read the file, so the track is registered with a
        // 10000 ms duration and no prepare delay for the preview to play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getPath()), new ShadowMediaPlayer.MediaInfo(10000, 0));
    }

    @After
    public void tearDown() {
        // export polls GlHolder.shared.encoder for null, so the static holder is released after
        // each test instead of being left to the next one.
        GlHolder.shared.release();
        // Only the missing-ffmpeg test sets this property; clearing it lets later tests find
        // ffmpeg as usual.
        System.clearProperty("ffmpeg.path");
    }

    private static String probe(File f, String entries) {
        // csv=p=0 prints only the values, comma-separated, one line per stream, with no section
        // names, so a w×h stream reads "w,h".
        return Ffmpeg.probe(f, entries, "csv=p=0");
    }

    private SlideMakerActivity openEditor() {
        // Well above the 100 MB mark; watermarkStorageAndNameRules shows that 25600 blocks
        // (exactly 100 MB) already trigger the low-storage dialog.
        freeBlocks(100000); // 4 KB blocks: ~390 MB
        SlideMakerActivity a = Robolectric.buildActivity(SlideMakerActivity.class, new Intent(app, SlideMakerActivity.class)).setup().get();
        // Runs half a second of posted main-looper work so the editor's views have settled before
        // any click.
        idle(500);
        return a;
    }

    private static void freeBlocks(int blocks) {
        // Registers 200000 total blocks on the data directory, with the given count as both free
        // and available, for StatFs reads; at 4 KB a block, 25600 blocks is 104857600 bytes,
        // exactly 100 MB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 200000, blocks, blocks);
    }

    /** Export, keep the watermark, name the project; returns once the render and the muxer are done. */
    private void export(SlideMakerActivity a, String name) throws Exception {
        // This button opens the watermark dialog, the first of the export's dialogs.
        a.findViewById(R.id.btnSetting).performClick();
        assertTrue(a.watermarkDialog.isShowing());
        // Keeps the watermark and, when storage is enough, opens the name dialog.
        a.watermarkDialog.findViewById(R.id.btnWatch).performClick();
        assertTrue(a.textStickerDialog.isShowing());
        ((EditText) a.textStickerDialog.findViewById(R.id.editText)).setText(name);
        // Confirming a name starts the render; the ad dialog checked next is what the app shows
        // meanwhile.
        a.textStickerDialog.findViewById(R.id.btnAdd).performClick();
        assertTrue(a.nativeAdDialog.isShowing());
        // Sets a 30 s limit so a render that never ends fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        // The render is over only when the shared encoder is cleared and no MuxerThread is alive
        // in the JVM; checking both covers a muxer still finishing after the encoder is gone.
        while (GlHolder.shared.encoder != null || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof MuxerThread)) {
            assertTrue("render did not end", System.currentTimeMillis() < end);
            // This is a real sleep, not a looper idle, because the render runs on background
            // threads.
            Thread.sleep(20);
        }
    }

    private Intent awaitNextActivity() {
        // Keeps the main looper moving while background work posts the next start; the peek leaves
        // the intent in place for the get that follows.
        Ui.until("the next screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void exportSavesTheVideoToTheGalleryAndOpensThePlayer() throws Exception {
        // Only this test sets music, so only here the saved video must carry an audio stream.
        AppState.musicPathOrUri = music.getPath();
        AppState.musicDisplayName = "song.mp3";
        SlideMakerActivity a = openEditor();
        // A sticker, through the picker's result.
        a.findViewById(R.id.btnSticker).performClick();
        // Answers the picker's startActivityForResult with a sticker path, as the picker would
        // return it.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("stickerpath", "sticker/animal/cat.png"));
        idle(100);
        assertEquals(1, a.stickerView.getStickerCount());
        // A preview with the music, then a pause.
        a.findViewById(R.id.playIcon).performClick();
        idle(300);
        a.findViewById(R.id.playIcon).performClick();
        while (shadowOf(app).getNextStartedActivity() != null) ;

        export(a, "Trip");
        // The overlay and the encoded video take the screen size the app recorded, so every size
        // check below uses these values.
        int w = MyApplication.screenWidth, h = MyApplication.screenHeight;
        File overlay = new File(AppState.outputFolderPath, "overlay.png");
        assertEquals(w + "," + h, probe(overlay, "stream=width,height"));
        List<ContentValues> rows = media.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        assertEquals(1, rows.size());
        // The gallery row is inserted as pending before its file is written; it must read 0 after
        // the save.
        assertEquals(Integer.valueOf(1), rows.get(0).getAsInteger("is_pending"));
        // What the device's encoder would have written: 3 slides of 2 s at 25 fps.
        File track = new File(app.getFilesDir(), "video_track_only.mp4");
        assertTrue(track.exists());
        // Six seconds of blue at 25 fps (150 frames) matches three 2 s slides; the flat blue lets
        // the watermark pixels stand out.
        Ffmpeg.make(track, "-f", "lavfi", "-i", "color=c=blue:s=" + w + "x" + h + ":r=25:d=6", "-c:v", "libx264", "-pix_fmt", "yuv420p");

        // Only once the track above exists can the ffmpeg step finish and start the player.
        Intent next = awaitNextActivity();
        assertNotNull("the player must open", next);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        // Checks that the progress dialog showed a percentage during the ffmpeg step.
        assertTrue(((TextView) a.dialogText).getText().toString().contains("%"));
        rows = media.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ContentValues row = rows.get(0);
        assertEquals(AppState.savedVideoUri.toString(), next.getStringExtra("vpath"));
        // The player receives the row's content uri, which ends in its _id as
        // FakeMediaStore.insert builds it.
        assertTrue(next.getStringExtra("vpath").endsWith("/" + row.getAsLong("_id")));
        assertEquals(Integer.valueOf(0), row.getAsInteger("is_pending"));
        // The fake store also stores this file under gallery/DCIM/<app name> in the external files
        // dir.
        assertEquals("DCIM/" + app.getString(R.string.app_name), row.getAsString("relative_path"));
        // The project name, an underscore, digits and ".mp4".
        assertTrue(row.getAsString("_display_name").matches("Trip_\\d+\\.mp4"));
        File saved = new File(row.getAsString("_data"));
        // The video keeps the slideshow's length with the music under it (music longer: -shortest).
        assertEquals("h264," + w + "," + h, probe(saved, "stream=codec_name,width,height").split("\n")[0]);
        assertTrue(probe(saved, "stream=codec_type").contains("audio"));
        // Music of 10 s under 6 s of video ends at 6 s; 0.3 s allows for muxing rounding.
        assertEquals(6.0, Double.parseDouble(probe(saved, "format=duration")), 0.3);
        // The watermark sits at 50,50 over the blue frame.
        File frame = new File(app.getFilesDir(), "frame.png");
        // Grabs one frame at 1 s into a PNG, which AWT then reads on the host.
        Ffmpeg.make(frame, "-ss", "1", "-i", saved.getPath(), "-frames:v", "1");
        java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(frame);
        // Pixel 55,55 lies just inside a watermark starting at 50,50, so it is not pure blue; the
        // bottom-right corner lies away from it and stays blue.
        assertFalse(isBlue(img.getRGB(55, 55)));
        assertTrue(isBlue(img.getRGB(w - 5, h - 5)));
        // Temporary files are gone and the editor is closed.
        assertFalse(MediaFileHelper.tempMediaDir.exists());
        assertFalse(overlay.exists());
        assertFalse(track.exists());
        // After the gallery copy, no intermediate mp4 may remain in the output folder.
        assertEquals(0, new File(AppState.outputFolderPath).listFiles(f -> f.getName().endsWith(".mp4")).length);
        assertTrue(a.isFinishing());
    }

    @Test
    public void watermarkStorageAndNameRules() {
        SlideMakerActivity a = openEditor();
        a.findViewById(R.id.btnSetting).performClick();
        // Removing the watermark needs a rewarded ad; with none loaded the dialog stays.
        a.watermarkDialog.findViewById(R.id.btnCreateVideo).performClick();
        assertTrue(a.watermarkDialog.isShowing());
        assertTrue(a.watermarkRequired);
        // 100 MB free or less: the low-storage dialog, whose button opens the settings.
        freeBlocks(25600);
        a.watermarkDialog.findViewById(R.id.btnWatch).performClick();
        assertFalse(a.watermarkDialog.isShowing());
        assertFalse(a.textStickerDialog.isShowing());
        androidx.appcompat.app.AlertDialog low = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) low.findViewById(android.R.id.message)).getText().toString().contains("not have enough space"));
        // The positive button starts the system settings for a result.
        low.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("android.settings.SETTINGS", shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        // With room, the name dialog; an empty name starts nothing and turns the hint red.
        freeBlocks(100000);
        a.findViewById(R.id.btnSetting).performClick();
        a.watermarkDialog.findViewById(R.id.btnWatch).performClick();
        assertTrue(a.textStickerDialog.isShowing());
        EditText name = a.textStickerDialog.findViewById(R.id.editText);
        // Clicked with the field still empty.
        a.textStickerDialog.findViewById(R.id.btnAdd).performClick();
        assertTrue(a.textStickerDialog.isShowing());
        assertEquals("Plase enter the project name", name.getHint().toString());
        assertEquals(Color.RED, name.getCurrentHintTextColor());
        // A null encoder shows that no render began.
        assertEquals(null, GlHolder.shared.encoder);
        // A name is at most 30 characters; the counter follows.
        TextView count = a.textStickerDialog.findViewById(R.id.char_count);
        name.setText("Trip");
        // The count is padded to two digits.
        assertEquals("04/30", count.getText().toString());
        // A 37-character name; the field's limit keeps only the first 30.
        name.setText("A very long name for a summer holiday");
        assertEquals(30, name.getText().length());
        assertEquals("30/30", count.getText().toString());
    }

    @Test
    public void withoutFfmpegTheAppSaysSoAndGoesHome() throws Exception {
        // With no binary at this path, the app's ffmpeg step fails after the render has run.
        System.setProperty("ffmpeg.path", "/nonexistent/ffmpeg");
        SlideMakerActivity a = openEditor();
        export(a, "Trip");
        Intent next = awaitNextActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The toast shown when the ffmpeg step cannot run.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Not Supported Internal Library"));
        assertTrue(a.isFinishing());
    }

    private static boolean isBlue(int rgb) {
        // The low byte (blue) must be above 200 and the top colour byte (red) below 60; green is
        // ignored, so the frame's blue passes and a watermark pixel with more red fails.
        return (rgb & 0xFF) > 200 && ((rgb >> 16) & 0xFF) < 60;
    }
}
