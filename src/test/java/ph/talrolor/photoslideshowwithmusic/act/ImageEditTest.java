/*
 * Drives the single-photo editor end to end under Robolectric. The setup builds DragActivity on
 * three generated slides and taps the second tile's edit button. It checks the recorded request
 * for a result, then builds ImageEditActivity from that intent and waits until the photo, the
 * filter sample and the stickers are loaded. Each test then works on the shared fields drag,
 * slidesList, edit and slide, and on static fields of AppState, MotionView and ImageEditActivity,
 * so the setup's clearing of AppState must run before every test. Helpers click by id, read an
 * ImageView's bitmap, run the crop screen and synthesise one- and two-finger touch sequences.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Ui.find;
import static testing.Ui.idle;
import static testing.Ui.layout;
import static testing.Ui.touch;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.media3.MediaFileHelper;
import app.model.Placement;
import app.model.TextPlacement;
import app.slideshow.data.AppState;
import app.ui.CategoryAdapter;
import crop.CropGuidelines;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageActivity;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageOptions;
import ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget.MotionView;
import stickers.StickerItem;
import testing.FakeMediaStore;
import testing.Ui;

/**
 * Editing one photo (J6): DragActivity's edit button opens ImageEditActivity on the slide; crop, adjust,
 * filters, drawing, stickers and text, then Save writes over the slide and DragActivity shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditTest {
    private Application app;
    /**
     * Kept for the whole test so a result can be delivered back to it and its tile read again
     * after the editor finishes.
     */
    private DragActivity drag;
    private RecyclerView slidesList;
    private ImageEditActivity edit;
    /**
     * The second slide's file; Save is expected to overwrite this exact path, and the back test
     * compares its bytes before and after.
     */
    private File slide;

    @Before
    public void openEditorOnSecondSlide() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new MediaFileHelper(app); // the home screen makes the app's folders
        FakeMediaStore.install();
        // AppState lists are static and outlive a single test, so they are emptied here; the
        // counts read later then start from what this setup loads.
        AppState.savedImages.clear();
        AppState.filterPresets.clear();
        AppState.fontEntries.clear();
        AppState.stickerEntries.clear();
        // Committed with commit() rather than apply() so the value is written before DragActivity
        // is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("showcasecount", 1).commit();
        // Slides as SaveSlidesTask leaves them: filesDir/.tempM/slide_NNNNN.jpg in AppState.savedImages.
        slide = Ui.slides(120, 90, Color.RED, Color.rgb(40, 160, 80), Color.BLUE).get(1);

        drag = Robolectric.buildActivity(DragActivity.class).setup().get();
        slidesList = drag.findViewById(R.id.imageRecycler);
        // The adapter is attached later, so the test polls until it exists before laying the list
        // out.
        Ui.until("the slides", () -> slidesList.getAdapter() != null);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is given a 320 by 1000 size first.
        layout(slidesList, 320, 1000);
        slidesList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit_button).performClick();
        // Robolectric records the started activity instead of launching it; the test reads its
        // intent and request code and builds the editor itself.
        ShadowActivity.IntentForResult started = shadowOf(drag).getNextStartedActivityForResult();
        assertEquals(ImageEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(101, started.requestCode);
        // The tapped row reaches the editor through the static AppState.editedImageIndex, which
        // must be 1 for the second tile.
        assertEquals(1, AppState.editedImageIndex);

        edit = Robolectric.buildActivity(ImageEditActivity.class, started.intent).setup().get();
        // Glide loads the slide, ImageEditBitmapTask the filter sample, ImageSaveTask(1) fonts and stickers.
        Ui.until("the photo, the filters and the stickers", () -> edit.editedBitmap != null && edit.stickerAdapter != null && AppState.stickerEntries.size() >= 6);
        assertNotNull(edit.editedBitmap);
        // Slide 1 was filled with rgb(40, 160, 80), so a corner pixel's green reads 160, give or
        // take 3 for JPEG rounding.
        assertEquals(160, Color.green(edit.editedBitmap.getPixel(5, 5)), 3); // the green second slide
        // assertSame checks that the view shows the very bitmap held in editedBitmap, not an equal
        // copy.
        assertSame(edit.editedBitmap, shown(edit.imageView));
    }

    @Test
    public void saveWritesTheEditedSlideAndDragShowsIt() throws Exception {
        click(R.id.btn_sticker);
        RecyclerView stickers = edit.findViewById(R.id.rv_edit_items);
        layout(stickers, 1000, 100);
        assertEquals(6, stickers.getAdapter().getItemCount());
        // Adds the third sticker so there is one layer on the photo; MotionView.entities is static
        // and must hold exactly it.
        stickers.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sticker_thumb).performClick();
        idle(50);
        assertEquals(1, MotionView.entities.size());
        // The tile's drawable before saving, so the loop below can wait for a different one.
        Drawable before = ((ImageView) slidesList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_draw_view)).getDrawable();

        click(R.id.btn_save);
        // Save completes asynchronously; the test polls until the editor is finishing.
        Ui.until("the save", edit::isFinishing);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The slide's own path now holds a PNG of the square image container.
        byte[] head = Arrays.copyOf(Files.readAllBytes(slide.toPath()), 4);
        // A PNG file starts with byte 0x89 followed by the letters P, N and G, so the slide was
        // rewritten as PNG under its old name.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        Bitmap saved = BitmapFactory.decodeFile(slide.getPath());
        // The 120 by 90 slide comes back as a 320 by 320 square, the size of the container rather
        // than of the photo.
        assertEquals(320, saved.getWidth());
        assertEquals(320, saved.getHeight());
        // Overwriting in place must neither add nor drop slides: still three.
        assertEquals(3, AppState.savedImages.size());

        // Hands RESULT_OK back to DragActivity, after which its tile for position 1 is expected to
        // change.
        shadowOf(drag).receiveResult(shadowOf(drag).peekNextStartedActivity(), Activity.RESULT_OK, null);
        Drawable after = null;
        // Up to 100 rounds, each re-laying out the list, idling 50 ms and sleeping 20 ms, until
        // the tile holds a new BitmapDrawable.
        for (int i = 0; i < 100 && (after == null || after == before || !(after instanceof BitmapDrawable)); i++) {
            layout(slidesList, 320, 1000);
            idle(50);
            Thread.sleep(20);
            after = ((ImageView) slidesList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_draw_view)).getDrawable();
        }
        Bitmap thumb = ((BitmapDrawable) after).getBitmap();
        // The slide was 120 by 90, so a square thumbnail shows the edited file was loaded.
        assertEquals("the tile shows the square edited slide", thumb.getWidth(), thumb.getHeight());
    }

    @Test
    public void backWithoutSavingKeepsTheSlide() throws Exception {
        // Read before any edit so the end can compare the file byte for byte.
        byte[] original = Files.readAllBytes(slide.toPath());
        click(R.id.btn_text);
        // A text layer gives the editor an unsaved change to throw away.
        edit.popupWindow.getContentView().<EditText>findViewById(R.id.et_popup_text).setText("Hello");
        edit.popupWindow.getContentView().findViewById(R.id.btn_popup_done).performClick();
        click(R.id.btn_back);
        // 600 ms of looper time lets the back handling finish the activity.
        idle(600);
        assertTrue(edit.isFinishing());
        // Any result code other than RESULT_OK passes.
        assertNotEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertArrayEquals(original, Files.readAllBytes(slide.toPath()));
    }

    @Test
    public void cropReplacesThePhotoCentreCroppedOnItsBlur() {
        click(R.id.btn_crop);
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The same recorded intent is reused below both to build the crop screen and to return its
        // result.
        assertEquals(203, crop.requestCode);
        // The options travel as a Parcelable inside a nested bundle under these two keys.
        CropImageOptions options = crop.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE").getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(CropGuidelines.ON, options.guidelines);

        // Cancelled: the photo stays.
        Bitmap before = edit.editedBitmap;
        CropImageActivity cancelled = runCrop(crop, "Cancel");
        // The cancel result code and intent are forwarded unchanged; editedBitmap must still be
        // the same object.
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        assertSame(before, edit.editedBitmap);

        CropImageActivity cropper = runCrop(crop, "Crop");
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        assertNotSame(before, edit.editedBitmap);
        // A 320 by 320 result from the 120 by 90 photo, checked against the bitmap the view now
        // shows.
        assertEquals(320, edit.editedBitmap.getWidth());
        assertEquals(320, edit.editedBitmap.getHeight());
        assertSame(edit.editedBitmap, shown(edit.imageView));
    }

    @Test
    public void filtersShowThirteenPresetsAndApplyToTheAdjustedPhoto() {
        // The second opening of the editor (the first was in openEditorOnSecondSlide) lists each preset once.
        edit = Robolectric.buildActivity(ImageEditActivity.class, edit.getIntent()).setup().get();
        // Only the photo and the sticker adapter are awaited, since stickerEntries was already
        // filled during setup.
        Ui.until("the photo and the filters", () -> edit.editedBitmap != null && edit.stickerAdapter != null);
        click(R.id.btn_effect);
        RecyclerView filters = edit.findViewById(R.id.rv_edit_items);
        // A 2000-wide layout binds enough rows that positions 0, 1 and 9 have view holders.
        layout(filters, 2000, 100);
        assertEquals(13, filters.getAdapter().getItemCount());
        // Position 0 serves as the unfiltered sample and position 1 as its greyscale version.
        Bitmap sample = thumbnail(filters, 0);
        Bitmap mono = thumbnail(filters, 1);
        int x = -1, y = -1;
        // Scans row by row, index i mapping to x = i % width and y = i / width; with width 10, i =
        // 23 gives (3, 2). It stops at the first opaque pixel whose red and blue differ, one a
        // greyscale filter must change; x stays -1 if none exists.
        for (int i = 0; i < sample.getWidth() * sample.getHeight() && x < 0; i++) {
            int p = sample.getPixel(i % sample.getWidth(), i / sample.getWidth());
            if (Color.alpha(p) == 255 && Color.red(p) != Color.blue(p)) {
                x = i % sample.getWidth();
                y = i / sample.getWidth();
            }
        }
        assertTrue("the sample has a coloured pixel", x >= 0);
        int grey = mono.getPixel(x, y);
        // Red, green and blue of the mono pixel must agree within 1.
        assertEquals(Color.red(grey), Color.green(grey), 1);
        assertEquals(Color.red(grey), Color.blue(grey), 1);
        int negative = thumbnail(filters, 9).getPixel(x, y);
        // Position 9 inverts: a sample red of 200 must give 55, within 1.
        assertEquals(255 - Color.red(sample.getPixel(x, y)), Color.red(negative), 1);

        // A filter before any adjustment applies to the photo as loaded.
        filters.findViewHolderForAdapterPosition(9).itemView.performClick();
        // Recomputes filter 9 on editedBitmap through StickerItem and compares one pixel with the
        // view, so the filter started from the loaded photo.
        assertEquals(new StickerItem(app, 9).apply(edit.editedBitmap).getPixel(5, 5), shown(edit.imageView).getPixel(5, 5));

        click(R.id.btn_adjust);
        click(R.id.btn_adjust_tab1);
        SeekBar contrast = edit.findViewById(R.id.seekbar_adjust);
        contrast.setProgress(200);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly;
        // the checks after it depend on that call.
        shadowOf(contrast).getOnSeekBarChangeListener().onStopTrackingTouch(contrast);
        // After adjusting, originalBitmap is the bitmap the view shows, at the same width as
        // editedBitmap.
        Bitmap adjusted = edit.originalBitmap;
        assertSame(adjusted, shown(edit.imageView));
        assertEquals(edit.editedBitmap.getWidth(), adjusted.getWidth());

        click(R.id.btn_effect);
        layout(filters, 2000, 100);
        filters.findViewHolderForAdapterPosition(9).itemView.performClick();
        Bitmap filtered = shown(edit.imageView);
        assertNotSame(adjusted, filtered);
        // The filter now starts from the adjusted bitmap and yields a new one, not the adjusted
        // object itself.
        assertEquals(new StickerItem(app, 9).apply(adjusted).getPixel(5, 5), filtered.getPixel(5, 5));
    }

    @Test
    public void drawingWithUndoRedoEraserAndSizeIsKeptInTempEditimg() throws Exception {
        click(R.id.btn_draw);
        // drawingContainer, drawingView and previewImage are static fields, so they are read
        // through the class.
        assertEquals(View.VISIBLE, ImageEditActivity.drawingContainer.getVisibility());
        View canvas = ImageEditActivity.drawingView;
        layout(canvas, 320, 320);
        SeekBar size = edit.findViewById(R.id.seekbar_brush);
        // Calls the brush listener directly; a progress of 30 must become a stroke width of
        // exactly 30.
        shadowOf(size).getOnSeekBarChangeListener().onProgressChanged(size, 30, true);
        assertEquals(30f, ImageEditActivity.drawingView.paint.getStrokeWidth(), 0f);
        stroke(canvas, 10, 10, 100, 120);
        stroke(canvas, 200, 40, 250, 300);
        // Each stroke of down, move and up adds one path.
        assertEquals(2, ImageEditActivity.drawingView.getPathArr().size());

        click(R.id.btn_undo);
        click(R.id.btn_undo);
        click(R.id.btn_undo); // nothing left to undo
        // A third undo on an empty list must leave the count at 0 without throwing.
        assertEquals(0, ImageEditActivity.drawingView.getPathArr().size());
        click(R.id.btn_redo);
        // Redo restores one path, so undone paths are kept rather than discarded.
        assertEquals(1, ImageEditActivity.drawingView.getPathArr().size());

        click(R.id.btn_eraser);
        // The eraser paints Color.TRANSPARENT; switching back to the brush restores Color.RED.
        assertEquals(Color.TRANSPARENT, ImageEditActivity.drawingView.paint.getColor());
        click(R.id.btn_brush);
        assertEquals(Color.RED, ImageEditActivity.drawingView.paint.getColor());

        // Done without the storage permission asks for it and keeps nothing.
        File temp = new File(app.getFilesDir(), ".temp_editimg");
        click(R.id.panel_tools);
        // Without the grant, Done asks for WRITE_EXTERNAL_STORAGE.
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", shadowOf(edit).getLastRequestedPermission().requestedPermissions[0]);
        idle(100);
        // File.list() returns null for a missing folder, so this relies on .temp_editimg already
        // existing.
        assertEquals(0, temp.list().length);

        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // With the permission granted, the second Done flattens the drawing into one PNG in that
        // folder.
        click(R.id.panel_tools);
        Ui.until("the drawing kept", () -> ImageEditActivity.drawingContainer.getVisibility() != View.VISIBLE);
        String[] kept = temp.list();
        assertEquals(1, kept.length);
        assertTrue(kept[0].endsWith(".png"));
        // The kept file's full path is what edit.fontName holds.
        assertEquals(new File(temp, kept[0]).getPath(), edit.fontName);
        assertEquals(View.VISIBLE, ImageEditActivity.previewImage.getVisibility());
        // The preview's drawable arrives later, so the test waits for it.
        Ui.until("the drawing shown", () -> ImageEditActivity.previewImage.getDrawable() != null);
        assertNotNull("the flattened drawing is shown over the photo", ImageEditActivity.previewImage.getDrawable());
    }

    @Test
    public void stickersAndTextAreMovedScaledRotatedAndStyled() {
        // Sticker and text layers are added to this static view, and MotionView.selectedItem
        // tracks the current one.
        MotionView motion = ImageEditActivity.motionView;
        click(R.id.btn_sticker);
        RecyclerView stickers = edit.findViewById(R.id.rv_edit_items);
        layout(stickers, 1000, 100);
        stickers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sticker_thumb).performClick();
        idle(50);
        Placement sticker = MotionView.selectedItem.getItem();
        PointF c = MotionView.selectedItem.getCenter();
        // Drags from the sticker's centre by 40 and 30 px; in a 320 px view x and y end at 40/320
        // = 0.125 and 30/320 ≈ 0.094.
        drag(motion, c.x, c.y, 40, 30);
        assertEquals(40f / 320, sticker.x, 0.01f);
        assertEquals(30f / 320, sticker.y, 0.01f);
        // Read again because the drag moved the centre.
        c = MotionView.selectedItem.getCenter();
        // The fingers go from 180 to 300 px apart, a span growth of about 1.67, so the scale must
        // exceed 1.2.
        twoFingers(motion, c.x, c.y, 180, 0, 300, 0);
        assertTrue("pinched out", sticker.scale > 1.2f);
        // The finger vector turns from (200, 0) to (0, 200), a quarter turn at equal length, so
        // the rotation reads 90 degrees within 1.
        twoFingers(motion, c.x, c.y, 200, 0, 0, 200);
        assertEquals(90f, sticker.rotation, 1f);

        // Text: an empty entry is refused with a toast and a placeholder text is placed instead.
        click(R.id.btn_text);
        // Done with the popup's text left empty.
        edit.popupWindow.getContentView().findViewById(R.id.btn_popup_done).performClick();
        assertEquals("Text is Empty!!!", ShadowToast.getTextOfLatestToast());
        TextPlacement text = (TextPlacement) ImageEditActivity.getSelectedTextSticker().getItem();
        assertEquals("Double Tap To Edit!", text.text);
        // One sticker plus the placeholder text make two layers.
        assertEquals(2, MotionView.entities.size());

        click(R.id.btn_text_bigger);
        assertEquals(0.083f, text.style.size, 0.0001f);
        for (int i = 0; i < 12; i++) {
            // Twelve presses are more than enough to reach the bottom; the size settles at 0.011,
            // the last value above the 0.01 floor.
            click(R.id.btn_text_smaller);
        }
        assertEquals(0.011f, text.style.size, 0.0001f); // never below 0.01

        click(R.id.btn_text_font);
        RecyclerView fonts = edit.findViewById(R.id.rv_fonts);
        layout(fonts, 3000, 100);
        assertEquals(25, fonts.getAdapter().getItemCount());
        fonts.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Position 3 of the 25 fonts carries the font named font14.
        assertEquals("font14", text.style.fontName);

        click(R.id.btn_text_color);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        CategoryAdapter wheel = find(dialog.getWindow().getDecorView(), CategoryAdapter.class);
        // The colour is set on the dialog's CategoryAdapter view directly, then the positive
        // button confirms it.
        wheel.setColor(Color.GREEN, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A short idle lets the confirmed colour reach the text style.
        idle(10);
        assertEquals(Color.GREEN, text.style.color);

        // The close button drops the selected layer.
        click(R.id.btn_close_layer);
        // Closing the selected text layer leaves only the sticker.
        assertEquals(1, MotionView.entities.size());
    }

    private void click(int id) {
        edit.findViewById(id).performClick();
    }

    private static Bitmap shown(ImageView v) {
        // Assumes a BitmapDrawable; any other drawable makes the cast throw ClassCastException.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    private static Bitmap thumbnail(RecyclerView list, int position) {
        return shown(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_effect_image));
    }

    private CropImageActivity runCrop(ShadowActivity.IntentForResult crop, String button) {
        // Builds a fresh crop screen from the editor's intent on every call, so a cancel and a
        // crop can run one after the other.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        idle(100);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the label, ignoring case, and the first
        // match is tapped.
        cropper.getWindow().getDecorView().findViewsWithText(found, button, View.FIND_VIEWS_WITH_TEXT);
        ((Button) found.get(0)).performClick();
        assertTrue(cropper.isFinishing());
        return cropper;
    }

    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        // Three events: down at the start, one move at the midpoint, up at the end; (10, 10) to
        // (100, 120) moves through (55, 65).
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    private static void drag(View v, float x, float y, float dx, float dy) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        // A move with zero offset comes before the real move; the finger then lifts at the end
        // point.
        touch(v, MotionEvent.ACTION_MOVE, x, y);
        touch(v, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(v, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    /** Two fingers about (cx, cy): the vector between them goes from (dx0, dy0) to (dx1, dy1). */
    private static void twoFingers(View v, float cx, float cy, float dx0, float dy0, float dx1, float dy1) {
        // All six events share down time t, and each event's time is t plus 20 ms per step.
        long t = SystemClock.uptimeMillis();
        // Vectors per event: the start for down and pointer-down, halfway for the first move, then
        // the end; for (180, 0) to (300, 0) the moves use (240, 0) then (300, 0).
        float[][] span = {{dx0, dy0}, {dx0, dy0}, {(dx0 + dx1) / 2, (dy0 + dy1) / 2}, {dx1, dy1}, {dx1, dy1}, {dx1, dy1}};
        // Pointer-down and pointer-up carry pointer index 1 in the bits from 8 up, naming the
        // second finger.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | (1 << 8), MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Only the first and last events carry one pointer; the four between carry both.
            int n = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
            for (int k = 0; k < n; k++) {
                props[k] = new MotionEvent.PointerProperties();
                props[k].id = k;
                coords[k] = new MotionEvent.PointerCoords();
                // Finger 0 sits half the vector before the centre and finger 1 half after, so the
                // centre stays fixed; centre 100 with span 180 gives x of 10 and 190.
                coords[k].x = cx + (k == 0 ? -0.5f : 0.5f) * span[i][0];
                coords[k].y = cy + (k == 0 ? -0.5f : 0.5f) * span[i][1];
                coords[k].pressure = 1;
                coords[k].size = 1;
            }
            // Meta state, button state, device id, edge flags, source and flags are all 0, with x
            // and y precision 1.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20L, actions[i], n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
            v.dispatchTouchEvent(e);
            // MotionEvent.obtain draws from a pool, so each event is recycled after dispatch.
            e.recycle();
        }
    }
}
