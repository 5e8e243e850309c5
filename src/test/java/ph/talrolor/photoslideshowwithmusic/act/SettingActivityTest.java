/*
 * Drives the Settings screen under Robolectric as a user reaches it from Home's tile, and checks
 * three things: each row starts the expected activity or link, the notification switch survives a
 * new launch through shared preferences, and the rate dialog only sends mail once stars are set.
 * Before every test a remote config is installed, because Home reads it on opening and the privacy
 * and more-apps rows build their targets from its values. Each test enters through openFromHome.
 * click then taps a row, runs the main looper and returns the next started intent.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ph.talrolor.photoslideshowwithmusic.R;
import testing.Ui;

/** Settings, opened from Home's "more" tile: every row does what it shows. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * The privacy row must open exactly this string, so it is shared between the config JSON and
     * the assertion.
     */
    static final String POLICY = "https://policy.example/privacy";

    /** The remote config that Home fetches on opening (as on a fresh start, remote config not yet applied). */
    @Before
    public void remoteConfig() throws Exception {
        // Runs before each test so every Home built in a test sees the same config. The moreApp
        // value reappears as the developer id in the more-apps links checked below.
        Ui.remoteConfig("{\"privacyPolicy\": \"" + POLICY + "\", \"moreApp\": \"Dev Team\", \"Admob\": {}}");
    }

    /**
     * Every started intent is recorded on this application's shadow, which is where click and
     * openFromHome read them back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void idle() {
        // Runs main-thread work that is posted or delayed up to two simulated seconds, so clicks
        // that start screens after a delay have done so before the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Home's "more" tile, with the permissions granted, opens Settings. */
    private SettingActivity openFromHome() {
        // Permissions are granted before Home is built, so Home opens its tiles instead of asking
        // for them.
        Ui.grantHomePermissions();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.llMore).performClick();
        idle();
        // getNextStartedActivity removes the intent from the recorded queue, so later reads see
        // only what starts after this point.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // Settings is built from the very intent Home started, so any extras Home adds reach it as
        // in the app.
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    private Intent click(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
        // Null when the click started nothing, and the caller's dereference then fails the test at
        // that row.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void rowsOpenTheirScreensAndLinks() {
        SettingActivity s = openFromHome();
        assertEquals("Version 1.1.0", ((TextView) s.findViewById(R.id.tv_version)).getText().toString());

        Intent lang = click(s, R.id.ll_language);
        assertEquals(LanguageActivity.class.getName(), lang.getComponent().getClassName());
        // Back on the language screen is expected to start Settings again, not just finish, which
        // the next started intent checks.
        ActivityController<LanguageActivity> lc = Robolectric.buildActivity(LanguageActivity.class, lang).setup();
        lc.get().onBackPressed();
        idle();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh Settings built without Home's intent; the rows tested from here on need no
        // extras from Home.
        s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent policy = click(s, R.id.ll_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(POLICY, policy.getDataString());

        assertEquals(CreatedActivity.class.getName(), click(s, R.id.ll_my_creation).getComponent().getClassName());

        Intent share = click(s, R.id.ll_share_app);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The shared text must end with the store details link for this package with hl=en
        // appended.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName() + "&hl=en"));

        // The first try uses the market scheme, which Robolectric records without checking that
        // anything can handle it.
        assertEquals("market://developer?id=Dev Team", click(s, R.id.ll_more_apps).getDataString());
        // No store app: the web page opens instead.
        shadowOf(app).checkActivities(true);
        // Turning on activity checks makes a start with no resolving activity fail, so the row has
        // to fall back to this web address, which is registered for the browser below.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Dev Team&hl=en"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getDataString(), click(s, R.id.ll_more_apps).getDataString());
    }

    @Test
    public void notificationSwitchIsKeptAcrossLaunches() {
        SettingActivity s = openFromHome();
        ImageView toggle = s.findViewById(R.id.iv_notification_toggle);
        assertEquals(R.drawable.ic_switch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        s.findViewById(R.id.ll_notification).performClick();
        // The default passed here is true, so reading false proves a value was stored by the
        // click.
        assertFalse(app.getSharedPreferences("MyPrefs", 0).getBoolean("isNotiEnable", true));

        // A new instance with nothing in memory must read the stored off state and show the off
        // drawable.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        toggle = again.findViewById(R.id.iv_notification_toggle);
        assertEquals(R.drawable.ic_switch_off, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // The icon itself takes the tap as well as its row and turns the switch back on.
        toggle.performClick();
        // The default is false this time, so true proves the stored value changed.
        assertTrue(app.getSharedPreferences("MyPrefs", 0).getBoolean("isNotiEnable", false));
        assertEquals(R.drawable.ic_switch_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateBelowFourMailsTheFeedbackAddress() {
        SettingActivity s = openFromHome();
        s.findViewById(R.id.ll_rate).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the rate dialog shows", dialog);
        // Submitting without stars sends nothing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With zero stars, submit must start nothing; the null check confirms no mail or store
        // intent was queued.
        idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        s.findViewById(R.id.ll_rate).performClick();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ui.find searches the dialog's view tree for its RatingBar; two stars is below the four
        // that the test name marks as the cut-off.
        Ui.find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The mail intent comes wrapped in a chooser, so it is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@contact.example", mail.getDataString());
    }
}
