/*
 * Hosts a three-page ViewPager of music and video pickers, switched by three buttons or by
 * swiping, with a back icon that leaves the screen. onCreate applies the language in
 * AppState.languageCode to the resources before inflating the layout. It also stores itself in the
 * static instance field and fills the pager in a fixed order that onClick's page indexes rely on.
 * Both back paths set a cancelled result. When AppState.currentScreen is theme, they first clear
 * ThemeCreatingActivity.instance.doNotTrigger.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.viewpager.widget.ViewPager;

import app.slideshow.data.AppState;

import java.util.Locale;

import localization.LocaleHelper;

import app.ui2.MusicPageChangeListener;

import app.music.online.FragmentTabAdapter;
import app.music.online.VideoPickerFragment;
import app.music.online.OfflineMusicFragment;
import app.music.online.OnlineMusicFragment;

import ph.talrolor.photoslideshowwithmusic.R;

public class MusicActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static MusicActivity instance;
    public final int[] iconResIds = {
            R.drawable.ic_audio_note,
            R.drawable.ic_online_music,
            R.drawable.ic_apps,
            R.drawable.nav_icon_device_storage,
            R.drawable.ic_social_network
    };
    public ImageView backButton;
    public Button firstTabButton, secondTabButton, thirdTabButton;
    public ViewPager viewPager;

    @Override
    public final void onBackPressed() {
        if (AppState.currentScreen.equalsIgnoreCase("theme")) {
            ThemeCreatingActivity.instance.doNotTrigger = false;
        }
        // 0 is RESULT_CANCELED, so the caller sees a cancel however the user leaves.
        // ThemeCreatingActivity.instance must be non-null whenever currentScreen is theme.
        setResult(0);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Page numbers follow the order onCreate adds fragments: 0 is OnlineMusicFragment, 1 is
        // OfflineMusicFragment and 2 is VideoPickerFragment.
        if (view == firstTabButton) {
            viewPager.setCurrentItem(0);
        } else if (view == secondTabButton) {
            viewPager.setCurrentItem(1);
        } else if (view == thirdTabButton) {
            viewPager.setCurrentItem(2);
        } else if (view == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display on while
        // this window is visible; 1 on the next line is MODE_NIGHT_NO.
        getWindow().addFlags(128);
        AppCompatDelegate.setDefaultNightMode(1);
        super.onCreate(bundle);
        // The locale is applied before setContentView, so the layout is inflated after the change.
        Locale locale = LocaleHelper.createLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.updateConfiguration(configuration, locale, resources, configuration);
        setContentView(R.layout.act_music);
        instance = this;
        viewPager = (ViewPager) findViewById(R.id.vp);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        firstTabButton = (Button) findViewById(R.id.btn_audio);
        firstTabButton.setOnClickListener(this);
        secondTabButton = (Button) findViewById(R.id.btn_online);
        secondTabButton.setOnClickListener(this);
        thirdTabButton = (Button) findViewById(R.id.btn_video);
        thirdTabButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new MusicPageChangeListener(MusicActivity.this));
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        OnlineMusicFragment onlineMusicFragment = new OnlineMusicFragment();

        fragmentTabAdapter.fragments.add(onlineMusicFragment);
        fragmentTabAdapter.fragments.add(new OfflineMusicFragment());
        fragmentTabAdapter.fragments.add(new VideoPickerFragment());
        viewPager.setAdapter(fragmentTabAdapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public final void onDestroy() {
        // Clears the handle only if it still points at this object, so a newer screen created
        // before an older one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
