/*
 * Runs the video-theme flow end to end under Robolectric, with a local HTTP API serving
 * ThemeFixture's data and the host's ffmpeg checking real renders. The flow covers browsing
 * categories and paged themes, previewing and downloading a theme zip, filling its photo slots
 * through the picker and cropper, rendering and changing the music, and saving to the media store
 * and sharing. The server and remote config start once per class and stop after it. setUp resets
 * the static AppState fields the tests share and waits until the config has set the API address.
 * Later stages start either through real screens or through installTheme and extractedTheme, which
 * leave AppState as an earlier stage would. Work off the main thread is awaited with Ui.until on a
 * condition.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.adapters2.CategoryViewHolder;
import app.adapters2.TemplateViewHolder;
import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import app.ui2.MediaLoadTask;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateWithAdsDataModel;
import ph.talrolor.photoslideshowwithmusic.model.TemplateDataModel;
import testing.FakeMediaStore;
import testing.Ffmpeg;
import testing.Ui;
import y3.o2_2;

/** The video theme jobs (J14 to J18): browse, preview and download, fill the slots, render, save and share. */
@RunWith(RobolectricTestRunner.class)
public class ThemeJobsTest {
    /**
     * The API's data folder, shared by every test: template reads theme lists from it and
     * installTheme copies the unzipped love theme from its src/love.
     */
    static File DATA;
    /**
     * One server for the whole class; its baseUrl is the address the {base} placeholders resolve
     * to in template.
     */
    static ApiServer server;

    @BeforeClass
    public static void startApi() throws IOException {
        DATA = Files.createTempDirectory("themes").toFile();
        ThemeFixture.apiData(DATA);
        // Port 0 lets the system choose a free port, so the address is only known from baseUrl
        // after start.
        server = ApiServer.start(DATA, 0);
        // The config names this server, so it has to be written after start, once the address
        // exists.
        ThemeFixture.remoteConfig(server.baseUrl());
    }

    @AfterClass
    public static void stopApi() {
        server.stop();
        // Removes the property the remote config is read from, so the config does not outlive this
        // class.
        System.clearProperty("remote.config.file");
    }

