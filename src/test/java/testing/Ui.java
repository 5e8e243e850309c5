package testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/** What the screen tests share: the main looper, layout and touches, the remote config, permissions and slides. */
public final class Ui {
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper (100 ms a step) while background threads work, until done holds; fails after 60 s. */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void layout(View v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** The permissions Home asks for, granted. */
    public static void grantHomePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * The remote config file with the given "data" (the MainAds JSON), named by -Dremote.config.file; the app
     * reads it on its next fetch, as on a fresh start (statics outlive a test class in the shared sandbox).
     */
    public static File remoteConfig(String data) throws IOException {
        File file = File.createTempFile("remote-config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "{\"data\":" + data + "}");
        System.setProperty("remote.config.file", file.getPath());
        AppState.isEnabled = true;
        return file;
    }

    /** Slides as SaveSlidesTask leaves them: filesDir/.tempM/slide_NNNNN.jpg, one colour each, in AppState.savedImages. */
    public static List<File> slides(int width, int height, int... colors) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), ".tempM");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            File f = new File(dir, String.format(Locale.ROOT, "slide_%05d.jpg", i + 1));
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            b.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            AppState.savedImages.add(new Image(f.getName(), f.getAbsolutePath()));
            files.add(f);
        }
        return files;
    }

    private Ui() {
    }
}
