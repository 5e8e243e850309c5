package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import app.ui2.MediaLoadTask;
import ph.talrolor.photoslideshowwithmusic.model.ImageJsonDataMaster;
import testing.FakeMediaStore;

/** The video theme jobs (J14 to J18): browse, preview and download, fill the slots, render, save and share. */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {
    static File DATA;

    @BeforeClass
    public static void makeData() throws IOException {
        DATA = Files.createTempDirectory("themes").toFile();
        ThemeFixture.apiData(DATA);
        System.setProperty("remote.config.file",
                ThemeFixture.remoteConfig(new File(DATA, "remote.json"), "http://127.0.0.1:9/").getPath());
    }

    Application app;
    FakeMediaStore media;

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        media = FakeMediaStore.install();
        // The device decodes any video: every source plays 3 s, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        waitFor("the remote config", () -> AppState.themeName != null);
        AppState.favoriteItems.clear();
        AppState.selectedPaths = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + " " + (AppState.selectedPaths == null ? "" : String.join(" ", AppState.selectedPaths)));
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static String probe(File video) throws Exception {
        Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                "stream=codec_type,width,height:format=duration", "-of", "compact", video.getPath())
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static double duration(String probe) {
        return Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }

    /** The theme as J15 leaves it: extracted under imagePath, its python.json read into the slots. */
    File extractedTheme() throws IOException {
        new MediaFileHelper(app); // what Home does before opening the themes
        File folder = new File(AppState.imagePath, "love");
        for (File f : new File(DATA, "src/love").listFiles()) {
            folder.mkdirs();
            Files.copy(f.toPath(), new File(folder, f.getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        AppState.currentFilter = "love";
        new MediaLoadTask(null, 0).doInBackground(new String[]{folder + "/python.json"});
        return folder;
    }

    /** J17: the render from python.json and the remote fragments, the music change and reset, Create. */
    @Test
    public void renderTheme() throws Exception {
        extractedTheme();
        assertEquals(3, AppState.favoriteItems.size());
        File pick = ThemeFixture.image(new File(app.getCacheDir(), "pick.jpg"), "white", "300x300");
        AppState.favoriteItems.get(0).setSelectedPath(pick.getPath());

        ThemeCreatingActivity activity = Robolectric.buildActivity(ThemeCreatingActivity.class,
                new Intent(app, ThemeCreatingActivity.class)).setup().get();
        File sample = new File(app.getFilesDir(), "Photo Slideshow/Theme Video/sample.mp4");
        waitFor("the render", () -> !activity.mDialog.isShowing());
        String probe = probe(sample);
        assertTrue(probe, probe.contains("codec_type=video|width=320|height=240") && probe.contains("codec_type=audio"));
        assertEquals(3.0, duration(probe), 0.2);
        assertTrue(AppState.themeId.matches(".*/Theme Video/TVideolove_\\d+\\.mp4"));
        assertEquals(sample.getPath(), AppState.currentLanguage);
        assertEquals(3, activity.player.getPlaybackState());

        // Change the music: MusicActivity returns an audio pick of 1 s from 0 s.
        activity.musicButton.performClick();
        ShadowActivity.IntentForResult music = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), music.intent.getComponent().getClassName());
        assertEquals(10, music.requestCode);
        AppState.lastMusicName = ThemeFixture.sound(new File(app.getCacheDir(), "tune.mp3"), 2).getPath();
        AppState.lastThemeName = "tune.mp3";
        AppState.currentPage = 0;
        AppState.pageIndex = 1;
        shadowOf(activity).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("type", "audio"));
        waitFor("the music mix", () -> activity.musicChange && !activity.mDialog.isShowing());
        File mixed = new File(sample.getParentFile(), "musicChange.mp4");
        assertEquals(mixed.getPath(), AppState.currentLanguage);
        assertEquals("tune.mp3", activity.musicName.getText().toString());
        assertEquals(3.0, duration(probe(mixed)), 0.3);

        activity.defaultMusicButton.performClick();
        assertEquals("Default.mp3", activity.musicName.getText().toString());
        assertEquals(sample.getPath(), AppState.currentLanguage);

        // Create: the watermark offer; keeping the watermark goes on to the save screen.
        activity.createButton.performClick();
        assertTrue(activity.d.isShowing());
        activity.startButton.performClick(); // no rewarded ad ever loads: nothing happens
        assertTrue(activity.d.isShowing());
        activity.d.findViewById(com.appsflyer.adrevenue.R.id.buyButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeStoryCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("theme", next.getStringExtra("fromactivity"));
        String command = String.join(" ", AppState.selectedPaths);
        assertTrue(command, command.contains(sample.getPath()) && command.contains("watermark.gif")
                && command.endsWith(AppState.themeId));
        assertNotNull(AppState.savedVideoUri);
    }
}
