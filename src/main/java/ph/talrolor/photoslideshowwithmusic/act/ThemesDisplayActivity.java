/*
 * Shows theme templates in a two-column staggered grid, together with a category list, both
 * fetched through a Retrofit ApiService. Loading starts from the retry text, which builds the
 * service and calls loadThemes for the first page. Categories come back through
 * CategoryResultListener and templates through ResponseHandler, both built on this activity. A
 * ConnectivityReceiver, registered only while the screen is resumed, calls onSuccess or onFailure.
 * onSuccess hides both lists and shows the loading layout, while onFailure shows the categories
 * and schedules loadTask one second later.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ads.control.ads.bannerAds.AperoBannerAdView;

import app.slideshow.data.AppState;
import app.slideshow.data.AdUnitIds;

import java.util.ArrayList;
import java.util.Locale;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.ResponseHandler;
import ph.talrolor.photoslideshowwithmusic.model.MasterCategoryDataModel;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateDataModel;

import app.ui2.CategoryResultListener;
import app.ui2.ThemesScrollListener;
import app.ui2.UiTask;

import app.adapters2.TemplateAdapter;

import app.network.ApiService;
import app.network.Listener;
import app.network.ConnectivityReceiver;

import app.util.AppUtils;

import app.imageutil.ImageUtils;

public class ThemesDisplayActivity extends AppCompatActivity implements View.OnClickListener, Listener {
    /**
     * Cleared in onDestroy only if it still points at this screen.
     */
    public static ThemesDisplayActivity instance;
    public RecyclerView categoriesRecycler;
    public RecyclerView themesRecycler;
    /**
     * Null until the retry handler builds it; loadThemes calls through it, so it must be set
     * first.
     */
    public ApiService apiService;
    public MasterCategoryDataModel categoryData;
    public MasterTemplateDataModel templateData;
    public LinearLayout loadLayout;
    public LinearLayout noDataLayout;
    public TextView retryText;
    public ImageView backButton;
    public TextView titleText;
    public ConnectivityReceiver connectivityReceiver;
    public TemplateAdapter templateAdapter;
    /**
     * Paging state starts at page 1 and offset 0; the retry handler passes currentPage with offset
     * 0.
     */
    public int currentPage = 1;
    public int currentOffset = 0;
    public ArrayList categoryList = new ArrayList();
    /**
     * Final, so the adapter built in loadThemes keeps working on this same list object.
     */
    public final ArrayList templateList = new ArrayList();
    /**
     * Created with the activity on the main thread and used to delay loadTask.
     */
    public final Handler handler = new Handler();

    public final UiTask loadTask = new UiTask(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558447);
        // The static instance points at the most recently created screen until it is destroyed.
        instance = this;
        this.backButton = (ImageView) findViewById(R.id.ivback);
        this.backButton.setOnClickListener(this);
        this.titleText = (TextView) findViewById(R.id.tvcategorytitle);
        // The title reads All before any category has loaded.
        this.titleText.setText("All");
        this.loadLayout = findViewById(R.id.ll_load);
        this.noDataLayout = findViewById(R.id.ll_no_data);
        this.retryText = findViewById(R.id.tv_retry1);
        // The retry text starts hidden.
        this.retryText.setVisibility(View.GONE);
        this.retryText.setOnClickListener(this);
        this.categoriesRecycler = (RecyclerView) findViewById(R.id.rvcategories);
        this.themesRecycler = (RecyclerView) findViewById(R.id.rvthemes);
        // ThemesScrollListener receives the grid's scroll events.
        this.themesRecycler.addOnScrollListener(new ThemesScrollListener(this));

        if (ImageUtils.isNetworkConnected()) {

            // A banner is shown and loaded only when online and AppState.isEnabled is false;
            // otherwise the remote config is fetched and the banner keeps its layout visibility.
            if (!AppState.isEnabled) {
                ((AperoBannerAdView) findViewById(R.id.ad_template_view)).setVisibility(View.VISIBLE);

                AperoBannerAdView.a(this, AdUnitIds.themesBanner);
            } else {
                MyApplication.fetchRemoteConfig();
            }
        } else {
            MyApplication.fetchRemoteConfig();
        }
        // Built once here; onResume and onPause register and unregister this same instance.
        this.connectivityReceiver = new ConnectivityReceiver();
        this.connectivityReceiver.setListener(this);
        // The receiver is registered in onResume and unregistered in onPause, so those two
        // calls must stay paired.
    }

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    // On the first load the adapter is set up and the categories are requested as well.
    public final void loadThemes(int offset, int page, final boolean firstLoad) {
        if (firstLoad) {
            // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, give a
            // vertically scrolling two-column grid.
            this.themesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
            this.templateAdapter = new TemplateAdapter(this, this.templateList);
            this.themesRecycler.setAdapter(this.templateAdapter);
            // Categories are requested only on a first load; calling with firstLoad again replaces
            // the adapter and requests them again.
            this.apiService.getCategories().enqueue(new CategoryResultListener(this));
        }
        // Every call requests a themes page, and ResponseHandler kind 2 handles the reply.
        // Example: the retry path calls loadThemes(0, 1, true), which sets up the grid, asks for
        // categories and asks for offset 0 of page 1.
        this.apiService.getThemes(offset, page).enqueue(new ResponseHandler(this, 2));
    }

    @Override
    public void onClick(View view) {
        // A retry loads data only when online and apiBaseUrl is set. Otherwise both lists are
        // hidden and the loading layout is shown.
        if (view.getId() == R.id.tv_retry1) {
            if (AppState.isNetworkConnected(this)) {
                if (AppState.apiBaseUrl != null) {
                    // A fresh Retrofit service is built on each retry before loadThemes uses it.
                    this.apiService = (ApiService) AppUtils.buildRetrofit().create(ApiService.class);
                    loadThemes(0, this.currentPage, true);
                    this.categoriesRecycler.setVisibility(View.VISIBLE);
                    this.themesRecycler.setVisibility(View.VISIBLE);
                    this.loadLayout.setVisibility(View.GONE);
                    this.noDataLayout.setVisibility(View.GONE);
                } else {
                    this.noDataLayout.setVisibility(View.GONE);
                    this.categoriesRecycler.setVisibility(View.GONE);
                    this.themesRecycler.setVisibility(View.GONE);
                    this.loadLayout.setVisibility(View.VISIBLE);
                }
            } else {
                this.noDataLayout.setVisibility(View.GONE);
                this.categoriesRecycler.setVisibility(View.GONE);
                this.themesRecycler.setVisibility(View.GONE);
                this.loadLayout.setVisibility(View.VISIBLE);
            }
        } else if (view == this.backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        // The receiver is registered before super.onResume for the
        // android.net.conn.CONNECTIVITY_CHANGE broadcast.
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        super.onResume();
    }

    @Override
    public final void onPause() {
        // Unregistering pairs with the registration in onResume; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(this.connectivityReceiver);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer screen's reference when an older screen is destroyed later.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onSuccess() {
        this.noDataLayout.setVisibility(View.GONE);
        this.categoriesRecycler.setVisibility(View.GONE);
        this.themesRecycler.setVisibility(View.GONE);
        this.loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure() {
        this.categoriesRecycler.setVisibility(View.VISIBLE);
        this.loadLayout.setVisibility(View.GONE);
        Log.d("network", "apicall1");

        try {
            MyApplication.fetchRemoteConfig();

            // loadTask runs one second after the remote config fetch has been started.
            this.handler.postDelayed(this.loadTask, 1000);
        } catch (Exception e) {
            Toast.makeText(this, "No Internet Available!", Toast.LENGTH_SHORT).show();
        }
    }
}
