/*
 * Lists the user's finished videos in two tabs. One tab holds slideshows in the MediaStore video
 * bucket named by app_name, and the other holds theme videos in the bucket "Theme Video". onCreate
 * queries each bucket once, keeps only rows whose file still exists on disk, and passes the lists
 * to NativeAdBinder and StatusListAdapter. Tab clicks swap the visible panel and decide whether
 * the native ad view shows, based on list size, connectivity and AppState.isEnabled. deleteVideo
 * and deleteTheme remove an item, and when scoped storage refuses, they ask the user for consent,
 * after which onActivityResult repeats the delete with the remembered item and position.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.RecoverableSecurityException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ads.control.ads.nativeAds.AperoNativeAdView;
import com.vungle.warren.f_2;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.adapters2.NativeAdBinder;
import app.adapters2.StatusListAdapter;
import app.imageutil.ImageUtils;

import events.AdEventListener;
import admanager.AdManager;
import localization.LocaleHelper;
import alerts.DialogButtonListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.model.StatusListModel;
import ph.talrolor.photoslideshowwithmusic.model.VideoItem;
import ph.talrolor.photoslideshowwithmusic.utils.WrapContentLinearLayoutManager;

public class CreatedActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Assigned in onCreate. showError builds its dialog from this reference, so it must run after
     * onCreate.
     */
    public static CreatedActivity instance;
    public ImageView backButton;
    public Button createButton, themesButton;
    public Button t1, t2;
    public ArrayList<VideoItem> videoList;
    /**
     * Holds StatusListModel entries for the theme tab. It is untyped, so every element is added in
     * onCreate as a StatusListModel.
     */
    public ArrayList themeList;
    public LinearLayout v1, v2;
    public RecyclerView recyclerView, themeRecyclerView;
    public NativeAdBinder videoAdapter;
    public StatusListAdapter themeAdapter;
    public LinearLayout emptyVideoView, emptyThemeView;
    /**
     * Index of the item waiting to be deleted. Both tabs share this field, so only one pending
     * delete, video or theme, is remembered at a time.
     */
    public int position;
    /**
     * Video remembered by deleteVideo so that onActivityResult can delete it again after the user
     * gives consent.
     */
    public VideoItem pendingVideo;
    /**
     * Theme remembered by deleteTheme for the same retry through onActivityResult.
     */
    public StatusListModel pendingTheme;
    public AperoNativeAdView nativeAdView;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 221 and 222 are the request codes that deleteVideo and deleteTheme pass with the consent
        // prompt. -1 is Activity.RESULT_OK, so a declined prompt leaves the item and the list
        // unchanged.
        if (resultCode == -1 && requestCode == 221) {
            deleteVideo(pendingVideo, position);
        } else if (resultCode == -1 && requestCode == 222) {
            deleteTheme(pendingTheme, position);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back always goes to HomeActivity and finishes this screen.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onClick(View view1) {
        if (view1 == createButton) {
            // Configures the picker's ImagePickerConfig: folder mode titled "Albums", up to 100
            // images, no camera, and the current AppState.images as the preselected list. This
            // screen then finishes.
            f_2 f1 = new f_2(this);
            f1.m();
            ((ImagePickerConfig) f1.e).folderMode = true;
            ((ImagePickerConfig) f1.e).folderTitle = "Albums";
            f1.m();
            ((ImagePickerConfig) f1.e).limit = 100;
            ((ImagePickerConfig) f1.e).showCamera = false;
            f1.j();
            ((ImagePickerConfig) f1.e).selectedImages = AppState.images;
            f1.s(553);
            f_2.i().e = new AdEventListener(12, null);
            finish();
        } else if (view1 == themesButton) {
            startActivity(new Intent(this, ThemesDisplayActivity.class));
            finish();
        } else if (view1 == t1) {
            // On the video tab the ad appears only with at least two videos. For example, one
            // video hides it whatever the connectivity.
            if (videoList.size() >= 2) {
                boolean res = ImageUtils.isNetworkConnected();
                if (res && !AppState.isEnabled) {
                    nativeAdView.setVisibility(View.VISIBLE);
                } else {
                    MyApplication.fetchRemoteConfig();
                    nativeAdView.setVisibility(View.GONE);
                }
            } else {
                // Fewer than two videos always hides the ad, matching the rule in deleteVideo.
                nativeAdView.setVisibility(View.GONE);
            }
            // The swapped backgrounds mark the selected tab. t1 shows panel v1 and hides v2.
            t1.setBackgroundResource(R.drawable.btn_bg);
            t2.setBackgroundResource(R.drawable.btn_bg3);
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
        } else if (view1 == t2) {
            // The theme tab applies the same at-least-two rule to themeList.
            if (themeList.size() >= 2) {
                boolean res = ImageUtils.isNetworkConnected();
                if (res && !AppState.isEnabled) {
                    nativeAdView.setVisibility(View.VISIBLE);
                } else {
                    MyApplication.fetchRemoteConfig();
                    nativeAdView.setVisibility(View.GONE);
                }
            } else {
                nativeAdView.setVisibility(View.GONE);
            }
            // t2 uses the reverse backgrounds and shows v2 in place of v1.
            t1.setBackgroundResource(R.drawable.btn_bg5);
            t2.setBackgroundResource(R.drawable.btn_bg2);
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);
        } else if (view1 == backButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on while this activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The chosen language is applied before setContentView so the layout is inflated with it.
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration cfg = resources.getConfiguration();
        LocaleHelper.applyLocale(cfg, locale, resources, cfg);
        // Resets the shared transition row selection each time this screen is created.
        AppState.selectedTransitionRow = 0;
        setContentView(R.layout.activity_created);
        // Set before any delete can call showError.
        instance = this;
        videoList = new ArrayList<>();
        themeList = new ArrayList();
        nativeAdView = findViewById(R.id.load_native_ad);
        boolean res = ImageUtils.isNetworkConnected();
        // When there is no connection or AppState.isEnabled is true, the ad view is not hidden
        // here. Its visibility is settled by the theme-count check further down or by a tab click.
        if (res && !AppState.isEnabled) {
            nativeAdView.a(this, AdUnitIds.createdNative);
        } else {
            MyApplication.fetchRemoteConfig();
        }
        backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);
        v1 = findViewById(R.id.linearLayout4);
        v2 = findViewById(R.id.linearLayout5);
        createButton = findViewById(R.id.createBtn);
        createButton.setOnClickListener(this);
        themesButton = findViewById(2131362066);
        themesButton.setOnClickListener(this);
        t1 = findViewById(R.id.tab1);
        t2 = findViewById(R.id.tab2);
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        emptyVideoView = findViewById(R.id.emptyVideoView);
        emptyThemeView = findViewById(R.id.emptyThemeView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        themeRecyclerView = findViewById(R.id.themerecyclerView);
        themeRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Videos saved by this app are grouped in a bucket named after the app
        String[] selectionArgs;
        String selection;
        Cursor cursor;
        // API 29 and above query the external volume's video collection. Older releases use
        // EXTERNAL_CONTENT_URI. Both filter on the app_name string and sort newest first by
        // DATE_ADDED.
        if (Build.VERSION.SDK_INT >= 29) {
            Uri collection = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            selectionArgs = new String[]{getResources().getString(com.appsflyer.adrevenue.R.string.app_name)};
            selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ? ";
            cursor = getContentResolver().query(collection, null, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
        } else {
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            selectionArgs = new String[]{getResources().getString(com.appsflyer.adrevenue.R.string.app_name)};
            selection = MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ? ";
            cursor = getContentResolver().query(uri, null, selection, selectionArgs, MediaStore.Video.Media.DATE_ADDED + " DESC");
        }
        // A null cursor leaves the list empty and the recycler view visible, with no empty state
        // shown.
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    // DATA gives a file path. Rows whose file no longer exists are skipped, so the
                    // list can be shorter than the cursor count.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    if (new File(path).exists()) {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        videoList.add(new VideoItem(id, path, duration));
                    }
                }
                // The cursor is closed only after every row has been read.
                cursor.close();

                // If every row pointed to a missing file, the empty state shows just as it does
                // for an empty cursor.
                if (videoList.size() <= 0) {

                    recyclerView.setVisibility(View.GONE);
                    emptyVideoView.setVisibility(View.VISIBLE);

                }
            } else {
                cursor.close();

                recyclerView.setVisibility(View.GONE);
                emptyVideoView.setVisibility(View.VISIBLE);

            }
        }

        // Theme videos are always queried from EXTERNAL_CONTENT_URI, whatever the API level, with
        // the same newest-first order.
        Cursor cursor2 = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " = ? ",
                new String[]{"Theme Video"},
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor2 != null) {
            if (cursor2.getCount() > 0) {

                while (cursor2.moveToNext()) {

                    String path2 = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // The same existence filter applies here. The title column becomes the model's
                    // file name.
                    if (new File(path2).exists()) {
                        long id = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                        long duration = cursor2.getLong(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                        String fileName = cursor2.getString(cursor2.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                        themeList.add(new StatusListModel(id, duration, fileName, path2, 0, 0));
                    }
                }
                cursor2.close();
                // For example, three rows whose files are all missing give an empty themeList and
                // the empty theme view.
                if (themeList.size() == 0) {
                    themeRecyclerView.setVisibility(View.GONE);
                    emptyThemeView.setVisibility(View.VISIBLE);
                }

            } else {
                cursor2.close();

                themeRecyclerView.setVisibility(View.GONE);
                emptyThemeView.setVisibility(View.VISIBLE);

            }
        }
        // With at least two themes, connectivity and AppState.isEnabled decide whether the ad
        // shows. With fewer, the visibility set earlier stays.
        if (themeList.size() >= 2) {
            AdManager.getInstance();
            boolean res2 = ImageUtils.isNetworkConnected();
            if (res2 && !AppState.isEnabled) {
                nativeAdView.setVisibility(View.VISIBLE);
            } else {
                MyApplication.fetchRemoteConfig();
                nativeAdView.setVisibility(View.GONE);
            }
        }
        // deleteVideo and deleteTheme remove entries from these same lists by position and then
        // notify the matching adapter.
        videoAdapter = new NativeAdBinder(this, this.videoList);
        recyclerView.setAdapter(videoAdapter);
        themeAdapter = new StatusListAdapter(this, themeList);
        themeRecyclerView.setAdapter(themeAdapter);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_main and returns true so the menu is shown.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    public final void showError(String errorString) {
        // The dialog cannot be cancelled, so the user must dismiss it with OK, which
        // DialogButtonListener handles.
        new AlertDialog.Builder(CreatedActivity.instance)
                .setTitle(getString(R.string.app_name))
                .setMessage(errorString)
                .setPositiveButton("OK", new DialogButtonListener(CreatedActivity.this, 1))
                .setCancelable(false).show();
    }

    public final void deleteTheme(StatusListModel themeModel, final int pos) {
        position = pos;
        pendingTheme = themeModel;
        if (Build.VERSION.SDK_INT > 28) {

            try {
                // If the resolver throws here, the list is not changed. The following lines run
                // only after a successful delete.
                this.getContentResolver().delete(pendingTheme.getUri(), null, null);
                themeList.remove(pos);
                themeAdapter.notifyItemRemoved(pos);
                // Removing the last theme swaps the list for its empty state.
                if (themeList.size() == 0) {
                    themeRecyclerView.setVisibility(View.GONE);
                    emptyThemeView.setVisibility(View.VISIBLE);
                }
                // Dropping to exactly one theme hides a visible ad, keeping the at-least-two rule.
                // For example, deleting one of two themes leaves one and the ad is hidden.
                if (themeList.size() == 1 && nativeAdView.getVisibility() == View.VISIBLE) {
                    if (nativeAdView != null) {
                        nativeAdView.setVisibility(View.GONE);
                    }
                }

            } catch (SecurityException securityException) {
                RecoverableSecurityException recoverableSecurityException;
                if (securityException instanceof RecoverableSecurityException) {
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                } else {
                    // Any SecurityException that is not recoverable is rethrown unchecked and is
                    // not handled in this method.
                    throw new RuntimeException(securityException.getMessage(), securityException);
                }
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                try {
                    // Starts the platform consent prompt with code 222. On RESULT_OK,
                    // onActivityResult calls deleteTheme again with pendingTheme and position.
                    startIntentSenderForResult(intentSender, 222, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    // If the prompt cannot be sent, the error is only printed and the item stays
                    // listed.
                    sendIntentException.printStackTrace();
                }

            } catch (NullPointerException e) {
                // A NullPointerException during the delete returns the user to HomeActivity
                // through onBackPressed.
                onBackPressed();
            }
        } else {
            // If the file cannot be deleted, an error dialog opens and the list is not changed.
            if (!new File(pendingTheme.filePath).delete()) {
                showError(getString(R.string.cant_delete));
                return;
            }
            // The media entry for the deleted path is then handed to AppState.deleteMediaFile.
            AppState.deleteMediaFile(this, new File(this.pendingTheme.filePath), "video/*");
            this.themeList.remove(pos);
            this.themeAdapter.notifyItemRemoved(pos);
            if (themeList.size() <= 0) {
                themeRecyclerView.setVisibility(View.GONE);
                emptyThemeView.setVisibility(View.VISIBLE);
            }
            if (themeList.size() == 1 && nativeAdView.getVisibility() == View.VISIBLE) {
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Mirrors deleteTheme for the video tab. It uses request code 221, the item's vPath, videoList
     * and the video adapter.
     */
    public final void deleteVideo(VideoItem videoItem, final int pos) {
        pendingVideo = videoItem;
        position = pos;
        if (Build.VERSION.SDK_INT > 28) {

            try {
                this.getContentResolver().delete(pendingVideo.getUri(), null, null);
                videoList.remove(pos);
                videoAdapter.notifyItemRemoved(pos);
                if (videoList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    emptyVideoView.setVisibility(View.VISIBLE);
                }
                // Keeps the at-least-two rule for the video tab after a removal.
                if (videoList.size() == 1 && nativeAdView.getVisibility() == View.VISIBLE) {
                    if (nativeAdView != null) {
                        nativeAdView.setVisibility(View.GONE);
                    }
                }
            } catch (SecurityException securityException) {
                RecoverableSecurityException recoverableSecurityException;
                if (securityException instanceof RecoverableSecurityException) {
                    recoverableSecurityException = (RecoverableSecurityException) securityException;
                } else {
                    throw new RuntimeException(securityException.getMessage(), securityException);
                }
                IntentSender intentSender = recoverableSecurityException.getUserAction().getActionIntent().getIntentSender();
                try {
                    // Code 221 routes the user's consent back to deleteVideo through
                    // onActivityResult.
                    startIntentSenderForResult(intentSender, 221, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }

            } catch (NullPointerException e) {
                onBackPressed();
            }
        } else {
            // On releases before API 29, a failed file delete shows cant_delete and leaves
            // videoList unchanged.
            if (!new File(videoItem.vPath).delete()) {
                showError(getString(R.string.cant_delete));
                return;
            }
            AppState.deleteMediaFile(this, new File(this.pendingVideo.vPath), "video/*");
            this.videoList.remove(pos);
            this.videoAdapter.notifyItemRemoved(pos);
            if (videoList.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyVideoView.setVisibility(View.VISIBLE);
            }
            if (videoList.size() == 1 && nativeAdView.getVisibility() == View.VISIBLE) {
                if (nativeAdView != null) {
                    nativeAdView.setVisibility(View.GONE);
                }
            }
        }
    }

}
