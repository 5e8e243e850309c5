/*
 * Shows a spinning loader while a theme video is produced, either by starting a media load task
 * when AppState.ffmpegCommand is null or by running that command through RxFFmpeg with a progress
 * subscriber. All state passes through static AppState fields, chiefly themeVideoPath,
 * outputVideoPath, ffmpegCommand and videoDurationSeconds, so the steps that run after rendering
 * depend on the order in which those fields are set. Two static helpers finish a render.
 * moveOutputVideo copies themeVideoPath onto outputVideoPath, and saveVideoToUri streams
 * outputVideoPath into a content Uri. Each then deletes leftover files, including sample.mp4 in
 * MediaFileHelper.themeVideoInternalDir. Back presses only show a toast, so the back key cannot
 * close this screen.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.slideshow.data.AppState;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import localization.LocaleHelper;

import app.media3.MediaFileHelper;

import ph.talrolor.photoslideshowwithmusic.R;

import app.ui2.MediaLoadTask;
import app.ui2.FfmpegProgressSubscriber;
import app.ui2.UiTask;

public class ThemeStoryCreateActivity extends AppCompatActivity {
    /**
     * loaderImage rotates inside the fl_progressspin frame; progressImage is the other animation
     * target, used only when that frame is not visible.
     */
    public ImageView loaderImage;
    public ImageView progressImage;
    /**
     * Created in onCreate, so it is null before then.
     */
    public Handler handler;

    public final UiTask updateTask = new UiTask(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Keeps the display on while this window is shown, so the screen does not turn off during
        // a long render.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Light mode is forced before super.onCreate so the delegate applies it when the activity
        // is first set up.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        // The locale from AppState.languageCode is pushed into the resources before
        // setContentView, so the inflated layout uses strings in that language.
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(2131558445);
        this.handler = new Handler();
        this.loaderImage = findViewById(R.id.ivloadscale);
        this.progressImage = findViewById(R.id.ivprogress);
        // The spinner frame is shown and the progress layout hidden, so at start only the rotating
        // image is visible.
        findViewById(R.id.fl_progressspin).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_progress).setVisibility(View.GONE);
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5f on both axes, so the image turns
        // about its own centre. With 3000 ms, a linear interpolator and repeat count -1
        // (INFINITE), it makes one steady full turn every 3 seconds without end.
        Animation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(3000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(-1);
        // A visibility of 0 means View.VISIBLE; since the frame was made visible just above,
        // loaderImage is the view that gets the animation.
        if (findViewById(R.id.fl_progressspin).getVisibility() == 0) {
            this.loaderImage.startAnimation(rotateAnimation);
        } else {
            this.progressImage.startAnimation(rotateAnimation);
        }

        // The launching intent must carry a fromactivity extra; any value other than theme, in any
        // letter case, leaves only the spinner running.
        if (getIntent().getStringExtra("fromactivity").equalsIgnoreCase("theme")) {
            // With no ffmpegCommand the media is loaded first. Otherwise ffmpegCommand is run
            // directly as the FFmpeg command.
            if (AppState.ffmpegCommand == null) {
                // videoDurationSeconds is reset to 0 on every API level. Only above API 28 does the value
                // move from themeVideoPath into outputVideoPath, leaving themeVideoPath empty.
                if (Build.VERSION.SDK_INT > 28) {
                    AppState.videoDurationSeconds = 0;
                    AppState.outputVideoPath = AppState.themeVideoPath;
                    AppState.themeVideoPath = "";
                } else {
                    AppState.videoDurationSeconds = 0;
                }
                // MediaLoadTask is started with kind 2 and no arguments after the path fields have
                // been adjusted, so it sees their new values.
                new MediaLoadTask(this, 2).execute(new Void[0]);
            } else {
                try {
                    // FfmpegProgressSubscriber, built with kind 1, receives the events the command
                    // emits.
                    RxFFmpegInvoke.getInstance().runCommandRxJava(AppState.ffmpegCommand).subscribe(new FfmpegProgressSubscriber(this, 1));

                } catch (UnsatisfiedLinkError | NoClassDefFoundError | Exception e) {

                    Toast.makeText(this, "Your Device Not Supported Internal Library!\nWe apologize this incontinence!", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(this, HomeActivity.class));
                    // Finishing removes this screen, so going back from HomeActivity does not
                    // return to the loader.
                    finish();
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Duration 0 is Toast.LENGTH_SHORT. Because super.onBackPressed is not called, the back
        // key never closes this screen.
        Toast.makeText(this, "Wait until your video will be complete!", 0).show();
    }

    // Copies the rendered video to its final location and removes the temporary files.
    public static void moveOutputVideo(ThemeStoryCreateActivity activity) {
        File sampleFile;
        File sourceFile;
        try {
            // The copy goes from the themeVideoPath path to the outputVideoPath path.
            sourceFile = new File(AppState.themeVideoPath);
            File targetFile = new File(AppState.outputVideoPath);
            // Opening the output stream creates or truncates the target. If either stream fails to
            // open, the IOException branch below runs and deletes at most a sample.mp4 that is not
            // the source.
            try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
                 FileOutputStream fileOutputStream = new FileOutputStream(targetFile)) {
            // Copies in 8192-byte chunks. A 20000-byte file takes reads of 8192, 8192 and 3616
            // bytes before read returns -1.
            byte[] buffer = new byte[8192];
            while (true) {
                // read returns -1 at end of file. Any value of 0 or less ends the loop, and the
                // streams are closed there or when the block is left.
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // These explicit closes run before try-with-resources closes the same streams
                    // again; a second close on a file stream has no effect.
                    fileOutputStream.close();
                    fileInputStream.close();
                    break;
                }
            }
            }
            // After a successful copy, sample.mp4 and the source are both deleted, so only the
            // outputVideoPath file remains.
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists()) {
                sampleFile = new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4");
                MediaFileHelper.deleteRecursively(sampleFile);
            }
            // themeVideoPath is read again here, so it must still name the source when the copy
            // finishes.
            sourceFile = new File(AppState.themeVideoPath);
            MediaFileHelper.deleteRecursively(sourceFile);
        } catch (IOException e) {
            e.printStackTrace();
            // The source, often sample.mp4 itself, is kept when the copy fails.
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists() && !new File(AppState.themeVideoPath).getAbsolutePath().equals(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4")) {
                sampleFile = new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4");
                MediaFileHelper.deleteRecursively(sampleFile);
            }
        } catch (Throwable throwable) {

            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists()) {
                MediaFileHelper.deleteRecursively(new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4"));
            }
            File tempFile = new File(AppState.themeVideoPath);
            MediaFileHelper.deleteRecursively(tempFile);
            throw throwable;
        }
    }

    // Writes the rendered video into the given content Uri and removes the temporary files.
    public static void saveVideoToUri(ThemeStoryCreateActivity activity, final Uri uri) {
        File sampleFile;
        try {
            // The file at outputVideoPath is the one read and copied into the Uri.
            File sourceFile = new File(AppState.outputVideoPath);
            // Mode "w" opens the Uri for writing. The three resources close in reverse order of
            // opening: the output stream first, then the descriptor, then the input stream.
            try (FileInputStream fileInputStream = new FileInputStream(sourceFile);
                 ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "w");
                 FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor())) {
            byte[] buffer = new byte[8192];
            while (true) {
                // Same 8192-byte chunked copy as in moveOutputVideo, ending when read returns -1.
                int read = fileInputStream.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileOutputStream.close();
                    fileInputStream.close();
                    descriptor.close();

                    break;
                }
            }
            }
            // After success, the outputVideoPath, themeVideoPath and sample.mp4 files are all removed, so
            // the video exists only at the Uri.
            MediaFileHelper.deleteRecursively(new File(AppState.outputVideoPath));
            MediaFileHelper.deleteRecursively(new File(AppState.themeVideoPath));
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists()) {
                sampleFile = new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4");
                MediaFileHelper.deleteRecursively(sampleFile);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On failure the temporary files are deleted, but the rendered video at outputVideoPath (often
            // sample.mp4 itself) is kept.
            MediaFileHelper.deleteRecursively(new File(AppState.themeVideoPath));
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists() && !new File(AppState.outputVideoPath).getAbsolutePath().equals(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4")) {
                sampleFile = new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4");
                MediaFileHelper.deleteRecursively(sampleFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
            MediaFileHelper.deleteRecursively(new File(AppState.themeVideoPath));
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists() && !new File(AppState.outputVideoPath).getAbsolutePath().equals(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4")) {
                sampleFile = new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4");
                MediaFileHelper.deleteRecursively(sampleFile);
            }
        } catch (Throwable throwable) {

            MediaFileHelper.deleteRecursively(new File(AppState.outputVideoPath));
            MediaFileHelper.deleteRecursively(new File(AppState.themeVideoPath));
            if (new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4").exists()) {
                MediaFileHelper.deleteRecursively(new File(MediaFileHelper.themeVideoInternalDir.getAbsolutePath() + "/sample.mp4"));
            }
            throw throwable;
        }
    }
}
