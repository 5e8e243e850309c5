package ph.talrolor.photoslideshowwithmusic.act;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
    static final String NONE_PICKED = "Please select at least 1 photo";
    // A fixed id, so that a recreated activity gets its fragment back into the same container.
    private static final int CONTAINER_ID = 0x00facade;

    public Dialog progressDialog;
    public FrameSource pickerFragment;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        ImagePickerConfig config = getIntent().getParcelableExtra(ImagePickerConfig.class.getSimpleName());
        if (config == null) {
            finish();
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(0xFF212121);
        ImageView back = new ImageView(this);
        back.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        back.setColorFilter(Color.WHITE);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(v -> onBackPressed());
        header.addView(back);
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView done = new TextView(this);
        done.setText("Done");
        done.setTextColor(Color.WHITE);
        done.setPadding(padding, padding, padding, padding);
        done.setOnClickListener(v -> {
            if (pickerFragment == null || pickerFragment.imageSelector == null) {
                return;
            }
            List<Image> picked = pickerFragment.imageSelector.getSelectedImages();
            if (picked.isEmpty()) {
                Toast.makeText(this, NONE_PICKED, Toast.LENGTH_LONG).show();
            } else {
                pickerFragment.pickListener.onImagesPicked(picked);
            }
        });
        header.addView(done);
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER_ID);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (savedInstanceState != null) {
            pickerFragment = (FrameSource) getSupportFragmentManager().findFragmentById(CONTAINER_ID);
        }
        if (pickerFragment == null) {
            pickerFragment = new FrameSource();
            Bundle args = new Bundle();
            args.putParcelable(ImagePickerConfig.class.getSimpleName(), config);
            pickerFragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(CONTAINER_ID, pickerFragment).commit();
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
        if (images == null || images.isEmpty()) {
            Toast.makeText(this, NONE_PICKED, Toast.LENGTH_LONG).show();
            return;
        }
        g_2 holder = f_2.i();
        if (holder.e instanceof g_2.Listener) {
            ProgressDialog dialog = new ProgressDialog(this);
            dialog.setMessage("Please wait...");
            dialog.setCancelable(false);
            dialog.show();
            progressDialog = dialog;
            holder.c = this;
            ((g_2.Listener) holder.e).onImagesPicked(images);
        } else {
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (pickerFragment != null && pickerFragment.imageSelector != null
                && !pickerFragment.cameraOnly && pickerFragment.imageSelector.config.folderMode
                && !pickerFragment.imageSelector.isDisplayingFolders()) {
            pickerFragment.imageSelector.setFolder(null);
            pickerFragment.refreshData();
            return;
        }
        String caller = getIntent().getStringExtra(EXTRA_CALLER);
        if (caller != null) {
            startActivity(new Intent().setClassName(this, caller));
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
