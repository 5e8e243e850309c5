/*
 * Drives the slideshow editor's music button end to end under Robolectric. A local API server
 * serves a song list and MP3s made with ffmpeg, and a fake MediaStore supplies device audio and
 * video. Each test opens SlideMakerActivity, builds MusicActivity from the intent the button
 * starts, picks a track in one of its pages and feeds the result back into the editor. deviceKnows
 * tells the shadowed MediaPlayer and MediaMetadataRetriever each file's real duration, because the
 * shadows decode nothing. AppState statics carry the pick (path or URI, name, start, length)
 * between the pages and the editor, so setUp resets them before every test.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Ui.idle;
import static testing.Ui.layout;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import apiserver.ApiServer;
import app.media3.MediaFileHelper;
import app.music.online.OfflineMusicFragment;
import app.music.online.OnlineMusicFragment;
import app.music.online.VideoPickerFragment;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;
import testing.FakeMediaStore;
import testing.Ffmpeg;
import testing.Ui;

/**
 * J10: music for the slideshow from the editor's music button: device MP3s, a device video's sound
 * (trimmed), or a track of the online library (downloaded); the editor copies the pick and plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MusicActivityTest.DeviceMediaPlayer.class)
public class MusicActivityTest {

    /** As on a device, a synchronous prepare() also reports onPrepared through the looper. */
    @Implements(MediaPlayer.class)
    public static class DeviceMediaPlayer extends ShadowMediaPlayer {
        /**
         * The MediaPlayer behind this shadow, handed to the listener so it receives the same
         * instance the app created.
         */
        @RealObject private MediaPlayer real;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            // The listener is read when the posted task runs, not at prepare time, so a listener
            // set just after prepare() still hears it. When no listener is set, the post does
            // nothing. Without this post, code that waits for onPrepared after a synchronous
            // prepare would never go on under the plain shadow.
            new Handler(Looper.getMainLooper()).post(() -> {
                MediaPlayer.OnPreparedListener l = getOnPreparedListener();
                if (l != null) {
                    l.onPrepared(real);
                }
            });
        }
    }

    /**
     * Shared by every test in the class: started once in startApi and stopped in stopApi.
     */
    private static ApiServer server;
    /**
     * Root the server serves from. The online test also reads Morning.mp3 from here so the player
     * knows the downloaded copy.
     */
    private static File apiData;
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;

    /** The API's song list (one entry with a malformed duration, one whose file is missing) and the remote config naming it. */
    @BeforeClass
    public static void startApi() throws Exception {
        apiData = Files.createTempDirectory("api").toFile();
        File music = new File(apiData, "files/songs");
        music.mkdirs();
        // Morning and Evening are 9 s and 4 s tones that match their listed durations. Noon is
        // listed but no file is written for it. Late's duration has a one-digit minute field,
        // unlike the mm:ss of the others.
        Ffmpeg.make(new File(music, "Morning.mp3"), "-f", "lavfi", "-i", "sine=f=300:d=9");
        Ffmpeg.make(new File(music, "Evening.mp3"), "-f", "lavfi", "-i", "sine=f=500:d=4");
        Files.writeString(new File(apiData, "songs.json").toPath(), "[{\"music\":\"Morning\",\"duration\":\"00:09\"},"
                + "{\"music\":\"Evening\",\"duration\":\"00:04\"},{\"music\":\"Late\",\"duration\":\"3:25\"},"
                + "{\"music\":\"Noon\",\"duration\":\"01:05\"}]");
        // Port 0 lets the server take any free port, and baseUrl() carries the real one into the
        // config.
        server = ApiServer.start(apiData, 0);
        // The remote config points appBz at this server and leaves Admob empty.
        Ui.remoteConfig("{\"appBz\":\"" + server.baseUrl() + "\",\"Admob\":{}}");
    }

    @AfterClass
    public static void stopApi() {
        server.stop();
        // Drops the config file setting so a later test class in the same sandbox does not read
        // this server's address.
        System.clearProperty("remote.config.file");
    }

    @Before
    public void setUp() {
        // Statics outlive a test class in a shared sandbox: as on a fresh start, the API is known once the config is read.
        AppState.isEnabled = true;
        AppState.apiBaseUrl = null;
        AppState.musicPathOrUri = null;
        AppState.musicDisplayName = null;
        AppState.musicStartSeconds = 0;
        AppState.musicLengthSeconds = 0;
        AppState.savedImages.clear();
        // Each test installs its own FakeMediaStore and adds to it only the files it needs.
        media = FakeMediaStore.install();
        // Built for its effect on the app's folders, as Home's tiles do; the instance is not kept.
        new MediaFileHelper(app);
    }

    /** What the device's decoders tell of a file (read with ffprobe), for MediaPlayer and MediaMetadataRetriever, under its path and the given names. */
    static void deviceKnows(File f, DataSource... names) throws Exception {
        // With csv=p=0, ffprobe prints bare values one per line: each stream's codec type and the
        // container duration in seconds.
        String out = Ffmpeg.probe(f, "format=duration:stream=codec_type", "csv=p=0");
        int ms = 0;
        for (String line : out.split("\n")) {
            // Only the duration line is all digits and dots, so 9.000000 becomes 9000 ms. If no
            // such line appears, the duration stays 0.
            if (line.matches("[0-9.]+")) {
                ms = (int) (Double.parseDouble(line) * 1000);
            }
        }
        List<DataSource> all = new ArrayList<>(List.of(names));
        // The file's own path is always registered too, so a player given that path finds the same
        // info as one given a content URI or a copy's path.
        all.add(DataSource.toDataSource(f.getAbsolutePath()));
        for (DataSource ds : all) {
            // The duration in ms goes to MediaPlayer. The retriever gets the same value as a
            // string, the form METADATA_KEY_DURATION takes.
            ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(ms, 0));
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + ms);
            // A video with no audio stream gets no HAS_AUDIO key, and videoSoundTrimmedAndCopied
            // expects such a video to be refused.
            if (out.contains("audio")) {
                ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO, "yes");
            }
        }
    }

    private DataSource name(Uri uri) {
        // Content URIs are keyed through the app context, the form the shadows look up when a URI
        // is set as a data source.
        return DataSource.toDataSource(app, uri);
    }

    /** Runs the main looper until background work (loaders, downloads, copies) has brought what is awaited and ended. */
    private static void idleUntil(BooleanSupplier done) {
        // AsyncTask's shared pool. Its active count tells whether any task is still running.
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Both must hold at once. The awaited state can show before the task that made it has
        // ended, and that task's later callbacks could still change it.
        Ui.until("the background work", () -> done.getAsBoolean() && tasks.getActiveCount() == 0);
        // Another 100 ms of looper time lets the finished tasks' posted results be handled. The
        // assertion then checks that the awaited state survived that handling.
        idle(100);
        assertTrue(done.getAsBoolean());
    }

    private static List<String> titles(RecyclerView rv) {
        // Laying out at a phone size binds a holder for every item that fits. An item beyond 1920
        // px would have no holder, and findViewHolderForAdapterPosition would return null, so
        // these lists must stay short.
        layout(rv, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textView_title)).getText().toString());
        }
        return out;
    }

    private static void tapTitle(RecyclerView rv, int position) {
        layout(rv, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView_title).performClick();
    }

    /** Drags a range bar's start thumb to the given fraction of its width. */
    private static void dragStart(View bar, float fraction) {
        // At 1000 px wide, a fraction maps straight to x: 0.25 becomes x=250.
        layout(bar, 1000, 100);
        long t = SystemClock.uptimeMillis();
        // The down at x=1 lands on the start thumb at the left edge, so the move drags that thumb
        // and not the end one.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, fraction * 1000, 50, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, fraction * 1000, 50, 0));
    }

    /** The editor with three photos; its music button opens MusicActivity. */
    private SlideMakerActivity openEditor() throws Exception {
        // Three 64x48 slides in the three given fill colours.
        Ui.slides(64, 48, 0xFF203040, 0xFF405060, 0xFF607080);
        SlideMakerActivity editor = Robolectric.buildActivity(SlideMakerActivity.class, new Intent(app, SlideMakerActivity.class)).setup().get();
        // Half a second of looper time lets the editor's startup work finish before its music
        // button is used.
        idle(500);
        return editor;
    }

    private MusicActivity openMusic(SlideMakerActivity editor) {
        editor.findViewById(R.id.addMusicButton).performClick();
        // Robolectric records the started intent but does not launch it, so the test builds
        // MusicActivity from that same intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MusicActivity.class, open).setup().get();
    }

    /** The pick goes back to the editor, which copies it into .tempM and plays it. */
    private void returnToEditor(SlideMakerActivity editor, MusicActivity music, String copy) throws Exception {
        assertTrue(music.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(music).getResultCode());
        // Hands MusicActivity's result intent to the editor's onActivityResult, as the system
        // would on return.
        shadowOf(editor).receiveResult(new Intent(app, MusicActivity.class), Activity.RESULT_OK, shadowOf(music).getResultIntent());
        // The copy runs in the background. A non-null musicPlayer marks that it ended and playback
        // was set up.
        idleUntil(() -> editor.musicPlayer != null);
        idle(500);
        // Whatever was picked, a content URI or a path, must end up as a file under .tempM with
        // the given name, such as mymusic.mp3 for audio.
        assertEquals(new File(app.getFilesDir(), ".tempM/" + copy).getAbsolutePath(), AppState.musicPathOrUri);
        assertEquals(View.VISIBLE, editor.musicInfoPanel.getVisibility());
        assertTrue(editor.musicPlayer.isPlaying());
    }

    @Test
    public void deviceMusicPickedPreviewedAndCopied() throws Exception {
        File dir = app.getExternalFilesDir("Music");
        File older = Ffmpeg.make(new File(dir, "Old Song.mp3"), "-f", "lavfi", "-i", "sine=f=200:d=6");
        File newer = Ffmpeg.make(new File(dir, "New Song.mp3"), "-f", "lavfi", "-i", "sine=f=800:d=8");
        File blip = Ffmpeg.make(new File(dir, "Blip.mp3"), "-f", "lavfi", "-i", "sine=d=0.5");
        // The third argument orders the songs newest first, and the fourth is the length in ms.
        // Blip's 500 ms is what keeps it off the list.
        Uri olderUri = media.addAudio(older, "Old Song", 1000, 6000);
        Uri newUri = media.addAudio(newer, "New Song", 3000, 8000);
        media.addAudio(blip, "Blip", 5000, 500);
        // Only New Song gets decoder info: under its URI for the preview, and under the editor's
        // copy path for playback after the pick. Old Song gets an exception below instead.
        deviceKnows(newer, name(newUri), DataSource.toDataSource(app.getFilesDir() + "/.tempM/mymusic.mp3"));

        SlideMakerActivity editor = openEditor();
        MusicActivity music = openMusic(editor);
        // The second tab holds the device's music. The first, shown on open, is the online library
        // used by the later tests.
        music.secondTabButton.performClick();
        OfflineMusicFragment offline = OfflineMusicFragment.instance;
        // The list loads on the pool. Three entries means default.mp3 plus the two songs, with
        // Blip left out.
        idleUntil(() -> offline.allMusic.size() == 3);
        // The downloaded tracks (.temp_music) first, then the device's MP3s over one second, newest first.
        assertEquals(List.of("default.mp3", "New Song.mp3", "Old Song.mp3"), titles(offline.recyclerView));
        // The search matches the typed text as a whole and ignores case. SONG x is in no title,
        // while old and new below each match one.
        offline.searchInput.setText("SONG x");
        assertEquals(List.of(), titles(offline.recyclerView));
        // A track the player cannot open shows no preview.
        ShadowMediaPlayer.addException(name(olderUri), new IOException("unreadable"));
        offline.searchInput.setText("old");
        tapTitle(offline.recyclerView, 0);
        idle(300);
        assertFalse(offline.dialog.isShowing());
        offline.searchInput.setText("new");
        assertEquals(List.of("New Song.mp3"), titles(offline.recyclerView));

        tapTitle(offline.recyclerView, 0);
        idle(300);
        assertTrue(offline.dialog.isShowing());
        // 8000 ms shows as minutes:seconds, 0:08.
        assertEquals("0:08", offline.durationText.getText().toString());
        // A quarter of the 8 s track puts the start at 2 s. The length runs from there to the end,
        // 8 - 2 = 6 s.
        dragStart(offline.rangeSeekBar, 0.25f);
        idle(300);
        assertEquals(2, AppState.musicStartSeconds);
        assertEquals(6, AppState.musicLengthSeconds);
        // The preview seeks to the new start, so playback is at least 2000 ms in.
        assertTrue(offline.mediaPlayer.getCurrentPosition() >= 2000);
        offline.dialog.findViewById(R.id.btn_add).performClick();
        // The result marks the pick as audio. AppState still holds the content URI until the
        // editor copies it.
        assertEquals("audio", shadowOf(music).getResultIntent().getStringExtra("type"));
        assertEquals(newUri.toString(), AppState.musicPathOrUri);

        returnToEditor(editor, music, "mymusic.mp3");
        // Byte equality shows the .tempM copy is the device file itself, not a re-encode.
        assertArrayEquals(Files.readAllBytes(newer.toPath()), Files.readAllBytes(new File(AppState.musicPathOrUri).toPath()));
        assertEquals("New Song.mp3", editor.musicNameText.getText().toString());
        // The preview plays the track from the range's start.
        assertTrue(editor.musicPlayer.getCurrentPosition() >= 2000);
    }

    @Test
    public void videoSoundTrimmedAndCopied() throws Exception {
        File dir = app.getExternalFilesDir("Movies");
        File withSound = Ffmpeg.make(new File(dir, "Party.mp4"), "-f", "lavfi", "-i", "testsrc=d=20:s=160x120:r=10",
                "-f", "lavfi", "-i", "sine=d=20", "-shortest", "-pix_fmt", "yuv420p");
        // Silent has video only, so deviceKnows sets no HAS_AUDIO key for it.
        File silent = Ffmpeg.make(new File(dir, "Silent.mp4"), "-f", "lavfi", "-i", "testsrc=d=5:s=160x120:r=10", "-pix_fmt", "yuv420p");
        // Silent's date, 2000, is newer than Party's 1000, so Silent comes first in the list.
        Uri soundUri = media.addVideo(withSound, "Movies", 1000, 20000);
        Uri silentUri = media.addVideo(silent, "Movies", 2000, 5000);
        // Party is also known under its .tempM copy path, mymusic.mp4, which the editor plays
        // after the pick.
        deviceKnows(withSound, name(soundUri), DataSource.toDataSource(app.getFilesDir() + "/.tempM/mymusic.mp4"));
        deviceKnows(silent, name(silentUri));

        SlideMakerActivity editor = openEditor();
        MusicActivity music = openMusic(editor);
        music.thirdTabButton.performClick();
        VideoPickerFragment videos = VideoPickerFragment.instance;
        idleUntil(() -> videos.allVideos.size() == 2);
        assertEquals(List.of("Silent.mp4", "Party.mp4"), titles(videos.recyclerView));
        // A video without sound is refused.
        tapTitle(videos.recyclerView, 0);
        assertEquals(app.getString(R.string.video_check_msg), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        tapTitle(videos.recyclerView, 1);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), open.getComponent().getClassName());
        VideoTrimmerActivity trimmer = Robolectric.buildActivity(VideoTrimmerActivity.class, open).setup().get();
        idleUntil(() -> trimmer.player.getPlaybackState() == 3);
        // A further 1.5 s of looper time lets playback pass 1000 ms, which shows it started by
        // itself.
        idle(1500);
        assertEquals(20, trimmer.totalDuration);
        // The labels show the whole video as the range before any thumb moves.
        assertEquals(List.of("00:00", "00:20", "00:20"), List.of(trimmer.startTimeText.getText().toString(),
                trimmer.remainingTimeText.getText().toString(), trimmer.endTimeText.getText().toString()));
        assertTrue(trimmer.player.getPlayWhenReady());
        assertTrue(trimmer.player.getCurrentPosition() >= 1000);
        // A quarter of 20 s puts the start at 5 s and leaves 15 s to the end.
        dragStart(trimmer.rangeSeekbar, 0.25f);
        idle(500);
        assertEquals(5, AppState.musicStartSeconds);
        assertEquals(15, AppState.musicLengthSeconds);
        assertTrue(trimmer.player.getCurrentPosition() >= 5000);
        trimmer.doneButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        // The trimmer's RESULT_OK is passed to MusicActivity by hand with no data. MusicActivity
        // then finishes with type video.
        shadowOf(music).receiveResult(open, Activity.RESULT_OK, null);
        assertEquals("video", shadowOf(music).getResultIntent().getStringExtra("type"));

        returnToEditor(editor, music, "mymusic.mp4");
        assertArrayEquals(Files.readAllBytes(withSound.toPath()), Files.readAllBytes(new File(AppState.musicPathOrUri).toPath()));
        assertEquals("Party.mp4", editor.musicNameText.getText().toString());
    }

    private void recordDownloaded(String mname) {
        // The database file behind the download list, created here before the app opens it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("musics_data"), null);
        // The same table and columns that downloadedRows reads. One pre-made row marks Evening as
        // downloaded.
        db.execSQL("create table musicdownloaded (id INTEGER PRIMARY KEY AUTOINCREMENT,mname TEXT NOT NULL )");
        db.execSQL("insert into musicdownloaded (mname) values (?)", new Object[]{mname});
        // Marks the schema as version 1, so an SQLiteOpenHelper at that version treats it as
        // already created and does not run onCreate over this table.
        db.setVersion(1);
        db.close();
    }

    private List<String> downloadedRows() {
        List<String> rows = new ArrayList<>();
        // Flags 0 is OPEN_READWRITE without CREATE, so the file must already exist.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("musics_data").getPath(), null, 0);
        // Ordering by the autoincrement id returns the names in the order they were stored.
        try (Cursor c = db.rawQuery("SELECT mname FROM musicdownloaded ORDER BY id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0));
            }
        }
        db.close();
        return rows;
    }

    @Test
    public void onlineTrackDownloadedAndPicked() throws Exception {
        // Evening counts as downloaded before the page loads, so the page leaves it out.
        recordDownloaded("Evening.mp3");
        // The system's connectivity broadcast is sticky: the page hears the current state when it registers.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        File copy = new File(app.getFilesDir(), ".temp_music/Morning.mp3");
        // Morning's decoder info is keyed by where the download lands, .temp_music/Morning.mp3,
        // the file the picked track plays from.
        deviceKnows(new File(apiData, "files/songs/Morning.mp3"), DataSource.toDataSource(copy.getAbsolutePath()));

        SlideMakerActivity editor = openEditor();
        MusicActivity music = openMusic(editor);
        OnlineMusicFragment online = OnlineMusicFragment.instance;
        // trackAdapter is set once the song list has been fetched and parsed.
        idleUntil(() -> online.trackAdapter != null);
        // Evening is downloaded already; Late's duration is malformed.
        assertEquals(List.of("Morning", "Noon"), titles(online.recyclerView));
        assertEquals(View.GONE, online.progressWheel.getVisibility());

        // The first tap on a track that is not yet downloaded shows a progress dialog and
        // downloads the track.
        tapTitle(online.recyclerView, 0);
        assertTrue(online.secondaryDialog.isShowing());
        idleUntil(() -> !online.secondaryDialog.isShowing());
        assertFalse(online.secondaryDialog.isShowing());
        // Progress ends at 100 before the dialog closes.
        assertEquals(100, online.secondaryDialog.getProgress());
        assertArrayEquals(Files.readAllBytes(new File(apiData, "files/songs/Morning.mp3").toPath()), Files.readAllBytes(copy.toPath()));
        // The pre-made Evening row stays first, and the new download is appended after it.
        assertEquals(List.of("Evening.mp3", "Morning.mp3"), downloadedRows());
        // The downloaded track is the one chosen, as a tap on a local track makes it.
        assertEquals(copy.getAbsolutePath(), AppState.musicPathOrUri);
        assertEquals("Morning", AppState.musicDisplayName);

        // A second tap on the now-downloaded track opens the player dialog instead of downloading
        // again.
        tapTitle(online.recyclerView, 0);
        idle(300);
        assertTrue(online.playerDialog.isShowing());
        assertEquals("Morning", online.titleView.getText().toString());
        // 0.4 of the 9 s track is 3.6 s, which the page takes as a 4 s start, leaving 9 - 4 = 5 s.
        dragStart(online.seekBar, 0.4f);
        idle(300);
        assertEquals(4, AppState.musicStartSeconds);
        assertEquals(5, AppState.musicLengthSeconds);
        online.playerDialog.findViewById(R.id.btn_trimmer_complete).performClick();
        assertEquals("audio", shadowOf(music).getResultIntent().getStringExtra("type"));
        assertEquals(copy.getAbsolutePath(), AppState.musicPathOrUri);

        shadowOf(editor).receiveResult(new Intent(app, MusicActivity.class), Activity.RESULT_OK, shadowOf(music).getResultIntent());
        idleUntil(() -> editor.musicPlayer != null);
        assertEquals("Morning", editor.musicNameText.getText().toString());
        assertTrue(editor.musicPlayer.isPlaying());
    }

    @Test
    public void onlineFailuresAreShown() throws Exception {
        // No row is recorded in this test, so Evening is listed too.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        MusicActivity music = openMusic(openEditor());
        OnlineMusicFragment online = OnlineMusicFragment.instance;
        idleUntil(() -> online.trackAdapter != null);
        // Noon's file is missing on the server: the download fails and nothing is recorded.
        assertEquals(List.of("Morning", "Evening", "Noon"), titles(online.recyclerView));
        // Noon is third, and the server has no file for it.
        tapTitle(online.recyclerView, 2);
        idleUntil(() -> !online.secondaryDialog.isShowing());
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        // No partial file is left in .temp_music after the failed download.
        assertFalse(new File(app.getFilesDir(), ".temp_music/Noon.mp3").exists());
        assertEquals(List.of(), downloadedRows());
        assertFalse(online.playerDialog.isShowing());

        // The network drops: the page says so, and a tap does not download.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the sticky broadcast sent again below makes the page switch to
        // its offline layout.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(200);
        assertEquals(View.VISIBLE, online.offlineLayout.getVisibility());
        // The offline layout's first child is its message text.
        TextView says = (TextView) online.offlineLayout.getChildAt(0);
        assertEquals(View.VISIBLE, says.getVisibility());
        assertEquals(app.getString(R.string.not_connected), says.getText().toString());
        assertEquals(View.GONE, online.recyclerView.getVisibility());
        // The list is hidden, but its holders still take the tap. The tap gives a not-connected
        // toast instead of a download.
        tapTitle(online.recyclerView, 0);
        assertEquals(app.getString(R.string.not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(app.getFilesDir(), ".temp_music/Morning.mp3").exists());
        assertFalse(music.isFinishing());
    }
}
