package app.slideshow.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import ph.talrolor.photoslideshowwithmusic.R;

/**
 * An exported video goes to the gallery bucket that "my creations" lists: DCIM/<app_name> for a
 * slideshow, DCIM/<app_name>/Theme Video for a theme video, hidden while pending.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateGalleryTest {
    @After
    public void reset() {
        AppState.isThemeVideo = false;
    }

    private ContentValues addVideo(boolean theme) {
        Application app = RuntimeEnvironment.getApplication();
        AppState.isThemeVideo = theme;
        AppState.addVideoToGallery(app, new File(app.getFilesDir(), "slideshow_1.mp4"));
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(app.getContentResolver()).getInsertStatements();
        return inserts.get(inserts.size() - 1).getContentValues();
    }

    @Test
    public void slideshowAndThemeVideosGoToTheirBuckets() {
        String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);
        ContentValues slideshow = addVideo(false);
        assertEquals("DCIM/" + appName, slideshow.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
        assertEquals("slideshow_1.mp4", slideshow.getAsString(MediaStore.Video.Media.DISPLAY_NAME));
        assertEquals("video/mp4", slideshow.getAsString(MediaStore.Video.Media.MIME_TYPE));
        assertEquals(Integer.valueOf(1), slideshow.getAsInteger(MediaStore.Video.Media.IS_PENDING));
        ContentValues theme = addVideo(true);
        assertEquals("DCIM/" + appName + "/Theme Video", theme.getAsString(MediaStore.Video.Media.RELATIVE_PATH));
    }
}
