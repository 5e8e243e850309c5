/*
 * Lists the device's photos in a grid and keeps the user's selection, handing the picked images to
 * the host activity inside an Intent. onCreate reads the config from the arguments, builds the
 * ImageSelector and the presenter, and registers the permission and camera launchers.
 * onViewCreated then either checks the read permission and loads, or in camera-only mode starts
 * one capture. The fragment sets itself as the presenter's payload and implements the
 * SlideListController calls that put loaded lists, errors and finished picks into the view.
 * ImageSelector owns the lists and selection that GridAdapter binds, and each change ends in
 * refreshData, which rebinds the grid and sends the title to the host.
 */
package hc;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.vungle.warren.utility.g_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import app.ads2.AdBridge;
import app.albums.Album;
import app.ui.ClickHandler;
import crop.CropGuidelines;
import ph.talrolor.photoslideshowwithmusic.act.ImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImage;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageOptions;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.cameraonly.CameraOnlyConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;
import ph.talrolor.photoslideshowwithmusic.imagepicker.view.SnackBarView;
import ph.talrolor.photoslideshowwithmusic.imagepicker.view.SquareFrameLayout;

/**
 * The picker page: its presenter (AdBridge over the media-columns AdBridge, which runs
 * app.media2.ImageLoadTask) lists the device's photos from MediaStore, newest first, as albums (one
 * per bucket, "All Photos" first) or as one grid; the user selects up to config.limit of them,
 * with the config's images already selected. Its arguments hold the ImagePickerConfig (or a
 * CameraOnlyConfig: then it only takes a photo). The host activity (a CategoryAdapter) gets the
 * title and the result. In the theme picker every tap also crops the photo into the current slot.
 */
public class FrameSource extends Fragment implements SlideListController {
    /**
     * Key under which finishPickImages stores the list of picked images in the result Intent.
     */
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    /**
     * Set when the arguments carry a CameraOnlyConfig; then the grid is never loaded and only a
     * capture runs.
     */
    public boolean cameraOnly;
    public ImageSelector imageSelector;
    /**
     * Created in onCreate; abortLoad clears its payload so nothing is reported back after the
     * fragment is gone.
     */
    public AdBridge presenter;
    // Done: the presenter drops picks whose files are gone and hands the rest to finishPickImages.
    public final g_2.Listener pickListener = images -> presenter.deliverImages(new ArrayList<>(images));

