/*
 * Tests the screen that lists the user's created videos, opened the way a user reaches it, through
 * Home's edit tile. Each test installs a fake media store, adds videos under a bucket and drives
 * the list rows with taps and dialog buttons. It then checks the activity's lists, the rows left
 * in the store and the intents started. Videos in the app-name bucket fill the main list and those
 * in the "Theme Video" bucket fill the theme list. A nested store subclass refuses deletes until
 * consent is granted, which exercises the request-and-retry path.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ph.talrolor.photoslideshowwithmusic.R;
import testing.FakeMediaStore;
import testing.Ui;

/** My creations, opened from Home's edit tile: the gallery's slideshow and theme videos, play and delete. */
@RunWith(RobolectricTestRunner.class)
public class CreatedActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;
    private String bucket;

    @Before
    public void gallery() {
        media = FakeMediaStore.install();
        // The app name is the bucket whose videos count as the user's slideshows; other buckets
        // are left out of the main list.
        bucket = app.getString(R.string.app_name);
        // Home checks permissions before opening the edit tile, so they are granted up front.
        Ui.grantHomePermissions();
    }

    /**
     * Writes a short fixed payload so the video's file exists on disk; only rows whose file exists
     * are shown.
     */
    private File video(String name) throws Exception {
        File f = new File(app.getFilesDir(), name);
        Files.write(f.toPath(), new byte[]{0, 0, 0, 24});
        return f;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Goes through Home rather than building the screen directly, which also checks that the edit
     * tile starts this screen.
     */
    private CreatedActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.llEdit).performClick();
        idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CreatedActivity.class.getName(), next.getComponent().getClassName());
        CreatedActivity a = Robolectric.buildActivity(CreatedActivity.class, next).setup().get();
        idle();
        return a;
    }

    private static View row(RecyclerView list, int pos) {
        // The layout manager returns null for a position that is not laid out, so the assertion
        // reports that plainly instead of a later NullPointerException.
        View v = list.getLayoutManager().findViewByPosition(pos);
        assertNotNull("row " + pos + " is shown", v);
        return v;
    }

    /** A finger on the middle of the row's view with that id: the view on top there takes it. */
    private static void tap(View row, int id) {
        // getLeft and getTop are relative to the view's parent, so the point is that view's
        // centre, for example left 10 and width 40 give x 30.
        View v = row.findViewById(id);
        float x = v.getLeft() + v.getWidth() / 2f;
        float y = v.getTop() + v.getHeight() / 2f;
        // A real down-and-up touch, unlike performClick, lets whichever view lies on top at that
        // point take the event.
        Ui.touch(row, MotionEvent.ACTION_DOWN, x, y);
        Ui.touch(row, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists only file names from each row's _data path, so the checks do not depend on the files
     * directory.
     */
    private List<String> paths(Uri collection) {
        List<String> out = new ArrayList<>();
        for (ContentValues v : media.rows(collection)) {
            out.add(new File(v.getAsString("_data")).getName());
        }
        return out;
    }

    private void confirm(int buttonId) {
        // The latest shown dialog is the one the last delete tap opened.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(buttonId).performClick();
        idle();
    }

    @Test
    public void listsPlaysAndDeletesCreations() throws Exception {
        // The third argument sets the order: rows come back highest first, so new (300), mid
        // (200), old (100).
        media.addVideo(video("old.mp4"), bucket, 100, 3000);
        Uri newest = media.addVideo(video("new.mp4"), bucket, 300, 3000);
        media.addVideo(video("mid.mp4"), bucket, 200, 3000);
        // This file is never written, so its row stays in the store but must not appear in the
        // list.
        media.addVideo(new File(app.getFilesDir(), "gone.mp4"), bucket, 400, 3000);
        media.addVideo(video("camera.mp4"), "Camera", 500, 3000);
        media.addVideo(video("theme1.mp4"), "Theme Video", 100, 3000);
        Uri theme2 = media.addVideo(video("theme2.mp4"), "Theme Video", 200, 3000);

        CreatedActivity a = openFromHome();
        List<String> shown = new ArrayList<>();
        for (Object o : a.videoList) {
            shown.add(new File(((ph.talrolor.photoslideshowwithmusic.model.VideoItem) o).vPath).getName());
        }
        // gone.mp4 is missing from disk and camera.mp4 is in another bucket, so only the three
        // bucket videos with files appear.
        assertEquals(List.of("new.mp4", "mid.mp4", "old.mp4"), shown);
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        assertEquals(2, a.themeRecyclerView.getAdapter().getItemCount());

        // Delete the middle video: the dialog asks, "no" keeps it, "yes" removes it from the gallery.
        tap(row(a.recyclerView, 1), R.id.delete_created_video);
        confirm(R.id.dailog_no);
        assertEquals(3, a.videoList.size());
        tap(row(a.recyclerView, 1), R.id.delete_created_video);
        confirm(R.id.dailog_yes);
        assertEquals(2, a.videoList.size());
        // Only mid.mp4 has left the store; the unlisted gone.mp4 and camera.mp4 rows are
        // untouched.
        assertEquals(List.of("old.mp4", "new.mp4", "gone.mp4", "camera.mp4", "theme1.mp4", "theme2.mp4"),
                paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));

        // The theme tab: delete the older theme video, then play the other one.
        a.t2.performClick();
        idle();
        // The second tab shows its pane and hides the first.
        assertEquals(View.VISIBLE, a.v2.getVisibility());
        assertEquals(View.GONE, a.v1.getVisibility());
        idle();
        // The theme list is also newest first, so row 1 is theme1 (100), the older one.
        row(a.themeRecyclerView, 1).findViewById(R.id.delete_video).performClick();
        confirm(R.id.bt_title);
        assertEquals(1, a.themeList.size());
        assertEquals(List.of("old.mp4", "new.mp4", "gone.mp4", "camera.mp4", "theme2.mp4"),
                paths(MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
        row(a.themeRecyclerView, 0).findViewById(R.id.all_layout).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeVideoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the content URI string of the remaining theme video, not a file path.
        assertEquals(theme2.toString(), preview.getStringExtra("vpath"));

        // Play the newest slideshow.
        row(a.recyclerView, 0).findViewById(R.id.playing_cv).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(newest.toString(), play.getStringExtra("vpath"));
    }

    /** The gallery refuses to delete another app's video until the user consents. */
    public static class ConsentingStore extends FakeMediaStore {
        /**
         * Stays false until the test grants consent, so every earlier delete call throws.
         */
        boolean granted;

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            if (!granted) {
                // The action's pending intent must carry an immutability flag on recent platform
                // levels, so FLAG_IMMUTABLE is set.
                PendingIntent ask = PendingIntent.getActivity(getContext(), 0, new Intent("consent"), PendingIntent.FLAG_IMMUTABLE);
                throw new RecoverableSecurityException(new SecurityException("not owner"), "Allow?",
                        new RemoteAction(Icon.createWithData(new byte[0], 0, 0), "Allow", "Allow", ask));
            }
            return super.delete(uri, selection, args);
        }
    }

    @Test
    public void deleteOfAnotherAppsVideoAsksConsentThenRetries() throws Exception {
        // Registering this store under the media authority makes the activity's deletes reach it.
        ConsentingStore store = Robolectric.buildContentProvider(ConsentingStore.class).create(MediaStore.AUTHORITY).get();
        store.addVideo(video("other.mp4"), bucket, 100, 3000);
        CreatedActivity a = openFromHome();
        tap(row(a.recyclerView, 0), R.id.delete_created_video);
        confirm(R.id.dailog_yes);
        // The delete failed with a recoverable exception, so the activity must have sent the
        // consent request with request code 221 and kept the video.
        assertEquals(221, shadowOf(a).getLastIntentSenderRequest().requestCode);
        assertEquals(1, a.videoList.size());

        store.granted = true;
        // Calling onActivityResult directly stands in for the user allowing the delete; the
        // activity retries and the store's row goes.
        a.onActivityResult(221, Activity.RESULT_OK, null);
        assertEquals(0, a.videoList.size());
        assertEquals(View.VISIBLE, a.emptyVideoView.getVisibility());
        assertEquals(0, store.rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI).size());
    }

    @Test
    public void emptyGalleryAndButtons() {
        CreatedActivity a = openFromHome();
        // With no videos added, both lists are hidden and both empty views shown.
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.emptyVideoView.getVisibility());
        assertEquals(View.GONE, a.themeRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.emptyThemeView.getVisibility());

        a.createButton.performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        // A fresh screen, built without Home, checks the themes button apart from the create
        // button.
        a = Robolectric.buildActivity(CreatedActivity.class).setup().get();
        a.themesButton.performClick();
        assertEquals(ThemesDisplayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
