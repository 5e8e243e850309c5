/*
 * A settings screen whose rows (language, privacy policy, created videos, more apps, share,
 * notifications, feedback) all go through one click listener. onCreate opens the "MyPrefs"
 * preferences, attaches the feedback config, shows the app version, binds every row and sets the
 * notification icon from the stored flag. onClick picks the action by view ID, and these IDs match
 * the ones onCreate looks up for each field. A new row therefore needs both a findViewById and a
 * matching case. Several actions start another activity and finish this one.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import app.editor.DelegatingTask;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.slideshow.data.AppState;

import java.util.Locale;

import localization.LocaleHelper;

import sg.bigo.ads.R;

import feedback.AltEncoder;
import feedback.FeedbackTask;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Preferences file and key for the notification flag; a missing key counts as enabled
     * everywhere it is read.
     */
    public static final String PREFS_NAME = "MyPrefs";
    public static final String KEY_NOTI_ENABLED = "isNotiEnable";
    /**
     * Both are set in onCreate before any listener is bound, so onClick can use them directly.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public ImageView backButton;
    public ImageView notificationToggle;
    public LinearLayout languageLayout;
    public LinearLayout notificationLayout;
    public LinearLayout createdLayout;
    public LinearLayout shareLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout developerLayout;
    public LinearLayout policyLayout;

    @Override
    public final void onBackPressed() {
        // Back always goes to HomeActivity and closes settings, whatever screen opened it.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Language row: AppState.currentScreen is set to "setting" before LanguageActivity
            // opens, and this screen finishes.
            case 2131362499:
                AppState.currentScreen = "setting";
                startActivity(new Intent(this, LanguageActivity.class));
                finish();
                return;
            case 2131362505:
                try {
                    // Opens AppState.privacyPolicyUrl as a VIEW URI. A null value, a bad URI or a
                    // missing handler is caught and ignored.
                    startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(AppState.privacyPolicyUrl)));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2131362059:
                onBackPressed();
                return;
            case 2131362501:
                startActivity(new Intent(this, CreatedActivity.class));
                finish();
                return;
            case 2131362500:
                try {
                    // More-apps row: the market: URI is tried first, and the web store page is
                    // opened only when no activity handles it; a failure of the fallback is not
                    // caught.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://developer?id=" + AppState.moreAppsDeveloperId)));
                    return;
                } catch (ActivityNotFoundException unused2) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=" + AppState.moreAppsDeveloperId + "&hl=en")));
                    return;
                }
            case 2131362508:
                // Share row: the chooser gets plain text made of a string resource plus a store
                // link built from this package's name.
                String packageName = getPackageName();
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", getString(2131952209));
                intent.putExtra("android.intent.extra.TEXT", getString(2131952211) + " https://play.google.com/store/apps/details?id=" + packageName + "&hl=en");
                startActivity(Intent.createChooser(intent, getString(2131952209)));
                return;
            case 2131362503:
            // The notification row and its icon share one action. It flips the stored flag,
            // commits it synchronously, then reads it back to pick the icon. Example: with no
            // stored value the flag reads true, false is written, and the icon for false is shown.
            case 2131362843:
                prefsEditor.putBoolean(KEY_NOTI_ENABLED, !prefs.getBoolean(KEY_NOTI_ENABLED, true)).commit();
                if (prefs.getBoolean(KEY_NOTI_ENABLED, true)) {
                    notificationToggle.setImageResource(2131231386);
                    return;
                } else {
                    notificationToggle.setImageResource(2131231385);
                    return;
                }
            case 2131362506:
                // Feedback row, only while this activity is not finishing: a fresh config is
                // built, a FeedbackTask is created with it, then AltEncoder mode 0 is set and the
                // current instance applied, in that order.
                if (!isFinishing()) {
                    AltEncoder config = buildConfig();
                    config.getClass();
                    new FeedbackTask(config, this);
                    AltEncoder.setMode(0);
                    AltEncoder.apply(AltEncoder.current());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558437);
        // Mode 0 is MODE_PRIVATE; the editor is created once and reused for every toggle.
        prefs = getSharedPreferences(PREFS_NAME, 0);
        prefsEditor = prefs.edit();
        AppState.currentScreen = "setting";
        buildConfig().attach(this);
        // The version label shows versionName from this package's PackageInfo, formatted into a
        // string resource.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode = packageInfo.versionCode;
        String versionName = packageInfo.versionName;
        TextView versionText = findViewById(2131363497);
        versionText.setText(String.format(getString(2131952386), versionName));
        notificationToggle = findViewById(2131362843);
        backButton = findViewById(2131362059);
        languageLayout = findViewById(2131362499);
        policyLayout = findViewById(2131362505);
        createdLayout = findViewById(2131362501);
        notificationLayout = findViewById(2131362503);
        shareLayout = findViewById(2131362508);
        feedbackLayout = findViewById(2131362506);
        developerLayout = findViewById(2131362500);
        // The notification row and its icon both get this listener, and onClick handles them in
        // one case.
        notificationToggle.setOnClickListener(this);
        backButton.setOnClickListener(this);
        languageLayout.setOnClickListener(this);
        createdLayout.setOnClickListener(this);
        notificationLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        developerLayout.setOnClickListener(this);
        policyLayout.setOnClickListener(this);
        // The first icon follows the same rule as the toggle: a true flag, or no stored value,
        // shows the enabled icon.
        if (prefs.getBoolean(KEY_NOTI_ENABLED, true)) {
            notificationToggle.setImageResource(2131231386);
        } else {
            notificationToggle.setImageResource(2131231385);
        }
    }

    /**
     * Built the same way as PlayVideoActivity.buildConfig: an AltEncoder from a DelegatingTask
     * with argument 4, with white as its color, an empty message and a fixed support email.
     * onCreate attaches one instance, and the feedback row builds another on each click.
     */
    public final AltEncoder buildConfig() {
        getResources().getColor(2131099739);
        getResources().getColor(2131099740);
        DelegatingTask builder = new DelegatingTask(4);
        int color = getResources().getColor(R.color.white);
        AltEncoder config = (AltEncoder) builder.target;
        config.color = color;
        config.message = "";
        config.email = "support@contact.example";
        return config;
    }
}
