/*
 * Shows the picker fragment under a header and acts on its callbacks as its CategoryAdapter.
 * pickerFragment and progressDialog are shared between creation, the button handlers, the
 * callbacks and destruction. Done hands the fragment's selected images to its own pickListener,
 * and the finished result arrives back through onPickFinished.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.vungle.warren.f_2;
import com.vungle.warren.utility.g_2;

import java.util.ArrayList;
import java.util.List;

import hc.CategoryAdapter;
import hc.FrameSource;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * The gallery picker screen (opened by the builder com.vungle.warren.f_2): a header with back, the
 * title and Done over the FrameSource picker page. Done (with at least one pick) goes through the
 * fragment's presenter to the result listener in f_2.i() (which saves them as slides and goes on), showing progressDialog meanwhile;
 * without a listener the images go back to the caller. Back leaves an open album first, then
 * returns to the screen that opened the picker.
 */
public class ImagePickerActivity extends AppCompatActivity implements CategoryAdapter {
    public static final String EXTRA_CALLER = "ImagePickerCaller";

    public Dialog progressDialog;
    public FrameSource pickerFragment;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Set before super.onCreate, so the screen is built with the day theme from the start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        ImagePickerConfig config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        // With no config there is nothing to pick from, so it finishes before any view is set up.
        if (config == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_imagepicker);
        titleView = findViewById(R.id.txtTitle);
        findViewById(R.id.ivBack).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            // A tap on Done before the fragment has its image selector does nothing.
            if (pickerFragment == null || pickerFragment.imageSelector == null) {
                return;
            }
            List<Image> picked = pickerFragment.imageSelector.getSelectedImages();
            // An empty selection keeps the screen open with a hint; only a non-empty list reaches
            // the listener.
            if (picked.isEmpty()) {
                Toast.makeText(this, R.string.select_at_least_one_photo, Toast.LENGTH_LONG).show();
            } else {
                pickerFragment.pickListener.onImagesPicked(picked);
            }
        });

        // After a recreation the fragment manager has already restored the picker, so reusing it
        // avoids stacking a second one.
        if (savedInstanceState != null) {
            pickerFragment = (FrameSource) getSupportFragmentManager().findFragmentById(R.id.ef_imagepicker_fragment_container);
        }
        if (pickerFragment == null) {
            // On first creation the fragment gets the config under the same key the intent used.
            pickerFragment = new FrameSource();
            Bundle args = new Bundle();
            args.putParcelable(ImagePickerConfig.class.getSimpleName(), config);
            pickerFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.ef_imagepicker_fragment_container, pickerFragment).commit();
        }
    }

    @Override
    public void updateTitle(int selectedCount, String title) {
        titleView.setText(title);
    }

    @Override
    public void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onPickFinished(Intent result) {
        ArrayList<Image> images = result.getParcelableArrayListExtra(FrameSource.EXTRA_SELECTED_IMAGES);
        g_2 holder = f_2.i();
        // When the shared holder has a listener, a non-cancelable dialog is shown and the holder
        // keeps this activity in c before the images are handed on.
        if (holder.e instanceof g_2.Listener) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage(getString(R.string.please_wait));
            dialog.setCancelable(false);
            dialog.show();
            progressDialog = dialog;
            holder.c = this;
            ((g_2.Listener) holder.e).onImagesPicked(images);
        } else {
            // With no listener, the result intent goes back to the caller as it came.
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In folder mode with an album open, and not camera-only, back returns to the album list
        // instead of leaving.
        if (pickerFragment != null && pickerFragment.imageSelector != null
                && !pickerFragment.cameraOnly && pickerFragment.imageSelector.config.folderMode
                && !pickerFragment.imageSelector.isDisplayingFolders()) {
            pickerFragment.imageSelector.setFolder(null);
            pickerFragment.refreshData();
            return;
        }
        String caller = getIntent().getStringExtra(EXTRA_CALLER);
        // The extra is a class name in this package; that screen is started again before this one
        // finishes as cancelled.
        if (caller != null) {
            startActivity(new Intent().setClassName(this, caller));
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The dialog can still be showing if the activity dies while images are being handled, so
        // it is dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
