/*
 * Tests the slide reordering screen against the shared static lists in AppState, which hold the
 * saved slides and the picked images in step, index for index. Setup clears those lists, prepares
 * slides through the test helper and adds three matching picked images. The tests drive the grid's
 * drag and swipe callbacks, the remove buttons, the first-run overlay and the Next and Add
 * buttons. Each check reads both lists, so a move or removal must change them together.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;
import testing.Ui;

/** J5: the slides SaveSlidesTask leaves in AppState, reordered, removed, then on to the editor. */
@RunWith(RobolectricTestRunner.class)
public class DragActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void slides() throws Exception {
        // AppState is static and lives across tests, so the lists and the current screen are reset
        // before slides are made.
        AppState.images.clear();
        AppState.savedImages.clear();
        AppState.currentScreen = "home";
        // After this call the tests expect savedImages to hold slide_00001 to slide_00003, in step
        // with the three images added below.
        Ui.slides(8, 8, Color.rgb(80, 0, 0), Color.rgb(160, 0, 0), Color.rgb(240, 0, 0));
        for (int i = 1; i <= 3; i++) {
            AppState.images.add(new Image("p" + i + ".jpg", "/sdcard/DCIM/p" + i + ".jpg", i));
        }
    }

    /**
     * Five steps of 200 ms, one second in all, let work posted from earlier posted work run as
     * well.
     */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Reads ItemTouchHelper's private callback by reflection so onMove and onSwiped can be called
     * without a gesture; a rename of that field in the library would break this.
     */
    private static ItemTouchHelper.Callback callback(DragActivity activity) throws Exception {
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        return (ItemTouchHelper.Callback) field.get(activity.touchHelper);
    }

    private static String badge(RecyclerView grid, int position) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.badge_text)).getText().toString();
    }

    private static List<String> names(List<Image> images) {
        List<String> names = new ArrayList<>();
        for (Image image : images) {
            names.add(image.name);
        }
        return names;
    }

    @Test
    public void reorderRemoveThenNext() throws Exception {
        DragActivity activity = Robolectric.buildActivity(DragActivity.class, new Intent(app, DragActivity.class)).setup().get();
        idle();
        RecyclerView grid = activity.imageRecycler;
        assertEquals(3, grid.getAdapter().getItemCount());
        // First run: the hand overlay shows until "Got it"; then showcasecount is 1.
        View overlay = activity.findViewById(R.id.showcase_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.good).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("showcasecount", 0));

        // A drag of the first slide onto the third, then a swipe of the (new) first one.
        ItemTouchHelper.Callback touch = callback(activity);
        // Moving position 0 to 2 turns order 1,2,3 into 2,3,1, and the picked images move the same
        // way.
        assertTrue(touch.onMove(grid, grid.findViewHolderForAdapterPosition(0), grid.findViewHolderForAdapterPosition(2)));
        idle();
        assertEquals(List.of("slide_00002.jpg", "slide_00003.jpg", "slide_00001.jpg"), names(AppState.savedImages));
        assertEquals(List.of("p2.jpg", "p3.jpg", "p1.jpg"), names(AppState.images));
        // Swiping position 0 now removes slide_00002 and p2 from both lists, and the badges are
        // numbered again from 1.
        touch.onSwiped(grid.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        idle();
        assertEquals(List.of("slide_00003.jpg", "slide_00001.jpg"), names(AppState.savedImages));
        assertEquals(List.of("p3.jpg", "p1.jpg"), names(AppState.images));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("1", badge(grid, 0));

        activity.findViewById(R.id.nextBtn).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SlideMakerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The next time the overlay is not shown.
        DragActivity again = Robolectric.buildActivity(DragActivity.class, new Intent(app, DragActivity.class)).setup().get();
        // Once the counter is saved, the overlay view is not added at all, so the lookup returns
        // null.
        assertNull(again.findViewById(R.id.showcase_overlay));
    }

    @Test
    public void removingEveryslideLeavesOnlyAddThenBackAsksAndGoesHome() throws Exception {
        ActivityController<DragActivity> controller = Robolectric.buildActivity(DragActivity.class, new Intent(app, DragActivity.class)).setup();
        DragActivity activity = controller.get();
        idle();
        RecyclerView grid = activity.imageRecycler;
        // A second quick tap on a remove button finds its tile gone and does nothing; the tiles
        // after it are numbered from 1 again.
        View remove = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_button);
        // The second click hits the same removed tile, so only one slide goes: 3 become 2.
        remove.performClick();
        remove.performClick();
        idle();
        assertEquals(2, AppState.savedImages.size());
        assertEquals("1", badge(grid, 0));
        // The remove button of each tile, until none is left: then only "add photos" shows.
        for (int left = 2; left > 0; left--) {
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_button).performClick();
            idle();
        }
        assertTrue(AppState.savedImages.isEmpty());
        assertTrue(AppState.images.isEmpty());
        assertEquals(View.VISIBLE, activity.addImagesLayout.getVisibility());

        // Next with no slide says so and asks whether to leave.
        activity.findViewById(R.id.nextBtn).performClick();
        assertEquals("You need at least one image to create video!", ShadowToast.getTextOfLatestToast());
        // Null means nothing was started: Next stays on this screen when no slide is left.
        assertNull(shadowOf(app).getNextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The cancel button of the leave dialog opens Home.
        dialog.findViewById(R.id.btn_cancel).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Add photos reopens the picker: albums, up to 100, no camera.
        activity = Robolectric.buildActivity(DragActivity.class, new Intent(app, DragActivity.class)).setup().get();
        activity.findViewById(R.id.addImageBtn).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker config travels under its class's simple name as the extra key.
        ImagePickerConfig config = picker.getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        assertNotNull(config);
        assertTrue(config.folderMode);
        assertEquals("Albums", config.folderTitle);
        assertEquals(100, config.limit);
    }
}
