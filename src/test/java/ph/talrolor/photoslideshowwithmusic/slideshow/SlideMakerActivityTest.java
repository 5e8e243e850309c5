/*
 * Robolectric tests for the slideshow editor: previewing through the GL engine, changing
 * transitions and durations, going back, the other buttons, and adding picture and text stickers.
 * Setup resets the static AppState fields and the shared GlHolder, writes the slides, and
 * registers the default music with the shadow media player. Each test then opens the editor with a
 * plain intent and idles the main looper. Because GlHolder.shared and AppState outlive a single
 * test, @Before and @After must run around every test. Work done on real threads is waited for
 * with await rather than a single idle.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Ui.touch;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import app.video.GlHolder;
import app.video.SlideItem;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.DragActivity;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.act.MusicActivity;
import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.TextSticker;
import testing.Ui;

/**
 * The slideshow editor (J7), a picture sticker (J8) and a text overlay (J9), from the slides that
 * SaveSlidesTask leaves (filesDir/.tempM/slide_NNNNN.jpg in AppState.savedImages) and the plain
 * intent with which DragActivity's Next opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideMakerActivityTest {
    private Application app;

    @Before
    public void slides() throws Exception {
        app = RuntimeEnvironment.getApplication();
        GlHolder.shared.release(); // statics outlive a test class in the shared sandbox
        // Each AppState field is put back to a known value, because tests that read transitions,
        // durations or music would otherwise see what an earlier test left behind.
        AppState.musicStartSeconds = 0;
        AppState.transitions = null;
        AppState.selectedTransition = null;
        AppState.selectedTransitionRow = 0;
        AppState.secondsPerSlide = 2;
        AppState.musicPathOrUri = null;
        AppState.musicDisplayName = null;
        // Cleared before Ui.slides adds the new images, so savedImages holds only this test's
        // slides and the editor builds exactly three items.
        AppState.savedImages.clear();
        // Home's buttons make the app's folders and copy default.mp3 into .temp_music.
        new MediaFileHelper(app);
        // Three colours give the three slides that every test counts on, and each slide runs 2 s
        // at the secondsPerSlide set above.
        Ui.slides(320, 240, Color.RED, Color.GREEN, Color.BLUE);
        // The host's media player learns the default music (30 s).
        File music = new File(MediaFileHelper.tempAudioDir, "default.mp3");
        // The data source is built from the same absolute path the editor's player gets, so the
        // shadow player recognises the file. MediaInfo takes the duration in milliseconds and a
        // preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(music.getAbsolutePath())),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @After
    public void stopEngine() {
        // Stops the engine before releasing it, so the next test's @Before finds no running GL
        // thread and no items.
        GlHolder.shared.stop();
        GlHolder.shared.release();
    }

    /**
     * setup() takes the activity through create, start and resume. The idle after it runs the work
     * those steps post to the main looper, so the engine items and lists are filled when the test
     * starts.
     */
    private SlideMakerActivity openEditor() {
        SlideMakerActivity a = Robolectric.buildActivity(SlideMakerActivity.class,
                new Intent(app, SlideMakerActivity.class)).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Runs every task due on the paused main looper, and only that, so posted clicks, dialogs
        // and list updates happen at a point the test chooses.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for at most 8 s of real time (the GL thread and the timer are real threads). */
    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time because the GL thread and the timer advance on their
        // own. Each pass sleeps 20 ms and then idles, so results they post to the main looper get
        // run. The assertion fails the test once the 8000 ms have passed without done holding.
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * The list is laid out tall enough that the wanted row is bound.
     * findViewHolderForAdapterPosition returns null for a row that has no bound view.
     */
    private static void pickTransitionRow(SlideMakerActivity a, int row) {
        Ui.layout(a.transitionList, 100000, 300);
        a.transitionList.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
    }

    /**
     * Transitions are compared by their string form, so two lists match when each slide's
     * transition prints the same, even if the objects differ.
     */
    private static List<String> slideTransitions() {
        List<String> out = new ArrayList<>();
        for (SlideItem item : GlHolder.shared.items) {
            out.add(String.valueOf(item.transition));
        }
        return out;
    }

    /**
     * Builds the expected Mix result: for slide i, the stored pick in slideTransitionIndexes
     * chooses an AppState.transitions entry, whose mId goes through createTransition. With three
     * slides it returns three strings.
     */
    private static List<String> mixTransitions() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < AppState.savedImages.size(); i++) {
            int pick = AppState.slideTransitionIndexes.get(i);
            out.add(String.valueOf(SlideMakerActivity.createTransition(AppState.transitions.get(pick).mId)));
        }
        return out;
    }

    /**
     * Expected result when one transition is used for every slide, for example same(1, 3) gives
     * three copies of transition id 1's string.
     */
    private static List<String> same(int transitionId, int n) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(String.valueOf(SlideMakerActivity.createTransition(transitionId)));
        }
        return out;
    }

    private static AlertDialog latestAlert() {
        // Cast to the AndroidX AlertDialog because the editor's back prompt and the colour dialog
        // are read through getButton.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editorPreviewsThroughTheEngineAppliesTransitionAndDurationAndBackGoesHome() throws Exception {
        // Slides last 2 s, so the three items run 0–2000, 2000–4000 and 4000–6000 ms. That is
        // where the start of 4000 and the end of 6000 checked below come from.
        SlideMakerActivity a = openEditor();
        List<SlideItem> items = GlHolder.shared.items;
        assertEquals(3, items.size());
        assertEquals(0, items.get(0).startTime);
        assertEquals(4000, items.get(2).startTime);
        assertEquals(6000, items.get(2).endTime);
        assertEquals("Default.mp3", a.musicNameText.getText().toString());
        assertEquals(3, a.thumbnailList.imageGroups.size());
        // The adapter has one more row than AppState.transitions: row 0 is Mix, and row r shows
        // transitions entry r - 1. The Bounce check in the next test uses this, with index 3 shown
        // at row 4.
        assertEquals(76, AppState.transitions.size());
        assertEquals(77, a.transitionList.getAdapter().getItemCount());
        // On opening, the editor is on Mix, so each slide must carry its own stored pick.
        assertEquals(mixTransitions(), slideTransitions());

        // The preview surface comes up: the GL thread uploads the slides, and playback starts.
        a.previewView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 480);
        // Only after the surface listener fires are textures uploaded. A texture id of -1 would
        // mean a slide was never uploaded.
        await("playback starts once the preview is ready", () -> a.playing);
        for (SlideItem item : items) {
            assertNotEquals(-1, item.textureId);
        }
        assertNotNull(a.musicPlayer);
        assertTrue(a.musicPlayer.isPlaying());
        // The engine reaches the first transition and builds its GL program from the assets.
        await("the first transition's program", () -> items.get(0).transition.program != null);
        // The 100 ms timer moves the strip to the next slide.
        await("the strip moves on", () -> a.thumbnailList.curImageGroup != a.thumbnailList.imageGroups.get(0));
        assertTrue(a.selectedPosition > 0);

        // The transition button must make the list visible before a row is picked.
        a.findViewById(R.id.btn_transition).performClick();
        assertEquals(View.VISIBLE, a.transitionList.getVisibility());
        pickTransitionRow(a, 2); // "Page Curl", id 1
        // Picking a single transition replaces every slide's transition, including those Mix had
        // chosen.
        assertEquals(same(1, 3), slideTransitions());
        assertEquals(1300, items.get(0).transitionDuration);
        assertEquals(2, AppState.selectedTransitionRow);

        // At 5 s per slide the items are re-timed, so slide 1 starts at 5000 and slide 2 ends at 3
        // × 5000 = 15000. The chosen transition survives the re-timing. The total text is
        // formatted with 15, which is 3 slides × 5 s.
        a.findViewById(R.id.btnDuration5).performClick();
        idle();
        assertEquals(5, AppState.secondsPerSlide);
        assertEquals(String.format(a.getString(R.string.duration_seconds), 5), a.durationText.getText().toString());
        assertEquals(5000, items.get(1).startTime);
        assertEquals(15000, items.get(2).endTime);
        assertEquals(same(1, 3), slideTransitions());
        assertEquals(String.format(a.getString(R.string.total_images), 15), a.totalFramesText.getText().toString());

        // Back first stops playback and shows a prompt. Only its positive button leads to Home,
        // finishes the editor, empties the engine's items and clears its thread.
        a.onBackPressed();
        idle();
        assertFalse(a.playing);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(items.isEmpty());
        assertNull(GlHolder.shared.thread);
    }

    @Test
    public void premiumTransitionShowsItsPreviewAndStaysLockedWithoutARewardedAd() {
        // The slides' transitions are captured before the premium row is picked, so the checks can
        // show that the pick changed nothing.
        SlideMakerActivity a = openEditor();
        List<String> before = slideTransitions();
        assertEquals(1, AppState.transitions.get(3).getIsPremium()); // "Bounce", row 4
        pickTransitionRow(a, 4);
        // Mix carries no premium badge; a premium row does.
        assertEquals(View.GONE, a.transitionList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.transition_premium).getVisibility());
        assertEquals(View.VISIBLE, a.transitionList.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.transition_premium).getVisibility());
        // A premium pick opens the preview dialog instead of selecting. The selected row stays 0
        // (Mix) and selectedTransition stays null.
        assertTrue(a.previewDialog.isShowing());
        assertEquals(0, AppState.selectedTransitionRow);
        assertNull(AppState.selectedTransition);
        assertEquals(before, slideTransitions());

        // With no ad ready, pressing the preview button only shows the toast and leaves the
        // selection and the slides as they were. The close button then dismisses the dialog.
        a.previewButton.performClick(); // watch an ad to unlock: the stand-in never has one
        idle();
        assertEquals("Ad is not ready yet, please try again in a moment.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppState.selectedTransitionRow);
        assertEquals(before, slideTransitions());
        a.previewDialog.findViewById(R.id.btn_dialog_close).performClick();
        assertFalse(a.previewDialog.isShowing());
    }

    @Test
    public void mixKeepsEachSlidesOwnPickThroughDurationChangesAndANewSlideshow() {
        // One stored pick per slide is created when the editor opens.
        SlideMakerActivity a = openEditor();
        assertEquals(3, AppState.slideTransitionIndexes.size());
        // Moving to a single transition and then back to Mix must restore each slide's earlier
        // pick, and a later duration change must keep it.
        pickTransitionRow(a, 2);
        pickTransitionRow(a, 0); // back to Mix
        a.findViewById(R.id.btnDuration3).performClick();
        idle();
        assertEquals(mixTransitions(), slideTransitions());

        // One transition for all, then Back to Home: the next slideshow starts on Mix again.
        pickTransitionRow(a, 2);
        a.onBackPressed();
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        SlideMakerActivity next = openEditor();
        next.findViewById(R.id.btnDuration4).performClick();
        idle();
        assertEquals(mixTransitions(), slideTransitions());
    }

    @Test
    public void backCanBeRefusedAndTheOtherButtonsOpenTheirScreens() {
        // The negative button on the back prompt keeps the editor open and leaves the engine's
        // three items in place.
        SlideMakerActivity a = openEditor();
        a.onBackPressed();
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        assertEquals(3, GlHolder.shared.items.size());

        // Removing the music clears musicPathOrUri and shows the add button. The add button then
        // opens MusicActivity for a result with request code 10.
        a.findViewById(R.id.removeMusicButton).performClick();
        assertNull(AppState.musicPathOrUri);
        assertEquals(View.VISIBLE, a.addMusicButton.getVisibility());
        a.addMusicButton.performClick();
        ShadowActivity.IntentForResult music = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MusicActivity.class.getName(), music.intent.getComponent().getClassName());
        assertEquals(10, music.requestCode);

        // Arrange finishes the editor and empties the engine. It opens DragActivity with
        // isFromMain set to true.
        a.findViewById(R.id.btn_arrange).performClick();
        Intent reorder = shadowOf(a).getNextStartedActivity();
        assertEquals(DragActivity.class.getName(), reorder.getComponent().getClassName());
        assertTrue(reorder.getBooleanExtra("isFromMain", false));
        assertTrue(a.isFinishing());
        assertTrue(GlHolder.shared.items.isEmpty());

        // A fresh editor is opened because the first one has finished. Add images also finishes
        // the editor and opens ImagePickerActivity with request code 2000.
        SlideMakerActivity b = openEditor();
        b.findViewById(R.id.btn_add_images).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(b).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(2000, pick.requestCode);
        assertTrue(b.isFinishing());
    }

    @Test
    public void stickerPickedFromATabIsAddedThenMovedFlippedCopiedAndDeleted() throws Exception {
        // The sticker button opens the picker for request code 11. The picker is then built from
        // that same intent, so its result can be fed back to the editor.
        SlideMakerActivity a = openEditor();
        a.findViewById(R.id.btnSticker).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(11, open.requestCode);
        StickerPickerActivity picker = Robolectric.buildActivity(StickerPickerActivity.class, open.intent).setup().get();
        ViewPager pager = picker.findViewById(R.id.viewpager);
        ViewGroupTabs tabs = new ViewGroupTabs(picker);
        // The tab labels are filled in asynchronously, so the test waits until the strip has
        // children.
        await("the sticker folders are listed", () -> tabs.strip.getChildCount() > 0);
        assertEquals(List.of("Flowers", "Animals", "Love", "Food", "Holiday", "Emoji"), tabs.labels());
        tabs.click(3); // Food
        idle();
        assertEquals(3, pager.getCurrentItem());
        // Fragment 3 belongs to the Food tab. Its grid is measured and laid out so that the view
        // holders exist before the first card is clicked.
        RecyclerView grid = (RecyclerView) ((pager.FragmentPagerItemAdapter) pager.getAdapter()).fragments.get(3).get().getView();
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        assertEquals(3, grid.getAdapter().getItemCount());
        ((app.adapters.ImageViewHolder) grid.findViewHolderForAdapterPosition(0)).card.performClick();
        // A chosen card finishes the picker with RESULT_OK and returns the asset path under the
        // stickerpath key.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("sticker/food/apple.png", result.getStringExtra("stickerpath"));

        // The result is sent back to the editor with the original intent. The new sticker is
        // scaled so that its longer side is 300 and it becomes the selected sticker.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, result);
        idle();
        StickerView view = a.stickerView;
        assertEquals(1, view.getStickerCount());
        DrawableSticker sticker = (DrawableSticker) view.stickers.get(0);
        assertEquals(300, Math.max(sticker.getWidth(), sticker.getHeight()));
        assertSame(sticker, view.selected);

        // In getMappedCorners, x values sit at even indexes and y values at odd ones. The drag
        // starts at the midpoint of the first and fourth corners and must shift every corner by
        // (40, 25), within half a pixel.
        float[] c = sticker.getMappedCorners();
        drag(view, (c[0] + c[6]) / 2, (c[1] + c[7]) / 2, 40, 25);
        float[] moved = sticker.getMappedCorners();
        assertEquals(c[0] + 40, moved[0], 0.5f);
        assertEquals(c[1] + 25, moved[1], 0.5f);

        // Bitmap.createBitmap rejects a width or height of zero, hence Math.max(1, …) for a view
        // that may not have been laid out. The view is drawn before each icon tap, which touches
        // icon.x and icon.y.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        // After the flip, the first and second corners swap their earlier positions.
        tapIcon(view, a.iconThird); // flip: left and right change places
        float[] flipped = sticker.getMappedCorners();
        assertEquals(moved[2], flipped[0], 0.5f);
        assertEquals(moved[0], flipped[2], 0.5f);

        // The copy becomes the selected sticker and has the original's width. Deleting it from the
        // icon leaves only the original sticker, at index 0.
        tapIcon(view, a.iconSecond); // copy
        assertEquals(2, view.getStickerCount());
        Sticker copy = view.selected;
        assertNotEquals(sticker, copy);
        assertEquals(sticker.getWidth(), copy.getWidth());

        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
        tapIcon(view, a.iconFirst); // delete the copy
        assertEquals(1, view.getStickerCount());
        assertSame(sticker, view.stickers.get(0));
    }

    @Test
    public void textWithFontAndWheelColourIsAddedAsATextSticker() {
        // The text button opens the text picker for request code 12. The picker is built from that
        // intent.
        SlideMakerActivity a = openEditor();
        a.findViewById(R.id.btnText).performClick();
        ShadowActivity.IntentForResult open = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(12, open.requestCode);
        TextStickerPickerActivity picker = Robolectric.buildActivity(TextStickerPickerActivity.class, open.intent).setup().get();

        // Confirming with no text leaves the picker open and shows the pls_enter_text toast.
        picker.confirmButton.performClick(); // empty text is refused
        assertFalse(picker.isFinishing());
        assertEquals(picker.getString(R.string.pls_enter_text), ShadowToast.getTextOfLatestToast());

        picker.textInput.setText("Hello slideshow");
        RecyclerView fonts = picker.fontListView;
        fonts.measure(0, 0);
        fonts.layout(0, 0, 1000, 3000);
        // Row 2 is clicked after layout so that its holder is bound. The selected font must be an
        // asset path under Font/ ending in .ttf.
        fonts.findViewHolderForAdapterPosition(2).itemView.performClick();
        String font = picker.selectedFont;
        assertTrue(font, font.startsWith("Font/") && font.endsWith(".ttf"));

        // The wheel previews a colour on the text; Cancel puts the kept one (white) back.
        colourDialog(picker, 200, 10).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.WHITE, picker.selectedColor);
        assertEquals(Color.WHITE, picker.textInput.getCurrentTextColor());
        // A touch at (390, 200) on the 400 px wheel is at the right edge of its centre line. OK
        // keeps the colour there: full red with green and blue below 20.
        colourDialog(picker, 390, 200).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // rim at hue 0
        idle();
        int red = picker.selectedColor;
        assertEquals(255, Color.red(red));
        assertTrue(Color.green(red) < 20 && Color.blue(red) < 20);
        assertEquals(red, picker.textInput.getCurrentTextColor());

        // Confirm finishes the picker and returns the text, colour and font extras the editor
        // reads.
        picker.confirmButton.performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("Hello slideshow", result.getStringExtra("text"));
        assertEquals(red, result.getIntExtra("color", 0));
        assertEquals(font, result.getStringExtra("font"));

        // The returned text becomes one TextSticker with that colour and a typeface. Its laid-out
        // height must fit inside the sticker's text rectangle.
        shadowOf(a).receiveResult(open.intent, Activity.RESULT_OK, result);
        idle();
        assertEquals(1, a.stickerView.getStickerCount());
        TextSticker text = (TextSticker) a.stickerView.stickers.get(0);
        assertEquals("Hello slideshow", text.text);
        assertEquals(red, text.textPaint.getColor());
        assertNotNull(text.textPaint.getTypeface());
        assertTrue(text.staticLayout.getHeight() <= text.textRect.height());
    }

    /** Opens the colour dialog and touches its wheel at (x, y) of a 400 px wheel. */
    private static AlertDialog colourDialog(TextStickerPickerActivity picker, float x, float y) {
        // The wheel is found inside the dialog's decor view, laid out and drawn at 400 by 400
        // before it is touched, so (x, y) are wheel coordinates. The closing assertion shows the
        // touch changed the preview colour while selectedColor stayed as it was.
        picker.colorButton.performClick();
        idle();
        AlertDialog colours = latestAlert();
        app.ui.CategoryAdapter wheel = Ui.find(colours.getWindow().getDecorView(), app.ui.CategoryAdapter.class);
        Ui.layout(wheel, 400, 400);
        wheel.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        touch(wheel, MotionEvent.ACTION_UP, x, y);
        assertNotEquals(picker.selectedColor, picker.textInput.getCurrentTextColor());
        return colours;
    }

    /**
     * The move and the up event both go to the shifted point, so the drag ends where it moved.
     */
    private static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /**
     * A down event and an up event at the same point make a tap on the icon's position in view
     * coordinates.
     */
    private static void tapIcon(StickerView view, StickerIcon icon) {
        touch(view, MotionEvent.ACTION_DOWN, icon.x, icon.y);
        touch(view, MotionEvent.ACTION_UP, icon.x, icon.y);
    }

    /** The picker's tab row. */
    private static final class ViewGroupTabs {
        /**
         * The tab strip's children are read as TextViews, one per tab, in tab order.
         */
        final android.view.ViewGroup strip;

        ViewGroupTabs(StickerPickerActivity picker) {
            // tabStrip is read straight from the SmartTabLayout so the test can list and click the
            // tabs without touch events.
            strip = ((ph.talrolor.photoslideshowwithmusic.smarttablayout.SmartTabLayout) picker.findViewById(R.id.viewpagertab)).tabStrip;
        }

        List<String> labels() {
            List<String> out = new ArrayList<>();
            for (int i = 0; i < strip.getChildCount(); i++) {
                out.add(((TextView) strip.getChildAt(i)).getText().toString());
            }
            return out;
        }

        void click(int i) {
            // Clicking a tab's child view is what switches the pager, and the test checks this
            // through getCurrentItem.
            strip.getChildAt(i).performClick();
        }
    }
}
