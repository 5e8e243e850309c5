/*
 * Checks under Robolectric that the messaging service declared in the manifest saves a new token
 * to preferences, and that Home sends this token to a local API server once a connectivity
 * broadcast arrives. It also checks that received messages become picture or text notifications.
 * Before each test, a local HTTP server is set up to serve a small PNG, and the API server's
 * address is put into remote config. One test follows a token and a picture message. The other
 * covers the text fallbacks, a notification payload, and the Settings switch that mutes all
 * messages.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import apiserver.ApiServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import testing.Ui;

/** Push: the manifest's messaging service keeps the token (which Home sends to the API) and shows messages. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private HttpServer server;
    private String base;
    private File apiData;
    private ApiServer api;

    @Before
    public void serve() throws Exception {
        // The PNG is a 40 by 20 image encoded once, so every request to /pic.png returns the same
        // bytes with a matching Content-Length.
        BufferedImage img = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        // Port 0 lets the system pick a free port. base is then built from the port that was
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", ex -> {
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                png.writeTo(out);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The API that remote config names, fetched when Home opens (as on a fresh start).
        apiData = Files.createTempDirectory("api").toFile();
        // The API server writes what it receives under apiData, where the first test looks for
        // tokens.txt.
        api = ApiServer.start(apiData, 0);
        // The config has to be in place before Home is built, so that Home fetches from this
        // server.
        Ui.remoteConfig("{\"appBz\": \"" + api.baseUrl() + "\", \"Admob\": {}}");
    }

    @After
    public void stop() {
        // Both servers are created for each test, so both are stopped here with no delay.
        server.stop(0);
        api.stop();
    }

    private PushMessagingService service() {
        // The test asserts that exactly one service in this package handles the messaging action
        // and that this service is PushMessagingService. Only then does it build the service
        // directly.
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(PushMessagingService.class.getName(), found.get(0).serviceInfo.name);
        return Robolectric.buildService(PushMessagingService.class).create().get();
    }

    /**
     * Builds a data message. Title and message are always set, and image only when it is not null,
     * so passing null follows the no-picture path.
     */
    private static RemoteMessage data(String title, String message, String image) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", message);
        if (image != null) {
            b.putString("image", image);
        }
        return new RemoteMessage(b);
    }

    @Test
    public void tokenIsKeptAndPictureMessageIsShown() throws Exception {
        PushMessagingService service = service();
        service.onNewToken("token-42");
        // The token is kept in MyPrefs, opened in mode 0 (private), next to the isUpdateKey flag.
        assertEquals("token-42", app.getSharedPreferences("MyPrefs", 0).getString("token_id", ""));
        assertTrue(app.getSharedPreferences("MyPrefs", 0).getBoolean("isUpdateKey", false));
        // Home, once online, registers the saved token with the API.
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Home has to exist before this broadcast. The wait below polls until the API server has
        // written tokens.txt.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        File tokens = new File(apiData, "tokens.txt");
        Ui.until("the token", tokens::exists);
        // Only the token and the tab that follows it are checked. The rest of the line can be
        // anything.
        assertTrue(Files.readString(tokens.toPath()).startsWith("token-42\t"));

        service.onMessageReceived(data("New themes", "Ten new themes are in", base + "pic.png"));
        // Picture notifications use id 101 and text notifications use id 110, as the second test
        // relies on.
        Notification n = shadowOf(nm).getNotification(101);
        assertNotNull("the picture notification", n);
        assertEquals("slideshow_default", n.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("slideshow_default").getImportance());
        assertEquals("New themes", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new themes are in", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("ph.talrolor.photoslideshowwithmusic.act.SplashActivity",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void textFallbacksAndTheSwitch() {
        PushMessagingService service = service();
        // No picture, one that cannot be fetched, or one that is not a web address: the text notification.
        service.onMessageReceived(data("Hello", "Plain text", null));
        // Each text notification reuses id 110, so each assertion sees only the latest message.
        assertEquals("Plain text", shadowOf(nm).getNotification(110).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onMessageReceived(data("Hello", "Broken picture", base + "missing.png"));
        assertEquals("Broken picture", shadowOf(nm).getNotification(110).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        service.onMessageReceived(data("Hello", "Not a link", "no picture here"));
        assertEquals("Not a link", shadowOf(nm).getNotification(110).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No handler serves missing.png, so that request fails. Neither the failed fetch nor the
        // non-URL string produced a picture notification.
        assertNull(shadowOf(nm).getNotification(101));
        // A notification payload wins over the data pairs.
        Bundle b = new Bundle();
        b.putString("gcm.notification.title", "From console");
        b.putString("gcm.notification.body", "Console body");
        // The gcm.notification keys give the RemoteMessage a notification payload, and its title
        // replaces the data pairs.
        service.onMessageReceived(new RemoteMessage(b));
        assertEquals("From console", shadowOf(nm).getNotification(110).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // With the Settings switch off nothing is shown.
        nm.cancelAll();
        // commit, not apply, writes the switch before the next message arrives. cancelAll above
        // ensures that a count of 0 means the muted message added nothing.
        app.getSharedPreferences("MyPrefs", 0).edit().putBoolean("isNotiEnable", false).commit();
        service.onMessageReceived(data("Hello", "Muted", null));
        assertEquals(0, shadowOf(nm).size());
    }
}