    Application app;
    FakeMediaStore media;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The media store is installed per test; saveAndShareTheme's check for exactly one video
        // row relies on this.
        media = FakeMediaStore.install();
        // The device decodes any video: every source plays 3 s, ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // AppState.apiBaseUrl equal to the server's address shows the config has been applied.
        // Before that, a test's first API call could go to another address.
        Ui.until("the remote config", () -> server.baseUrl().equals(AppState.apiBaseUrl));
        // These AppState fields are static and outlive a test. downloadFailures expects no slots
        // after a refused zip, and renderTheme reads the command that Create builds.
        AppState.themeSlots.clear();
        AppState.ffmpegCommand = null;
    }

    static void idle() {
        // Gives the main looper 100 ms of simulated time, enough for posted UI work such as the
        // player starting.
        Ui.idle(100);
    }

    static String probe(File video) {
        // Returns ffprobe's compact text, one line per stream plus the format's duration, so tests
        // can match substrings such as codec_type=video|width=320|height=240.
        return Ffmpeg.probe(video, "stream=codec_type,width,height:format=duration", "compact");
    }

    static double duration(String probe) {
        // (?s) lets .* span the line breaks between streams; for text ending in duration=3.023000
        // the result is 3.023. Text with no duration leaves the whole string, and parsing then
        // throws.
        return Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1"));
    }

    /** A theme of the API's list, as a tap on its tile hands it on. */
    static TemplateDataModel template(int category, String title) throws IOException {
        // The {base} placeholders are replaced with the running server's address, so the model's
        // URLs point where the app would fetch them.
        String json = new String(Files.readAllBytes(new File(DATA, "themes/" + category + ".json").toPath()), StandardCharsets.UTF_8)
                .replace("{base}", server.baseUrl());
        for (TemplateDataModel t : new Gson().fromJson(json, TemplateDataModel[].class)) {
            if (t.getTitle().equals(title)) {
                return t;
            }
        }
        // An unknown title fails the test at once instead of handing null to the screen.
        throw new IllegalArgumentException(title);
    }

    /** The love theme downloaded and extracted under imagePath (Home has made the app's folders). */
    File installTheme() throws IOException {
        // The helper is built only for its side effects, as Home builds it; AppState.imagePath is
        // read right after.
        new MediaFileHelper(app);
        File folder = new File(AppState.imagePath, "love");
        folder.mkdirs();
        // The already unzipped files are copied instead of downloaded, so the theme is in place
        // with no network step.
        for (File f : new File(DATA, "src/love").listFiles()) {
            Files.copy(f.toPath(), new File(folder, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return folder;
    }

    /** The theme as J15 leaves it: extracted, its python.json read into the slots. */
    void extractedTheme() throws IOException {
        File folder = installTheme();
        AppState.themeFolderName = "love";
        // Calls the loader's background step directly on the test thread. The slots, read from
        // python.json, are filled before this returns, with no executor to wait for.
        new MediaLoadTask(null, 0).doInBackground(new String[]{folder + "/python.json"});
    }

    ThemePlayerViewActivity openPlayer(TemplateDataModel template) {
        // The player screen reads the chosen theme from AppState, as a tap on a theme tile leaves
        // it, so it has to be set before the build.
        AppState.selectedTemplate = template;
        return Robolectric.buildActivity(ThemePlayerViewActivity.class, new Intent(app, ThemePlayerViewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
    }

    static boolean playing(o2_2 player) {
        // Counts as playing only when the state equals 3 and play-when-ready is set, so a paused
        // player in the same state fails.
        return player.getPlaybackState() == 3 && player.getPlayWhenReady();
    }

    /** J15: the preview plays, Download fetches and unzips the theme, reads its slots, opens the picker. */
    @Test
    public void previewAndDownloadTheme() throws Exception {
        new MediaFileHelper(app);
        ThemePlayerViewActivity activity = openPlayer(template(1, "Love 1"));
        idle();
        // No love folder exists yet under imagePath, so the screen must fetch the zip before it
        // can read the theme.
        assertTrue(activity.needsDownload);
        assertTrue(playing(activity.player));
        assertEquals("Love 1", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.download.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        assertFalse(activity.player.getPlayWhenReady());
        // The picker starts after the download and unzip finish off the main thread. peek leaves
        // the intent queued for the get on the next line.
        Ui.until("the picker", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemeImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(553, picker.requestCode);
        ImagePickerConfig config = picker.intent.getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        // The picker's limit equals the three image slots that python.json declares.
        assertEquals(3, config.limit);
        assertEquals("theme", AppState.currentScreen);
        assertEquals(100, activity.progress.getProgress());
        assertFalse(activity.loadingDialog.isShowing());
        // After handing over to the picker, the progress has reached 100, the dialog is closed and
        // the player screen is finishing.
        assertTrue(activity.isFinishing());

        File folder = new File(AppState.imagePath, "love");
        assertTrue(new File(AppState.imagePath, "love.zip").isFile());
        assertTrue(new File(folder, "output.mp4").isFile());
        assertEquals("love", AppState.themeFolderName);
        // The slot paths point into the extracted folder, in python.json's order red, green, blue;
        // the 3 s duration comes from its video.duration.
        assertEquals(new File(folder, "red.jpg").getPath(), AppState.themeSlots.get(0).getImagePath());
        assertEquals(new File(folder, "blue.jpg").getPath(), AppState.themeSlots.get(2).getImagePath());
        assertEquals(3, AppState.videoDurationSeconds);
        // The API's address stays where the next call reads it.
        assertEquals(server.baseUrl(), AppState.apiBaseUrl);
    }

    /** J15 failures: an entry leaving the folder is refused, a missing zip says so, Cancel stops a download. */
    @Test
    public void downloadFailures() throws Exception {
        new MediaFileHelper(app);
        // Love 2's evil.zip holds an entry named ../escaped.txt before the theme folder.
        ThemePlayerViewActivity evil = openPlayer(template(1, "Love 2"));
        evil.download.performClick();
        // The unzip stops at the entry that leaves the folder: the failure shows, as for a failed download.
        Ui.until("the failure", () -> !evil.loadingDialog.isShowing());
        idle();
        assertEquals(app.getString(R.string.txt_dialog_fail_download), evil.loadingMessage.getText().toString());
        // Neither the zip, the escaped file one level above imagePath, nor a partial theme folder
        // may remain after the refusal.
        assertFalse(new File(AppState.imagePath, "evil.zip").exists());
        assertFalse(new File(new File(AppState.imagePath).getParentFile(), "escaped.txt").exists());
        assertFalse(new File(AppState.imagePath, "evil").exists());
        assertNull(shadowOf(evil).getNextStartedActivityForResult());
        assertTrue(AppState.themeSlots.isEmpty());

        // love3.zip is listed for Love 3 but is not in the files folder, so the server has no file
        // for it.
        ThemePlayerViewActivity missing = openPlayer(template(1, "Love 3"));
        missing.download.performClick();
        Ui.until("the failure", () -> !missing.loadingDialog.isShowing());
        assertEquals("Could not load this theme", missing.loadingMessage.getText().toString());
        assertFalse(new File(AppState.imagePath, "love3.zip").exists());
        assertNull(shadowOf(missing).getNextStartedActivityForResult());

        // A server that takes the request and never answers: Cancel ends the wait.
        try (ServerSocket stalled = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Love 4's zip URL is pointed at a socket on loopback that accepts but never replies,
            // with a backlog of 1.
            TemplateDataModel slow = template(1, "Love 4");
            slow.setZipUrl("http://127.0.0.1:" + stalled.getLocalPort() + "/love4.zip");
            ThemePlayerViewActivity waiting = openPlayer(slow);
            waiting.download.performClick();
            // accept blocks until the app's request arrives, so Cancel is pressed while the
            // download is really waiting.
            try (Socket request = stalled.accept()) {
                waiting.loadingDialog.findViewById(R.id.btnCancelDownload).performClick();
                assertFalse(waiting.loadingDialog.isShowing());
                assertEquals("Download cancelled", waiting.loadingMessage.getText().toString());
            }
            // One more simulated second lets any late callback from the cancelled download run
            // before checking that nothing moved on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(waiting.download.isEnabled());
            assertFalse(waiting.isFinishing());
            assertNull(shadowOf(waiting).getNextStartedActivityForResult());
            // Cancelling leaves no partial love4.zip and keeps the screen open with Download
            // enabled again.
            assertFalse(new File(AppState.imagePath, "love4.zip").exists());
        }
    }

    /** J16: the downloaded theme's picker: each photo is cropped into the next slot; Save needs one filled slot. */
    @Test
    public void fillThemeSlots() throws Exception {
        installTheme();
        ThemePlayerViewActivity player = openPlayer(template(1, "Love 1"));
        // With the folder already present, Download reads the theme at once, with no network call.
        assertFalse(player.needsDownload); // already downloaded: Download reads the theme at once
        player.download.performClick();
        Ui.until("the picker", () -> shadowOf(player).peekNextStartedActivityForResult() != null);
        Intent pickerIntent = shadowOf(player).getNextStartedActivityForResult().intent;
        // Drops anything else the application recorded, so the later check for no started activity
        // sees only the picker's actions.
        shadowOf(app).clearNextStartedActivities();

        File photos = new File(app.getCacheDir(), "photos");
        photos.mkdirs();
        media.addImage(ThemeFixture.image(new File(photos, "a.jpg"), "orange", "400x300"), "Camera", 1000);
        media.addImage(ThemeFixture.image(new File(photos, "b.jpg"), "purple", "300x400"), "Camera", 2000);
        media.addImage(ThemeFixture.image(new File(photos, "c.jpg"), "gray", "300x300"), "Trips", 3000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES); // granted on Home
        ThemeImagePickerActivity picker = Robolectric.buildActivity(ThemeImagePickerActivity.class, pickerIntent).setup().get();
        // The strip of selected photos has one entry per theme slot even while every slot is
        // empty.
        assertEquals(3, picker.selectedPhotosRecyclerView.getAdapter().getItemCount());

        picker.ivSave.performClick();
        assertEquals("Please Select At Least 1 Photos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The picker fragment's grid is its view's first child. With photos from two bucket names,
        // three album tiles are expected, the first being All Photos.
        RecyclerView grid = (RecyclerView) ((ViewGroup) picker.mPickerFragment.getView()).getChildAt(0);
        Ui.until("the albums", () -> grid.getAdapter().getItemCount() == 3);
        holder(grid, 0).itemView.performClick(); // All Photos
        // Opening All Photos makes the same grid list photos. Each tap opens the cropper, and its
        // result fills the next slot and moves selectPosition on by one.
        for (int slot = 0; slot < 2; slot++) {
            holder(grid, slot).itemView.performClick();
            ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
            assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
            CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
            idle();
            // The cropper's layout is reached by position: the content root's first child, then
            // the third child of its second child is the Crop control.
            ViewGroup screen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) screen.getChildAt(1)).getChildAt(2).performClick(); // Crop
            assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
            // The cropper's result intent is handed back to the picker as the platform would
            // deliver it for this request.
            shadowOf(picker).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
            File cropped = new File(AppState.themeSlots.get(slot).getSelectedPath());
            assertTrue(cropped.isFile());
            assertEquals(slot + 1, picker.selectPosition);
        }
        // The third slot stays empty, yet Save goes on to ThemeCreatingActivity because one filled
        // slot is enough.
        assertNull(AppState.themeSlots.get(2).getSelectedPath());

        picker.ivSave.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeCreatingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }

    /** The themes screen as Home opens it (the Themes tile), with the system's sticky network broadcast. */
    ThemesDisplayActivity openThemes() {
        Ui.grantHomePermissions();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llSetting).performClick();
        Intent themes = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemesDisplayActivity.class.getName(), themes.getComponent().getClassName());
        // A sticky broadcast is delivered to the screen's network receiver as soon as it registers
        // during setup, as the system's sticky one would be.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return Robolectric.buildActivity(ThemesDisplayActivity.class, themes).setup().get();
    }

    static List<String> titles(ThemesDisplayActivity activity) {
        List<String> titles = new ArrayList<>();
        for (MasterTemplateWithAdsDataModel m : activity.templateAdapter.templates) {
            titles.add(m.ml.getTitle());
        }
        return titles;
    }

    static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // The list is laid out at a phone size before every lookup, because rows that are not laid
        // out have no view holder and the lookup returns null.
        Ui.layout(list, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    /** J14: categories and themes from the API, page by page, thumbnails, a category tap, a theme tap. */
    @Test
    public void browseThemes() {
        ThemesDisplayActivity activity = openThemes();
        // The first page holds at least ten themes, and the adapters exist only once the API calls
        // have returned.
        Ui.until("the themes", () -> activity.templateAdapter != null && activity.categoriesRecycler.getAdapter() != null
                && activity.templateAdapter.getItemCount() >= 10);
        assertEquals(View.GONE, activity.loadLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.themesRecycler.getVisibility());
        assertEquals("All", activity.titleText.getText().toString());
        assertEquals(3, activity.categoriesRecycler.getAdapter().getItemCount());
        // The list scrolled to its end asks for the next page: 13 themes in all, then none more.
        Ui.until("page 2", () -> {
            activity.themesRecycler.scrollBy(0, 100_000);
            return activity.templateAdapter.getItemCount() == 13;
        });
        assertEquals(Arrays.asList("Love 1", "Love 2"), titles(activity).subList(0, 2));
        assertEquals("Cake", titles(activity).get(12));
        Ui.until("the last page", () -> {
            activity.themesRecycler.scrollBy(0, 100_000);
            // With no theme left on any page, a further scroll to the end shows this toast instead
            // of adding rows.
            return "No More Themes!".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(13, activity.templateAdapter.getItemCount());
        TemplateViewHolder tile = (TemplateViewHolder) holder(activity.themesRecycler, 0);
        Ui.until("a thumbnail", () -> tile.thumbnail.getDrawable() != null);

        CategoryViewHolder birthday = (CategoryViewHolder) holder(activity.categoriesRecycler, 1);
        assertEquals("Birthday", birthday.nameText.getText().toString());
        birthday.container.performClick();
        // A category tap replaces the list with that category's themes only, and moves the check
        // mark from the first row to the tapped one.
        Ui.until("the Birthday themes", () -> titles(activity).equals(Arrays.asList("Cake")));
        assertEquals("Birthday", activity.titleText.getText().toString());
        assertEquals(View.VISIBLE, ((CategoryViewHolder) holder(activity.categoriesRecycler, 1)).checkImage.getVisibility());
        assertEquals(View.GONE, ((CategoryViewHolder) holder(activity.categoriesRecycler, 0)).checkImage.getVisibility());

        ((TemplateViewHolder) holder(activity.themesRecycler, 0)).itemLayout.performClick();
        // The tapped theme reaches the player through AppState.selectedTemplate, with its zip URL
        // already resolved against the server.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemePlayerViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cake", AppState.selectedTemplate.getTitle());
        assertEquals(server.baseUrl() + "files/cake.zip", AppState.selectedTemplate.getZipUrl());
        assertTrue(activity.isFinishing());
    }

    /** J14 offline: the screen says it waits for the network, a category tap says so too, and it loads once the network returns. */
    @Test
    public void themesWaitForTheNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device offline. The online value is kept so it can be
        // restored below.
        shadowOf(cm).setActiveNetworkInfo(null);
        ThemesDisplayActivity activity = openThemes();
        idle();
        assertEquals(View.VISIBLE, activity.loadLayout.getVisibility());
        assertEquals(View.GONE, activity.themesRecycler.getVisibility());
        // The load layout's second child holds the message, which must mention the internet.
        assertTrue(((TextView) ((ViewGroup) activity.loadLayout).getChildAt(1)).getText().toString().contains("internet"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // A plain broadcast now, since the screen's receiver is already registered; it must start
        // loading once the network is back.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Ui.until("the themes", () -> activity.templateAdapter != null && activity.templateAdapter.getItemCount() >= 10);
        assertEquals(View.VISIBLE, activity.themesRecycler.getVisibility());
        assertEquals(View.GONE, activity.loadLayout.getVisibility());

        // Offline again, a tap on Travel is refused with a toast, and the title keeps showing All.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ((CategoryViewHolder) holder(activity.categoriesRecycler, 2)).container.performClick();
        assertEquals("Internet Not Available!", ShadowToast.getTextOfLatestToast());
        assertEquals("All", activity.titleText.getText().toString());
    }

    /** J17: the render from python.json and the remote fragments, the music change and reset, Create. */
    @Test
    public void renderTheme() throws Exception {
        extractedTheme();
        assertEquals(3, AppState.themeSlots.size());
        File pick = ThemeFixture.image(new File(app.getCacheDir(), "pick.jpg"), "white", "300x300");
        // Only the first slot gets a chosen photo; the other two keep the theme's own images.
        AppState.themeSlots.get(0).setSelectedPath(pick.getPath());

        ThemeCreatingActivity activity = Robolectric.buildActivity(ThemeCreatingActivity.class,
                new Intent(app, ThemeCreatingActivity.class)).setup().get();
        File sample = new File(app.getFilesDir(), "Photo Slideshow/Theme Video/sample.mp4");
        // The render runs off the main thread and is finished once the dialog is dismissed.
        Ui.until("the render", () -> !activity.mDialog.isShowing());
        String probe = probe(sample);
        // Size and length follow python.json: its filter scales every input to 320x240, and -t 3
        // limits the output.
        assertTrue(probe, probe.contains("codec_type=video|width=320|height=240") && probe.contains("codec_type=audio"));
        assertEquals(3.0, duration(probe), 0.2);
        // The output name combines TVideo, the theme folder name and digits, under the Theme Video
        // folder.
        assertTrue(AppState.outputVideoPath.matches(".*/Theme Video/TVideolove_\\d+\\.mp4"));
        assertEquals(sample.getPath(), AppState.themeVideoPath);
        assertEquals(3, activity.player.getPlaybackState());

        // Change the music: MusicActivity returns an audio pick of 1 s from 0 s.
        activity.musicButton.performClick();
        // The music button starts MusicActivity for result with request code 10.
        ShadowActivity.IntentForResult music = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), music.intent.getComponent().getClassName());
        assertEquals(10, music.requestCode);
        // MusicActivity passes its choice back through AppState, and only the type extra travels
        // in the result, so the test sets both.
        AppState.musicPathOrUri = ThemeFixture.sound(new File(app.getCacheDir(), "tune.mp3"), 2).getPath();
        AppState.musicDisplayName = "tune.mp3";
        AppState.musicStartSeconds = 0;
        AppState.musicLengthSeconds = 1;
        shadowOf(activity).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("type", "audio"));
        // musicChange turns true once the new audio is mixed into musicChange.mp4, which becomes
        // the video shown.
        Ui.until("the music mix", () -> activity.musicChange && !activity.mDialog.isShowing());
        File mixed = new File(sample.getParentFile(), "musicChange.mp4");
        assertEquals(mixed.getPath(), AppState.themeVideoPath);
        assertEquals("tune.mp3", activity.musicName.getText().toString());
        // A 1 s tune still gives a 3 s video, because the length follows the theme.
        assertEquals(3.0, duration(probe(mixed)), 0.3);

        activity.defaultMusicButton.performClick();
        assertEquals("Default.mp3", activity.musicName.getText().toString());
        // Resetting to the default music goes back to the first render without mixing again.
        assertEquals(sample.getPath(), AppState.themeVideoPath);

        // The audio of a video, 4 s from 1 s: longer than the theme, so it is cut at the theme's end.
        activity.musicButton.performClick();
        music = shadowOf(activity).getNextStartedActivityForResult();
        AppState.musicPathOrUri = ThemeFixture.video(new File(app.getCacheDir(), "clip.mp4"), 5).getPath();
        AppState.musicDisplayName = "clip.mp4";
        AppState.musicStartSeconds = 1;
        AppState.musicLengthSeconds = 4;
        // The old mix is deleted so the wait below can only end on the new file.
        mixed.delete();
        shadowOf(activity).receiveResult(music.intent, Activity.RESULT_OK, new Intent().putExtra("type", "video"));
        Ui.until("the second mix", () -> mixed.isFile() && !activity.mDialog.isShowing());
        assertEquals("clip.mp4", activity.musicName.getText().toString());
        // The clip's audio runs 4 s from 1 s, yet the mix stays near the theme's 3 s.
        assertEquals(3.0, duration(probe(mixed)), 0.3);

        // Create: the watermark offer; keeping the watermark goes on to the save screen.
        activity.createButton.performClick();
        // Create opens the watermark offer; Start depends on a rewarded ad, which never loads
        // here, so the offer stays open.
        assertTrue(activity.d.isShowing());
        activity.startButton.performClick(); // no rewarded ad ever loads: nothing happens
        assertTrue(activity.d.isShowing());
        activity.d.findViewById(com.appsflyer.adrevenue.R.id.buyButton).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeStoryCreateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("theme", next.getStringExtra("fromactivity"));
        // The command built on keeping the watermark takes the mixed video and the watermark gif
        // as inputs, and ends with the output path.
        String command = String.join(" ", AppState.ffmpegCommand);
        assertTrue(command, command.contains("-i " + mixed.getPath()) && command.contains("watermark.gif")
                && command.endsWith(AppState.outputVideoPath));
        // The gallery Uri is already set when the save screen starts.
        assertNotNull(AppState.savedVideoUri);
    }

    /** J18: the watermark render, the gallery row in DCIM/<app_name>/Theme Video, the preview: loop, share, rate, Back. */
    @Test
    public void saveAndShareTheme() throws Exception {
        extractedTheme();
        ThemeCreatingActivity creating = Robolectric.buildActivity(ThemeCreatingActivity.class,
                new Intent(app, ThemeCreatingActivity.class)).setup().get();
        Ui.until("the render", () -> !creating.mDialog.isShowing());
        creating.createButton.performClick();
        creating.d.findViewById(com.appsflyer.adrevenue.R.id.buyButton).performClick();
        Intent story = shadowOf(app).getNextStartedActivity();
        File sample = new File(AppState.themeVideoPath);

        ThemeStoryCreateActivity saving = Robolectric.buildActivity(ThemeStoryCreateActivity.class, story).setup().get();
        // Back is refused while saving runs, with a toast, and the screen stays open.
        saving.onBackPressed();
        assertEquals("Wait until your video will be complete!", ShadowToast.getTextOfLatestToast());
        assertFalse(saving.isFinishing());
        Ui.until("the preview", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());

        // Exactly one video row is written: under DCIM, the app name and Theme Video, no longer
        // pending, named like the output file.
        List<ContentValues> rows = media.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        assertEquals(1, rows.size());
        ContentValues row = rows.get(0);
        assertEquals("DCIM/Photo Slideshow/Theme Video", row.getAsString("relative_path"));
        assertEquals(0, (int) row.getAsInteger("is_pending"));
        assertTrue(row.getAsString("_display_name").matches("TVideolove_\\d+\\.mp4"));
        String probe = probe(new File(row.getAsString("_data")));
        assertTrue(probe, probe.contains("width=320|height=240") && probe.contains("codec_type=audio"));
        assertEquals(3.0, duration(probe), 0.2);
        // The sample render in app storage is deleted once the saved copy exists.
        assertFalse(sample.exists());
        Uri saved = Uri.parse(preview.getStringExtra("vpath"));
        // The preview's vpath is the content Uri of that same row, so its id matches the row's
        // _id.
        assertEquals(row.getAsLong("_id").longValue(), ContentUris.parseId(saved));

        ThemeVideoPreviewActivity shown = Robolectric.buildActivity(ThemeVideoPreviewActivity.class, preview).setup().get();
        idle();
        assertTrue(playing(shown.player));
        shown.shareButton.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(saved, share.getParcelableExtra(Intent.EXTRA_STREAM));
        // 1600 ms passes the 1.5 s delay after opening at which the preview asks for a rating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // rate the app
        shown.backButton.performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shown.isFinishing());
    }
}
