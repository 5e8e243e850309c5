/*
 * Tests Home's tiles, share, exit dialog, update check and token upload, with a local API server
 * standing in for the network. A class-wide setup starts the server on a temporary data directory
 * and points remote config at it; teardown stops it and restores the shared static state. Tiles
 * first pass through PermissionsActivity, whose grant or denial results are fed in by hand. The
 * update and token test waits on background work, then changes the served version to check the
 * second-open behaviour.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.permissions.PermissionsActivity;
import testing.Ui;

/** J3: Home's tiles behind the permission check, share, the exit dialog, the update check and the token. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String PKG = "ph.talrolor.photoslideshowwithmusic";
    private static File dataDir;
    private static ApiServer server;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startApi() throws Exception {
        // The server reads its data from this directory, so rewriting update.json changes what
        // later checks see.
        dataDir = Files.createTempDirectory("api").toFile();
        writeUpdate(120);
        // Port 0 lets the server take any free port; baseUrl reports which one.
        server = ApiServer.start(dataDir, 0);
        Ui.remoteConfig("{\"appBz\":\"" + server.baseUrl() + "\",\"Admob\":{\"Native_Home\":\"home\",\"Inter_ClickHome\":\"home-inter\"}}");
        // Cleared so the app has to take the API address from the remote config just written.
        AppState.apiBaseUrl = null;
    }

    @AfterClass
    public static void stopApi() {
        // Restores the property and the AppState statics so later test classes start from
        // defaults.
        server.stop();
        System.clearProperty("remote.config.file");
        AppState.isEnabled = true;
        AppState.apiBaseUrl = null;
    }

    @Before
    public void newProcess() {
        MyApplication.isDebugFlag = false;
        MyApplication.check = null;
    }

    /**
     * Writes the update record with only the version code varying; 120 is above this build, so a
     * dialog is due.
     */
    private static void writeUpdate(int versionCode) throws Exception {
        Files.writeString(new File(dataDir, "update.json").toPath(), "{\"appname\":\"Photo Slideshow\",\"version_code\":"
                + versionCode + ",\"version_name\":\"2.0\",\"package\":\"" + PKG + "\",\"is_new_app\":0,"
                + "\"new_app_link\":\"https://example.org/app\",\"force_update\":0,\"update_message\":\"Version 2 is out\"}");
    }

    private HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    /**
     * Returns null when nothing was started, which lets a test assert that a tap opened nothing.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void tilesAskForPermissionsThenOpenTheirScreens() {
        HomeActivity home = home();
        home.findViewById(R.id.llSetting).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(PermissionsActivity.REQUEST_PERMISSIONS, request.requestCode);
        assertEquals(4, request.requestedPermissions.length);
        // Clears the system permission prompt the request started, so the next start read is the
        // tile's own screen.
        shadowOf(app).clearNextStartedActivities(); // the system's permission prompt
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // Result 0 for all four is PERMISSION_GRANTED, so the screen finishes and the settings
        // tile's target opens.
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0, 0, 0});
        assertTrue(permissions.isFinishing());
        assertEquals(ThemesDisplayActivity.class.getName(), nextStarted());
        assertTrue(home.isFinishing());

        // With the permissions held, the other tiles open their screens at once.
        home = home();
        home.findViewById(R.id.llEdit).performClick();
        assertEquals(CreatedActivity.class.getName(), nextStarted());
        home = home();
        home.findViewById(R.id.llMore).performClick();
        assertEquals(SettingActivity.class.getName(), nextStarted());
        home = home();
        home.findViewById(R.id.llCreate).performClick();
        // The create tile starts the picker for a result with request code 553 and a limit of 100
        // images.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(553, picker.requestCode);
        ImagePickerConfig config = picker.intent.getParcelableExtra("ImagePickerConfig");
        assertEquals(100, config.limit);
    }

    @Test
    public void deniedPermissionsOpenNothingUntilGrantedInSettings() {
        HomeActivity home = home();
        String[] wanted = home.permissions;
        // The first attempt declines the dialog; the second goes to settings, grants there and
        // returns.
        for (int attempt = 0; attempt < 2; attempt++) {
            home.findViewById(R.id.llCreate).performClick();
            PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            shadowOf(app).clearNextStartedActivities(); // the system's permission prompt
            // -1 for each is PERMISSION_DENIED, and with no rationale due the dialog offers the
            // settings page.
            permissions.onRequestPermissionsResult(PermissionsActivity.REQUEST_PERMISSIONS, wanted, new int[]{-1, -1, -1, -1});
            // No rationale is due after a denial: "don't ask again", so the dialog offers the settings.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (attempt == 0) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(app.getString(R.string.txt_permission_grant), ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(app).getNextStartedActivity());
                assertFalse(home.isFinishing());
            } else {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ShadowActivity.IntentForResult settings = shadowOf(permissions).getNextStartedActivityForResult();
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
                shadowOf(app).grantPermissions(wanted);
                // The settings screen hands back result code 0, yet the picker opens, since the
                // permissions are now held.
                shadowOf(permissions).receiveResult(settings.intent, 0, null);
                assertEquals(ImagePickerActivity.class.getName(), nextStarted());
            }
        }
    }

    @Test
    public void shareSendsTheStoreLink() {
        HomeActivity home = home();
        home.findViewById(R.id.llShare).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with the store link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                " https://play.google.com/store/apps/details?id=" + PKG + "&hl=en"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        HomeActivity home = home();
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.exit_app_message), ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // btn_exit only dismisses the dialog and keeps Home open.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit), ((TextView) dialog.findViewById(R.id.btn_cancel)).getText().toString());
        // btn_cancel, whose label is the exit string, is the button that finishes Home.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(home.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateCheckAndTokenGoToTheApi() throws Exception {
        // This id becomes the second field of the token line the server stores.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        app.getSharedPreferences("MyPrefs", 0).edit().putString("token_id", "token-1").putBoolean("isUpdateKey", true).commit();
        // The system's sticky broadcast: the network is up when Home registers its receiver.
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        HomeActivity home = home();
        // The check runs in the background, so the test waits for the dialog instead of idling for
        // a fixed time.
        Ui.until("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("Photo Slideshow", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        TextView update = dialog.findViewById(R.id.btn_downlaod_update);
        assertEquals("Update Now!", update.getText().toString());
        update.performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/app", link.getDataString());
        assertFalse(dialog.isShowing());

        File tokens = new File(dataDir, "tokens.txt");
        Ui.until("the token sent", () -> !app.getSharedPreferences("MyPrefs", 0).getBoolean("isUpdateKey", true));
        // One tab-separated line: token, device id, then model, product and API level.
        assertEquals("token-1\tdevice-7\t" + Build.MODEL + " : " + Build.PRODUCT + " : API " + Build.VERSION.SDK_INT + "\n",
                Files.readString(tokens.toPath()));

        // Version 110 is this build: no dialog; the token, once registered, is not sent again.
        writeUpdate(110);
        MyApplication.isDebugFlag = false;
        MyApplication.check = null;
        home.finish();
        home();
        Ui.until("the update check", () -> MyApplication.check != null);
        assertEquals(110, (int) MyApplication.check.getVersionCode());
        // The latest dialog is still the first one, so the second check showed none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // isUpdateKey was cleared after the first upload, so the token is not sent a second time.
        assertEquals(1, Files.readAllLines(tokens.toPath()).size());
        assertNotNull(AppState.apiBaseUrl);
    }
}
