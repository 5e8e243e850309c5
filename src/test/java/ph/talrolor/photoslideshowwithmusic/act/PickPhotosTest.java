/*
 * Checks the photo-picking flow under Robolectric with native graphics. Photos made as real JPEGs
 * are added to a fake MediaStore. ImagePickerActivity is opened either from Home's create tile or
 * through a builder with a chosen limit, and taps on its grid choose photos. On Done, the picker
 * writes square slides into .tempM, fills AppState.images and AppState.savedImages, and starts
 * DragActivity. The tests check album counts, pick-order badges, the limit, the slide files and
 * their pixels, and that vanished or undecodable picks are dropped.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import com.vungle.warren.f_2;

import app.media3.MediaFileHelper;
import app.slideshow.data.AppState;
import events.AdEventListener;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import testing.FakeMediaStore;
import testing.Ui;

/** J4: Home's create tile, the gallery picker over the device's photos, the slides written, DragActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PickPhotosTest.RealGetBitmap.class)
public class PickPhotosTest {
    /** The device's MediaStore.Images.Media.getBitmap (Robolectric's own gives a blank 100x100). */
    @Implements(MediaStore.Images.Media.class)
    public static class RealGetBitmap {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes the stream the resolver opens, so the picker gets the photo's real size and
            // pixels. The result is null when the bytes are not an image.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private FakeMediaStore media;
    private File dir;

    @Before
    public void gallery() {
        // Each test adds its own photos to a new FakeMediaStore, under DCIM in the app's external
        // files folder.
        media = FakeMediaStore.install();
        dir = new File(app.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        Ui.grantHomePermissions();
    }

    /** A 40x20 photo, left half red, right half blue; EXIF orientation 6 asks for a quarter turn. */
    private File photo(String name, String bucket, long date, boolean turned) throws Exception {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // Fills blue, then paints the left 20 columns red, giving two 20x20 halves.
        bitmap.eraseColor(Color.BLUE);
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps both halves close to pure red and blue, within what isRed and
            // isBlue allow.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        if (turned) {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // A quarter turn clockwise moves the left half to the top, giving a 20x40 picture with
            // red above and blue below.
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        // The date sets the picker's newest-first order, and the bucket is the album the photo is
        // listed under.
        media.addImage(file, bucket, date);
        return file;
    }

    private static void idleUntil(BooleanSupplier done) {
        Ui.until("the picker", done);
        // One more idle runs what the work that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> labels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            // Child 2 of each tile is its text: an album's name and count, or a photo's pick
            // number, which is empty when the photo is unpicked.
            labels.add(String.valueOf(((TextView) ((ViewGroup) tile).getChildAt(2)).getText()));
        }
        return labels;
    }

    private static View tile(RecyclerView grid, String label) {
        // Finds a tile by its label, so a test can tap an album without knowing its position.
        return grid.getChildAt(labels(grid).indexOf(label));
    }

    private static RecyclerView grid(ImagePickerActivity picker) {
        ViewGroup page = (ViewGroup) picker.pickerFragment.getView();
        // Child 0 is the grid and child 1 the empty-gallery message. Waiting for either covers
        // both a filled gallery and an empty one.
        idleUntil(() -> ((RecyclerView) page.getChildAt(0)).getChildCount() > 0 || page.getChildAt(1).getVisibility() == View.VISIBLE);
        return (RecyclerView) page.getChildAt(0);
    }

    /** The picker as a screen opens it through the builder: multiple choice of up to limit, the current picks selected. */
    private ImagePickerActivity openPicker(int limit) {
        // A bare Activity plays the screen that calls the picker.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        new MediaFileHelper(caller); // the app's folders, made at Home's tiles
        f_2 builder = new f_2(caller);
        builder.m();
        // The config is changed after m() and before getIntent(), so the intent carries the limit,
        // no camera and the current picks.
        ImagePickerConfig config = (ImagePickerConfig) builder.e;
        config.limit = limit;
        config.showCamera = false;
        // The config refers to the AppState.images list itself, so photos already in it come in
        // picked.
        config.selectedImages = AppState.images;
        f_2.i().e = new AdEventListener(12, null);
        return Robolectric.buildActivity(ImagePickerActivity.class, builder.getIntent()).setup().get();
    }

    private static boolean isRed(int c) {
        // Loose thresholds leave room for JPEG loss and the blurred background.
        return Color.red(c) > 180 && Color.blue(c) < 80;
    }

    private static boolean isBlue(int c) {
        return Color.blue(c) > 180 && Color.red(c) < 80;
    }

    @Test
    public void createTilePicksTwoPhotosOfAnAlbumIntoSlides() throws Exception {
        // Dates 100 to 500 set the newest-first order, and only c.jpg is turned by EXIF.
        photo("a.jpg", "Camera", 100, false);
        photo("b.jpg", "Screenshots", 200, false);
        photo("c.jpg", "Camera", 300, true);
        photo("d.jpg", "Camera", 400, false);
        photo("e.gif", "Camera", 500, false);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.llCreate).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), open.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, open).setup().get();
        RecyclerView grid = grid(picker);
        // Albums: all photos first (no GIF), then one per bucket.
        List<String> albums = labels(grid);
        assertEquals("All Photos (4)", albums.get(0));
        assertTrue(albums.toString(), albums.contains("Camera (3)") && albums.contains("Screenshots (1)"));
        TextView title = picker.findViewById(R.id.txtTitle);
        assertEquals("Albums", String.valueOf(title.getText()));

        // Back from an open album shows the albums again.
        tile(grid, "Screenshots (1)").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Screenshots", String.valueOf(title.getText()));
        picker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(albums, labels(grid));
        tile(grid, "Camera (3)").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Newest first: d, c, a. Pick c, then a; the badges give the order.
        grid.getChildAt(1).performClick();
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // d is unpicked and shows an empty badge. c is 1 and a is 2, in tap order.
        assertEquals(List.of("", "1", "2"), labels(grid));

        // Opened from Home, the limit is 100, and the title shows picks over limit.
        assertEquals("2/100", String.valueOf(title.getText()));
        picker.findViewById(R.id.tv_done).performClick();
        // Slides are written in the background before DragActivity starts.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DragActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(picker.isFinishing());

        assertEquals(List.of("c.jpg", "a.jpg"), List.of(AppState.images.get(0).name, AppState.images.get(1).name));
        assertEquals(2, AppState.savedImages.size());
        File slides = new File(app.getFilesDir(), ".tempM");
        // Each slide is a square with sides one screen width long.
        int size = MyApplication.screenWidth;
        for (int i = 0; i < 2; i++) {
            Image slide = AppState.savedImages.get(i);
            // Names count up from slide_00001.jpg in five digits, following pick order.
            assertEquals(new File(slides, String.format("slide_%05d.jpg", i + 1)).getAbsolutePath(), slide.path);
            Bitmap written = BitmapFactory.decodeFile(slide.path);
            assertNotNull(written);
            assertEquals(size, written.getWidth());
            assertEquals(size, written.getHeight());
        }
        // c.jpg turned a quarter by its EXIF: red on top, blue below, in the middle of its blurred copy.
        Bitmap first = BitmapFactory.decodeFile(AppState.savedImages.get(0).path);
        // Sampled 45% across, at 30% and 70% down. The 20x40 turned photo, scaled into the middle
        // of the square, puts red above the midline and blue below it.
        int x = size * 45 / 100;
        assertTrue(isRed(first.getPixel(x, size * 3 / 10)));
        assertTrue(isBlue(first.getPixel(x, size * 7 / 10)));
    }

    @Test
    public void emptyGalleryLimitAndNothingPicked() throws Exception {
        AppState.images.clear();
        // Limit 2, with no photos and no picks.
        ImagePickerActivity empty = openPicker(2);
        TextView message = (TextView) ((ViewGroup) empty.pickerFragment.getView()).getChildAt(1);
        grid(empty);
        assertEquals("No images found", String.valueOf(message.getText()));

        File a = photo("a.jpg", "Camera", 100, false);
        photo("b.jpg", "Camera", 200, false);
        photo("c.jpg", "Camera", 300, false);
        AppState.images.add(new Image("a.jpg", a.getAbsolutePath(), 1));
        ImagePickerActivity picker = openPicker(2);
        RecyclerView grid = grid(picker);
        TextView title = picker.findViewById(R.id.txtTitle);
        // No albums: c, b, a; a comes in already picked.
        assertEquals(List.of("", "", "1"), labels(grid));
        assertEquals("1/2", String.valueOf(title.getText()));
        // c takes the second place and gets badge 2. b would be a third pick over the limit of 2,
        // so it is refused with a toast and stays unpicked.
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("You can select up to 2 images", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2", "", "1"), labels(grid));

        // Unpicked again, Done says that one photo is needed and stays.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.tv_done).performClick();
        assertEquals("Please select at least 1 photo", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void vanishedAndBrokenPicksAreDropped() throws Exception {
        AppState.images.clear();
        File broken = new File(dir, "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // These bytes are not an image, so decoding gives null and this pick is dropped.
            out.write("not a photo".getBytes());
        }
        // Dates 100, 200 and 300 list the grid as good, gone, broken, and all three are tapped.
        media.addImage(broken, "Camera", 100);
        File gone = photo("gone.jpg", "Camera", 200, false);
        photo("good.jpg", "Camera", 300, false);
        ImagePickerActivity picker = openPicker(100);
        RecyclerView grid = grid(picker);
        for (int i = 0; i < 3; i++) {
            grid.getChildAt(i).performClick();
        }
        // good, gone, broken; gone is deleted before Done.
        assertTrue(gone.delete());
        picker.findViewById(R.id.tv_done).performClick();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(DragActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Of the three picks, only good.jpg remains, both in AppState.images and as a slide.
        assertEquals(1, AppState.images.size());
        assertEquals("good.jpg", AppState.images.get(0).name);
        assertEquals(1, AppState.savedImages.size());
        // Numbering counts only the slides written, so the one survivor is slide 1.
        assertEquals("slide_00001.jpg", AppState.savedImages.get(0).name);
    }
}