    /**
     * These views are null until onCreateView runs, which is why showLoading checks progress
     * first.
     */
    private RecyclerView grid;
    private TextView message;
    private ProgressBar progress;
    private SnackBarView snackBar;
    private ActivityResultLauncher<String> permissionLauncher;
    private ActivityResultLauncher<Uri> cameraLauncher;
    /**
     * The MediaStore row the camera writes into; it is kept in the saved state so the camera
     * result can still be matched after the fragment is recreated.
     */
    private Uri captureUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The config is stored under its class's simple name; with no arguments or no config, a
        // default ImagePickerConfig is used.
        ImagePickerConfig config = args == null ? null : args.getParcelable(ImagePickerConfig.class.getSimpleName());
        cameraOnly = args != null && args.getParcelable(CameraOnlyConfig.class.getSimpleName()) != null;
        imageSelector = new ImageSelector(config == null ? new ImagePickerConfig() : config);
        // The inner AdBridge is read back through presenter.target in abortLoad, which expects its
        // state to be an ExecutorService.
        presenter = new AdBridge(new AdBridge(requireActivity()));
        presenter.payload = this;
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
        }
        // Activity-result launchers have to be registered while the fragment is being created, so
        // both are set up here rather than when they are used.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            if (granted) {
                loadData();
            } else {
                showPermissionNeeded();
            }
        });
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onCaptured);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        grid = new RecyclerView(context);
        // The grid starts with three columns; refreshData switches to two while the album list is
        // shown.
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        grid.setAdapter(imageSelector.adapter);
        // Children added later draw on top, so the message, the spinner and the snackbar all
        // overlay the grid.
        root.addView(grid, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setVisibility(View.GONE);
        root.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        snackBar = new SnackBarView(context);
        root.addView(snackBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!cameraOnly) {
            loadWithPermission();
        } else if (savedInstanceState == null) {
            capture();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the background load so the presenter does not call into a destroyed fragment.
        abortLoad();
    }

    private void abortLoad() {
        // The payload is cleared before the executor is stopped. State is then nulled, so a second
        // abortLoad (cancelPicking followed by onDestroy) skips the shutdown.
        presenter.payload = null;
        AdBridge loader = (AdBridge) presenter.target;
        if (loader.state != null) {
            ((ExecutorService) loader.state).shutdownNow();
            loader.state = null;
        }
    }

    /**
     * Returns null when the fragment is detached or the activity is not a CategoryAdapter; every
     * caller then skips the call.
     */
    private CategoryAdapter host() {
        Activity activity = getActivity();
        return activity instanceof CategoryAdapter ? (CategoryAdapter) activity : null;
    }

    private void loadWithPermission() {
        // API 33 and later use READ_MEDIA_IMAGES, older versions READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            loadData();
        } else {
            // The answer arrives in the permissionLauncher callback, which loads the data or shows
            // the permission prompt.
            permissionLauncher.launch(permission);
        }
    }

    private void showPermissionNeeded() {
        // The spinner is hidden so only the snackbar prompt remains visible.
        showLoading(false);
        snackBar.show("Allow access to your photos to pick them", "Settings", new ClickHandler(this, 10));
    }

    private void loadData() {
        presenter.loadImages(imageSelector.config);
    }

    public void showLoading(boolean loading) {
        // This can be called before the view exists; message is created together with progress, so
        // it is set whenever progress is.
        if (progress == null) {
            return;
        }
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            message.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFetchCompleted(List images, List folders) {
        // An empty list shows the empty message and leaves the grid's earlier data as it was.
        if (images.isEmpty()) {
            showEmpty();
            return;
        }
        showLoading(false);
        // A null folder list becomes an empty one, so setData's addAll always gets a list.
        imageSelector.setData(images, folders == null ? new ArrayList<Album>() : folders);
        refreshData();
    }

    @Override
    public void showCapturedImage() {
        // Reloads the list through the same permission check as the first load.
        loadWithPermission();
    }

    public void showEmpty() {
        showLoading(false);
        message.setText("No images found");
        message.setVisibility(View.VISIBLE);
    }

    public void showError(Throwable throwable) {
        showLoading(false);
        // A null throwable gives just "Unknown error: ".
        message.setText("Unknown error: " + (throwable == null ? "" : throwable.getMessage()));
        message.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the album list or the open album's images again, and the title that goes with it.
     */
    public void refreshData() {
        // For example, folder mode with no album open gives two columns; an open album or a plain
        // grid gives three.
        boolean folders = imageSelector.isDisplayingFolders();
        ((GridLayoutManager) grid.getLayoutManager()).setSpanCount(folders ? 2 : 3);
        // The whole grid is rebound because the adapter's source can switch between albums and
        // images.
        imageSelector.adapter.notifyDataSetChanged();
        CategoryAdapter host = host();
        if (host != null) {
            host.updateTitle(imageSelector.selected.size(), imageSelector.title());
        }
    }

    /**
     * Receives picks from the presenter (through pickListener) and from onCaptured.
     */
    public void finishPickImages(ArrayList images) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, images);
        CategoryAdapter host = host();
        if (host != null) {
            host.onPickFinished(result);
        }
    }

    /**
     * Stops loading and closes the picker without a result.
     */
    public void cancelPicking() {
        abortLoad();
        Activity activity = getActivity();
        if (activity != null) {
            // Closes the activity directly with RESULT_CANCELED instead of going through the
            // host's cancel.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    private void capture() {
        ContentValues values = new ContentValues();
        // The display name comes from the current time in milliseconds, so it reads IMG_ followed
        // by the millis and .jpg.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Creates an empty MediaStore row for the camera to fill; when insert returns null, a
        // toast is shown and the host is told to cancel.
        captureUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (captureUri == null) {
            Toast.makeText(requireContext(), "Could not create the photo file", Toast.LENGTH_LONG).show();
            cancelCapture();
            return;
        }
        cameraLauncher.launch(captureUri);
    }

    private void onCaptured(Boolean saved) {
        // With no pending target URI there is nothing to finish.
        if (captureUri == null) {
            return;
        }
        if (saved == null || !saved) {
            // A capture that was cancelled or failed would leave the empty row made in capture, so
            // the row is deleted before the host is told to cancel.
            requireContext().getContentResolver().delete(captureUri, null, null);
            cancelCapture();
            return;
        }
        // The projection fixes the column indices read below: 0 is the id, 1 the display name and
        // 2 the file path.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        ArrayList<Image> taken = new ArrayList<>();
        // try-with-resources closes the cursor. If no row comes back, the host still gets a
        // result, but with an empty list.
        try (Cursor cursor = requireContext().getContentResolver().query(captureUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                taken.add(new Image(cursor.getString(1), cursor.getString(2), cursor.getLong(0)));
            }
        }
        finishPickImages(taken);
    }

    private void cancelCapture() {
        CategoryAdapter host = host();
        if (host != null) {
            host.cancel();
        }
    }

    /**
     * The grid's content and the selection.
     */
    public final class ImageSelector {
        public final ImagePickerConfig config;
        final ArrayList<Image> selected = new ArrayList<>();
        final ArrayList<Image> images = new ArrayList<>();
        final ArrayList<Album> folders = new ArrayList<>();
        // The open album; null shows the album list in folder mode, else all images.
        Album folder;
        final GridAdapter adapter = new GridAdapter();

        /**
         * Preselected images are kept in their order, but only when non-null, with a path to an
         * existing file, and not already added; for example [a, a, missing] keeps just [a].
         */
        ImageSelector(ImagePickerConfig config) {
            this.config = config;
            if (config.selectedImages != null) {
                for (Image image : config.selectedImages) {
                    if (image != null && image.path != null && new File(image.path).exists() && !selected.contains(image)) {
                        selected.add(image);
                    }
                }
            }
        }

        /**
         * Albums are listed only in folder mode and only while no album is open.
         */
        public boolean isDisplayingFolders() {
            return config.folderMode && folder == null;
        }

        public void setFolder(Album folder) {
            this.folder = folder;
        }

        public List<Image> getSelectedImages() {
            // Returns a copy, so callers cannot change the selection.
            return new ArrayList<>(selected);
        }

        /**
         * Replaces the lists but leaves the selection and the open album untouched.
         */
        void setData(List<Image> images, List<Album> folders) {
            this.images.clear();
            this.images.addAll(images);
            this.folders.clear();
            this.folders.addAll(folders);
        }

        List<Image> shownImages() {
            return folder != null ? folder.images : images;
        }

        /**
         * With no selection, the title is the album name or imageTitle. With config.limit 5 and
         * two selected it is "2/5"; with no limit (Integer.MAX_VALUE) it is "2 selected".
         */
        String title() {
            if (isDisplayingFolders()) {
                return config.folderTitle;
            }
            if (selected.isEmpty()) {
                return folder != null ? folder.name : config.imageTitle;
            }
            if (config.limit == Integer.MAX_VALUE) {
                return String.format(Locale.US, "%d selected", selected.size());
            }
            return String.format(Locale.US, "%d/%d", selected.size(), config.limit);
        }

        void onFolderClick(Album clicked) {
            // Opening an album makes isDisplayingFolders false, so the refresh shows its images in
            // three columns.
            setFolder(clicked);
            refreshData();
        }

        void onImageClick(Image image) {
            // The lookup uses Image.equals, so an equal image counts as selected even when it is a
            // different object.
            int index = selected.indexOf(image);
            // The theme picker crops every tapped photo into its current slot.
            if (!(getActivity() instanceof ImagePickerActivity)) {
                // Outside ImagePickerActivity a tap only adds an image while under the limit and
                // never removes one; the crop starts even when the limit is already reached.
                if (index < 0 && selected.size() < config.limit) {
                    selected.add(image);
                }
                startCrop(image);
                refreshData();
                return;
            }
            // In ImagePickerActivity a tap toggles the image. In single mode a new pick replaces
            // the selection, and with returnMode 1 it is delivered at once without a refresh.
            if (index >= 0) {
                selected.remove(index);
            } else if (config.mode == ImagePickerConfig.MODE_SINGLE) {
                selected.clear();
                selected.add(image);
                if (config.returnMode == 1) {
                    pickListener.onImagesPicked(selected);
                    return;
                }
            } else if (selected.size() >= config.limit) {
                Toast.makeText(requireContext(), String.format(Locale.US, "You can select up to %d images", config.limit), Toast.LENGTH_SHORT).show();
                return;
            } else {
                selected.add(image);
            }
            refreshData();
        }

        private void startCrop(Image image) {
            ArrayList<Uri> sources = new ArrayList<>();
            sources.add(image.getUri());
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropGuidelines.ON;
            // The crop is started from the activity, so its result goes to the activity under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE, not to this fragment.
            requireActivity().startActivityForResult(CropImage.getActivityIntent(requireContext(), image.getUri(), sources, options),
                    CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    private static final class TileHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final View shade;
        final TextView label;

        TileHolder(SquareFrameLayout tile, ImageView thumb, View shade, TextView label) {
            super(tile);
            this.thumb = thumb;
            this.shade = shade;
            this.label = label;
        }
    }

    private final class GridAdapter extends RecyclerView.Adapter<TileHolder> {

        @Override
        public int getItemCount() {
            // Counts the albums while they are listed, otherwise the images of the open album or
            // of all photos.
            return imageSelector.isDisplayingFolders() ? imageSelector.folders.size() : imageSelector.shownImages().size();
        }

        @Override
        public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // gap is one density-independent pixel rounded to whole pixels; at density 2.75 it is
            // 3 px, so the label padding becomes 24 by 12 px.
            int gap = Math.round(context.getResources().getDisplayMetrics().density);
            SquareFrameLayout tile = new SquareFrameLayout(context);
            tile.setPadding(gap, gap, gap, gap);
            ImageView thumb = new ImageView(context);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View shade = new View(context);
            // Translucent black overlay that darkens selected images.
            shade.setBackgroundColor(0x88000000);
            tile.addView(shade, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView label = new TextView(context);
            label.setTextColor(Color.WHITE);
            label.setPadding(8 * gap, 4 * gap, 8 * gap, 4 * gap);
            tile.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TileHolder(tile, thumb, shade, label);
        }

        @Override
        public void onBindViewHolder(TileHolder holder, int position) {
            Image cover;
            if (imageSelector.isDisplayingFolders()) {
                Album folder = imageSelector.folders.get(position);
                // An album tile shows its first image as the cover.
                cover = folder.images.get(0);
                holder.shade.setVisibility(View.GONE);
                holder.label.setBackgroundColor(0x99000000);
                holder.label.setGravity(Gravity.START);
                holder.label.setText(folder.name + " (" + folder.images.size() + ")");
                holder.label.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> imageSelector.onFolderClick(folder));
            } else {
                Image image = imageSelector.shownImages().get(position);
                cover = image;
                // The badge shows the position in the selection plus one, so the third image
                // picked shows "3".
                int order = imageSelector.selected.indexOf(image);
                holder.shade.setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
                holder.label.setBackgroundColor(Color.TRANSPARENT);
                holder.label.setGravity(Gravity.END);
                holder.label.setText(order >= 0 ? String.valueOf(order + 1) : "");
                holder.label.setVisibility(order >= 0 ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(v -> imageSelector.onImageClick(image));
            }
            // Glide.with(this fragment) ties the image load to the fragment's lifecycle.
            Glide.with(FrameSource.this).load(cover.getUri()).centerCrop().into(holder.thumb);
        }
    }
}
