/*
 * Previews the selected theme's video, then downloads and unpacks the theme so that its photo
 * slots can be loaded. setupPlayer builds a new player that streams the online preview while the
 * extracted theme folder is missing and plays the extracted output.mp4 once it exists, setting
 * needsDownload to match. The download button either starts a CacheJob for the theme zip, with
 * PlayerViewHolder callbacks, or, when nothing needs downloading, calls loadThemeJson.
 * loadThemeJson resets AppState.themeFolderName and AppState.themeSlots and runs a MediaLoadTask
 * on the folder's python.json. unzipTheme unpacks a zip into AppState.imagePath and continues to
 * loadThemeJson while the activity is active. Above API 23 setupPlayer runs in onStart, at API 23
 * and below in onResume.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.ads.control.ads.nativeAds.AperoNativeAdView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.ads.DispatchRunnable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.ads3.j_2;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import l.AdManager;

import l5.h0_2;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;

import app.ui.ClickHandler;

import app.cache.job.CacheJob;
import app.cache.job.CacheJobBuilder;

import app.media3.MediaFileHelper;
import app.ui2.MediaLoadTask;
import app.ui2.MediaPlayerStateListener;
import app.ui2.MediaScanListener;
import app.ui2.PlayerViewHolder;

import w4.e0_2;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import app.imageutil.ImageUtils;

import y3.g0_2;
import y3.g1_2;
import y3.o2_2;

public class ThemePlayerViewActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView startText;
    public Dialog loadingDialog;
    public LinearLayout actionLayout;
    public o2_2 player;
    public TextView loadingMessage;
    public PlayerView playerView;
    public ImageView ivClose;
    public ProgressBar bufferProgress;
    public ProgressBar progress;
    public AperoNativeAdView adView;
    /**
     * Last segment of the zip URL, set by setupPlayer: a URL ending in "/themes/love.zip" gives
     * "love.zip".
     */
    public String file = "";
    public String url = "";
    /**
     * Local zip location, AppState.imagePath plus file; cleanupOnFailure deletes it.
     */
    public File zFile = null;
    public Button download;
    /**
     * Static, so the value outlives this instance; setupPlayer sets it to the found theme folder
     * and unzipTheme sets it after a successful extraction.
     */
    public static String extractedPath = null;
    /**
     * isDownload marks a running download, isActive is cleared in onPause and set in onResume, and
     * needsDownload is set by setupPlayer when no extracted folder was found.
     */
    public boolean isDownload = false, isActive = true, needsDownload = false;

    /**
     * Id that CacheJob.start returned for the current download.
     */
    public int cacheRequestId;

    /**
     * Reads the file line by line with the platform default charset and joins the lines with no
     * separator, so "a\nb" gives "ab". Any exception, such as a missing file, yields "" instead of
     * propagating.
     */
    public static String readFileText(String filePath) {
        String content = "";

        FileInputStream fis = null;
        try {
            File file = new File(filePath);
            fis = new FileInputStream(file);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            fis.close();
            content = sb.toString();

        } catch (Exception ex) {
            content = "";
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ignored) {
                }
            }
        }

        return content;
    }

    /**
     * The default back handling runs first; ThemesDisplayActivity is then started and this
     * activity finishes.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ThemesDisplayActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Start hides the action row, shows the buffering spinner and builds a new player through
        // setupPlayer.
        if (view == startText) {
            actionLayout.setVisibility(View.GONE);
            bufferProgress.setVisibility(View.VISIBLE);
            if (player != null) {
                player.F();
            }
            setupPlayer();
        } else if (view == download) {
            // needsDownload false means setupPlayer found the extracted folder, so the slot data
            // is loaded without any download.
            if (!needsDownload) {
                loadThemeJson();
            } else {
                if (AppState.isNetworkConnected(this)) {
                    // Playback is paused before the dialog shows; onResume resumes only while the
                    // dialog is hidden, so it stays paused through the download.
                    this.player.setPlayWhenReady(false);
                    this.player.getPlaybackState();
                    try {
                        loadingDialog.show();
                        isDownload = true;
                        // Fetches url into AppState.imagePath under the name file; the four stage
                        // callbacks and the start callback are all PlayerViewHolder instances
                        // bound to this activity.
                        CacheJobBuilder request = new CacheJobBuilder(this.url, AppState.imagePath, this.file);
                        CacheJob task = new CacheJob(request);
                        task.pendingDecode = new PlayerViewHolder(this);
                        task.pendingWrite = new PlayerViewHolder(this);
                        task.pendingCommit = new PlayerViewHolder(this);
                        task.pendingFetch = new PlayerViewHolder(this);
                        this.cacheRequestId = task.start(new PlayerViewHolder(this));
                    } catch (Exception exception) {
                        // A failure while starting the job shows the download-failed text and
                        // calls cleanupOnFailure, which acts only while the dialog is showing.
                        this.loadingMessage.setText(this.getString(R.string.txt_dialog_fail_download));
                        cleanupOnFailure();
                    }
                } else {
                    Toast.makeText(this, "Please Connect to Internet.", Toast.LENGTH_SHORT).show();

                }
            }
        } else if (view == ivClose) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Keeps the screen on and forces light mode before super.onCreate and before the layout is
        // inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        // Applies the language in AppState.languageCode to this activity's resources so the layout
        // inflates with that language.
        Locale myLocale = LocaleHelper.getLocale(AppState.languageCode);
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        LocaleHelper.applyLocale(conf, myLocale, res, conf);

        setContentView(R.layout.activity_theme_preview);

        // Without a selected template there is nothing to preview, so the user is sent back to the
        // theme list.
        if (AppState.selectedTemplate == null) {
            Intent intent = new Intent(this, ThemesDisplayActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Download dialog: untitled, full width, height wrapped to content, and dismissible
            // neither by an outside touch nor by back.
            this.loadingDialog = new Dialog(this);
            this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.loadingDialog.setContentView(R.layout.download_dialog);
            // Color 0 is fully transparent, so only the dialog layout's own drawing shows.
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(this.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.loadingDialog.getWindow().setAttributes(lp);
            this.loadingDialog.setCanceledOnTouchOutside(false);
            this.loadingDialog.setCancelable(false);

            TextView dialogTitle = this.loadingDialog.findViewById(R.id.dialog_title);
            dialogTitle.setText(AppState.selectedTemplate.getTitle());
            this.loadingMessage = this.loadingDialog.findViewById(R.id.loadingMessage);
            this.progress = this.loadingDialog.findViewById(R.id.loadingProgress);
            // Download progress is shown on a 0-100 scale.
            this.progress.setMax(100);

            // The cancel button's clicks go to a ClickHandler bound to this activity.
            this.loadingDialog.findViewById(R.id.btnCancelDownload).setOnClickListener(new ClickHandler(this, 7));

            this.playerView = this.findViewById(R.id.playerView);
            this.bufferProgress = this.findViewById(R.id.bufferProgress);
            this.ivClose = this.findViewById(R.id.ivBack);
            this.ivClose.setOnClickListener(this);
            this.download = this.findViewById(R.id.download);
            this.download.setOnClickListener(this);
            this.actionLayout = this.findViewById(R.id.actionLayout);
            this.startText = this.findViewById(R.id.startText);
            this.startText.setOnClickListener(this);
            TextView title = this.findViewById(R.id.title);
            title.setText(AppState.selectedTemplate.getTitle());

            AdManager.getInstance().getClass();
            this.adView = this.findViewById(R.id.adplaceholder);

            // The native ad loads only with a network and AppState.isEnabled false; otherwise the
            // placeholder is hidden and remote config is fetched.
            if (ImageUtils.isNetworkConnected() && !AppState.isEnabled) {
                adView.setVisibility(View.VISIBLE);
                adView.a(this, AdUnitIds.nativeId);
            } else {
                MyApplication.fetchRemoteConfig();
                adView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops play and clears isActive, so an unzip that completes while the activity is paused does
     * not go on to loadThemeJson; at API 23 and below F is also called here, pairing with
     * setupPlayer in onResume.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.player.setPlayWhenReady(false);
        this.player.getPlaybackState();
        this.isActive = false;
        if (Build.VERSION.SDK_INT <= 23) {
            this.player.F();
        }
    }

    /**
     * At API 23 and below the player is rebuilt here; playback resumes only when the download
     * dialog is not showing.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT <= 23) {
            setupPlayer();
        }

        this.isActive = true;
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            this.player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        }
    }

    /**
     * Above API 23 the player is built on every start and paired with the F call in onStop, so
     * onPause and onResume only toggle playback there.
     */
    @Override
    public final void onStart() {

        super.onStart();
        if (Build.VERSION.SDK_INT > 23) {
            setupPlayer();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT > 23) {
            this.player.F();
        }
    }

    /**
     * Extracts every entry into AppState.imagePath. An entry whose canonical path does not start
     * with the canonical target folder throws, which stops extraction. Entries written before that
     * point in the theme folder are deleted.
     */
    public final void unzipTheme(String str) {
        ZipInputStream zis = null;
        BufferedOutputStream dest = null;
        try {

            FileInputStream fis = new FileInputStream(str);
            zis = new ZipInputStream(new BufferedInputStream(fis));
            for (ZipEntry ze = zis.getNextEntry(); ze != null; ze = zis.getNextEntry()) {
                File file = new File(AppState.imagePath, ze.getName());
                // Canonical paths resolve ".." segments, so an entry named "../x" lands outside
                // the target folder and fails the prefix check below.
                String dir = file.getCanonicalPath();
                String dataDirPath = new File(AppState.imagePath).getCanonicalPath();
                if (dir.startsWith(dataDirPath)) {

                    if (!ze.isDirectory()) {
                        dest = null;
                        FileOutputStream fout = new FileOutputStream(dataDirPath + "/" + ze.getName());
                        dest = new BufferedOutputStream(fout);
                        int count;
                        // Copies the current entry in 4096-byte chunks; read returns -1 at the end
                        // of this entry, not of the whole archive.
                        byte[] buffer = new byte[4096];
                        while ((count = zis.read(buffer)) != -1) {
                            dest.write(buffer, 0, count);
                        }
                        dest.close();
                    } else {
                        // Directory entries are created together with any missing parent folders.
                        new File(dataDirPath, ze.getName()).mkdirs();
                    }

                } else {
                    throw new Exception("Found Zip Path Traversal Vulnerability with %s");
                }
                zis.closeEntry();
            }
            zis.close();
            // While inactive, the files are still extracted, but extractedPath stays unchanged and
            // the theme data is not loaded.
            if (isActive) {
                extractedPath = zFile.getPath();
                if (isDownload) {
                    isDownload = false;
                }

                loadThemeJson();
            }
        } catch (Exception exception) {
            Log.e("Unzip zip", "Unzip exception", exception);
            // The theme folder is the zip name cut at its first ".zip", so "love.zip" gives
            // imagePath/love.
            MediaFileHelper.deleteRecursively(new File(AppState.imagePath + File.separator + this.file.split("\\.zip")[0]));
            this.loadingMessage.setText(this.getString(R.string.txt_dialog_fail_download));
            cleanupOnFailure();
        } finally {
            try {
                if (dest != null) dest.close();
            } catch (Exception ignored) {
            }
            try {
                if (zis != null) zis.close();
            } catch (Exception ignored) {
            }
        }
    }

    public final void cleanupOnFailure() {
        // Acts only while the dialog is showing and the activity is not finishing. It then deletes
        // the zip, rescans the files folder and posts the follow-up runnable after 500 ms.
        if (this.loadingDialog != null && this.loadingDialog.isShowing() && !this.isFinishing()) {
            this.loadingDialog.dismiss();

            if (this.zFile.exists() && this.zFile.delete()) {
                MediaScannerConnection.scanFile(this, new String[]{getFilesDir().getAbsolutePath()}, null, new MediaScanListener());
            }
            new Handler().postDelayed(new DispatchRunnable(this, 29), 500);
        }
    }

    /**
     * The folder name comes from getZip, while setupPlayer and unzipTheme use the last segment of
     * getZipUrl, so both must name the same zip for python.json to be found.
     */
    public final void loadThemeJson() {
        AppState.themeFolderName = "";
        // themeFolderName is the zip name without its last extension: "love.zip" gives "love" and
        // "a.b.zip" gives "a.b". A name with no dot, or only a leading one, leaves it "".
        if (AppState.selectedTemplate.getZip().indexOf(".") > 0) {
            AppState.themeFolderName = AppState.selectedTemplate.getZip().substring(0, AppState.selectedTemplate.getZip().lastIndexOf("."));
        }
        // Slots are emptied before MediaLoadTask runs, e.g. on imagePath/love/python.json, so the
        // loaded slots replace any earlier theme's instead of adding to them.
        if (AppState.themeSlots.size() > 0)
            AppState.themeSlots.clear();

        new MediaLoadTask(this).execute(new String[]{AppState.imagePath + "/" + AppState.themeFolderName + "/python.json"});
    }

    /**
     * Hides the passed view whatever the value of AdUnitIds.nativeAdsEnabled.
     */
    public void showDialogNativeAds(View view) {
        NativeAdView adView = view.findViewById(R.id.myTemplate);
        Boolean nativeAdsEnabled = AdUnitIds.nativeAdsEnabled;
        view.setVisibility(android.view.View.GONE);
    }

    /**
     * Each call builds a new player and assigns it to this.player.
     */
    public final void setupPlayer() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, h0_2.w(this));
        DefaultMediaSourceFactory mediaItem = new DefaultMediaSourceFactory(dataSourceFactory);
        j_2 builder = new j_2(this);
        builder.m(mediaItem);
        this.player = builder.c();

        // A zip URL ending in "/love.zip" gives file "love.zip", zFile imagePath/love.zip and the
        // theme folder imagePath/love.
        this.url = AppState.selectedTemplate.getZipUrl();
        String[] segments = this.url.split("/");
        this.file = segments[segments.length - 1];

        this.zFile = new File(AppState.imagePath + File.separator + this.file);

        File file = new File(AppState.imagePath + File.separator + this.file.split("\\.zip")[0]);
        boolean extracted = false;
        // The theme counts as extracted only if the folder exists and reports a nonzero length.
        if (file.exists() && file.length() > 0) {
            extractedPath = file.getPath();
            extracted = true;
        }

        // play the online preview until the theme has been downloaded and extracted
        ProgressiveMediaSource source;
        // needsDownload follows the choice, so the download button fetches the zip only while the
        // online preview is playing.
        if (!extracted) {
            e0_2 factory1 = new e0_2(dataSourceFactory);
            source = factory1.a(g1_2.a(Uri.parse(AppState.selectedTemplate.getVideoUrl())));
            needsDownload = true;
        } else {
            e0_2 factory1 = new e0_2(dataSourceFactory);
            // Local playback reads output.mp4 straight from the extracted theme folder.
            source = factory1.a(g1_2.a(Uri.parse(extractedPath + File.separator + "output.mp4")));
            needsDownload = false;
        }

        o2_2 player = this.player;
        player.E();
        g0_2 impl = player.b;
        impl.c0();
        List sources = Collections.singletonList(source);
        impl.c0();
        impl.V(sources, true);
        this.playerView.setPlayer(this.player);
        o2_2 player1 = this.player;
        player1.E();
        g0_2 impl1 = player1.b;
        impl1.c0();
        impl1.c0();
        List sources1 = Collections.singletonList(source);
        impl1.c0();
        impl1.V(sources1, true);
        // prepare is called only after playerView has been given the player.
        impl1.prepare();

        // Playback starts as soon as preparation allows, and onResume and onPause toggle it
        // afterwards.
        this.player.setPlayWhenReady(true);
        // repeat the whole playlist
        this.player.setRepeatMode(2);
        playerView.b();
        this.player.i(new MediaPlayerStateListener(this, 1));


    }
}
