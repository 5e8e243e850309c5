/*
 * Covers app start from the launcher intent through SplashActivity to whichever screen it opens
 * next. Each test builds the splash from the launch intent and idles the main looper for 30
 * seconds of simulated time, so that the splash's delayed work runs. It then reads the next
 * activity the application recorded as started. The three cases are a first open, an empty ads
 * config, and a later open with a language already saved in preferences.
 */
package ph.talrolor.photoslideshowwithmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.LanguageActivity;
import ph.talrolor.photoslideshowwithmusic.act.SplashActivity;
import testing.Ui;

/**
 * The launcher starts the app: MyApplication runs its start, SplashActivity opens, and with every ad
 * ending in no fill the splash hands the user on: to LanguageActivity on the first open, to HomeActivity
 * (in the saved language) on later opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensSplashThenMovesOn() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The launch intent comes from the manifest, so this also proves SplashActivity is the
        // launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Robolectric's main looper is paused, so nothing the splash posts with a delay runs until
        // the clock is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        // The application shadow records starts made by any of the app's activities, so the
        // splash's own start shows up here.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the splash must hand the user on", next);
        System.out.println("Started; the screen reached: " + next.getComponent().getClassName());
        // On first open the user chooses the language first.
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEmptyAdsConfigKeepsTheAdsOffAndTheSplashMovesOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Points remote config at a config whose content is an empty JSON string; the finally
        // block clears the same system property so later tests do not read it.
        Ui.remoteConfig("\"\"");
        try {
            // Runs the fetch before the splash opens, so the splash sees the empty config already
            // applied.
            MyApplication.fetchRemoteConfig();
            Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        } finally {
            System.clearProperty("remote.config.file");
        }
        // Even with an empty config the ads flag stays on, and the splash still moves on to the
        // language screen.
        assertTrue(AppState.isEnabled);
        assertEquals(LanguageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterOpenGoesStraightHomeInTheSavedLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash reads these values when it opens; together
        // they mark a later open with Spanish saved.
        app.getSharedPreferences("MyPrefs", 0).edit()
                .putBoolean("is_first_open_app", false).putString("selected_language", "es").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Reads the first child of Home's create tile; the Spanish label proves the saved language
        // was applied to Home.
        assertEquals("Crear presentación",
                ((TextView) ((ViewGroup) home.findViewById(R.id.llCreate)).getChildAt(0)).getText().toString());
    }
}
