package ph.talrolor.photoslideshowwithmusic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resource table reaches Robolectric: the app's strings resolve through the generated R. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void appResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getPackageName(), "ph.talrolor.photoslideshowwithmusic");
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
