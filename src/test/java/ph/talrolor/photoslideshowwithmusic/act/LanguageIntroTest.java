/*
 * Walks the first-run flow under Robolectric. The splash is launched from the launcher intent and
 * idled until it starts LanguageActivity. A language is picked and confirmed, then the stored
 * preferences and each next screen are checked through the intro to HomeActivity. Remote config is
 * written once for the class and its effects on static AppState are undone afterwards, while prefs
 * reads the MyPrefs file the screens write. LanguageActivityRun keeps the controller so the
 * language screen can be paused, stopped and destroyed after confirming, before the next started
 * intent is read.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import testing.Ui;

/** J1 (choose the language on first open) and J2 (the intro), from the launcher to Home. */
@RunWith(RobolectricTestRunner.class)
public class LanguageIntroTest {
    /** Remote config read: the ads (language, intro, Home) load, and end in no fill. */
    @BeforeClass
    public static void remoteConfig() throws Exception {
        // One configuration serves every test in the class and is read by the splash and the
        // screens that follow.
        Ui.remoteConfig("{\"appBz\":\"http://127.0.0.1:9/\",\"Admob\":{\"Native_language\":\"lang\","
                + "\"Native_language_high\":\"lang-high\",\"Native_Onboarding\":\"intro\",\"Native_Home\":\"home\","
                + "\"Inter_ClickHome\":\"home-inter\"}}");
    }

    @AfterClass
    public static void forgetConfig() {
        // Clears the system property naming the config file and resets static AppState fields, so
        // later test classes start from defaults.
        System.clearProperty("remote.config.file");
        AppState.isEnabled = true;
        AppState.apiBaseUrl = null;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is private; the language and intro screens are checked against this file.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("MyPrefs", 0);

    /** Launches the app; on first open the splash hands on to LanguageActivity. */
    private LanguageActivityRun openLanguage() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // 35 seconds of main-looper time let the splash's scheduled hand-off run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(35));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        // The splash leaves AppState.isEnabled false; forgetConfig puts it back to true.
        assertFalse(AppState.isEnabled);
        return new LanguageActivityRun(Robolectric.buildActivity(LanguageActivity.class, next).setup());
    }

    private static final class LanguageActivityRun {
        final ActivityController<LanguageActivity> controller;

        LanguageActivityRun(ActivityController<LanguageActivity> controller) {
            this.controller = controller;
        }

        /** Taps the views, then the done icon; the screen finishes and stops as on a device. */
        Intent pickAndConfirm(int... views) {
            LanguageActivity activity = controller.get();
            for (int id : views) {
                activity.findViewById(id).performClick();
            }
            activity.findViewById(R.id.iv_back).performClick();
            assertTrue(activity.isFinishing());
            // Driving the lifecycle and then idling lets work posted on pause, stop or destroy run
            // before the next started intent is read.
            controller.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            // Null when nothing was started.
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String tile(HomeActivity home, int id) {
        // A Home tile is a ViewGroup whose first child is its caption TextView.
        return ((TextView) ((ViewGroup) home.findViewById(id)).getChildAt(0)).getText().toString();
    }

    @Test
    public void firstOpenChoosesFrenchSeesTheIntroInFrenchThenHome() {
        // Arabic first, then French: the last pick counts.
        Intent next = openLanguage().pickAndConfirm(R.id.llArabic, R.id.llFrench);
        // is_first_open_app is cleared once the choice is confirmed.
        assertEquals("fr", prefs.getString("selected_language", null));
        assertFalse(prefs.getBoolean("is_first_open_app", true));
        assertEquals(AppIntroActivity.class.getName(), next.getComponent().getClassName());

        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class, next).setup().get();
        // Three pages, with the French title and skip label showing the chosen locale reached the
        // intro.
        assertEquals(3, intro.viewPager.getAdapter().getCount());
        assertEquals("Choisissez vos photos préférées", text(intro, R.id.tvTitleIntro));
        assertEquals("Passer", text(intro, R.id.tvSkipIntro));
        intro.findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, intro.viewPager.getCurrentItem());
        assertEquals("Suivant", text(intro, R.id.tvNext));
        intro.findViewById(R.id.tvNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, intro.viewPager.getCurrentItem());
        assertEquals("Enregistrez et partagez votre diaporama", text(intro, R.id.tvTitleIntro));
        assertEquals("Commencer", text(intro, R.id.tvNext));
        // No screen starts until the last page's button is tapped.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        intro.findViewById(R.id.tvNext).performClick();

        // Finishing the intro clears is_first_open_app_intro.
        assertFalse(prefs.getBoolean("is_first_open_app_intro", true));
        assertTrue(intro.isFinishing());
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Créer un diaporama", tile(home, R.id.llCreate));
        assertEquals("Mes créations", tile(home, R.id.llEdit));
    }

    @Test
    public void introSkipStoresTheFlagAndOpensHome() {
        Intent next = openLanguage().pickAndConfirm(R.id.ivGerman);
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class, next).setup().get();
        // The German label shows that picking through ivGerman also sets the locale.
        assertEquals("Überspringen", text(intro, R.id.tvSkipIntro));
        intro.findViewById(R.id.tvSkipIntro).performClick();
        assertFalse(prefs.getBoolean("is_first_open_app_intro", true));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void introAlreadySeenGoesStraightHomeInIndonesian() {
        // Set beforehand so confirming the language goes straight to Home.
        prefs.edit().putBoolean("is_first_open_app_intro", false).commit();
        // Indonesian is kept as the resource-style code "in-rID".
        Intent next = openLanguage().pickAndConfirm(R.id.llIndonesian);
        assertEquals("in-rID", prefs.getString("selected_language", null));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Home's caption follows the Indonesian choice.
        assertEquals("Buat tayangan slide", tile(home, R.id.llCreate));
    }
}
