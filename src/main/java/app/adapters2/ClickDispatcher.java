/*
 * Routes clicks from many lists and dialogs through one View.OnClickListener. The constructor
 * stores an owner object, an extra object and a type code, and onClick casts both objects to the
 * types that code expects before running that screen's action. The actions update selected rows in
 * adapters, change fonts or stickers in the image editor, return results from picker screens,
 * export the slideshow to a video with an optional sticker overlay, and apply or preview slide
 * transitions. State passes through static activity instances and AppState fields rather than
 * through the listener itself.
 */
package app.adapters2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapters.FontAdapter;
import app.adapters.FontViewHolder;
import app.adapters.ImageAdapter;
import app.adapters.ImageViewHolder;
import app.adapters.TransitionAdapter;
import app.adapters.TransitionViewHolder;
import app.editor.Panel;
import app.editor.listener.SelectionHandler;
import app.editor.model.Selection;
import app.slideshow.LogSink;
import adapters.ThumbnailViewHolder;
import models.FontEntry;
import app.render.items.TextItem;
import app.model.TextPlacement;
import app.slideshow.data.AppState;
import app.slideshow.internal.ExportProgressListener;
import app.slideshow.internal.SlideConstants;
import app.slideshow.internal.TextColorPickerListener;
import app.tasks.EditTask;
import app.ads.DispatchRunnable;
import app.video.CleanupTask;
import app.video.Encoder;
import app.video.GlHolder;
import app.video.SlideData;
import app.video.SlideItem;
import app.video.VideoEncoder;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemeImagePickerActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.imagepicker.view.SnackBarView;
import ph.talrolor.photoslideshowwithmusic.model.CategoryDataModel;
import ph.talrolor.photoslideshowwithmusic.sitcker.StickerView;
import ph.talrolor.photoslideshowwithmusic.slideshow.SlideMakerActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.StickerPickerActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.TextStickerPickerActivity;
import ph.talrolor.photoslideshowwithmusic.slideshow.model.Transition;

// Shared click listener; type selects which screen's action runs.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 9 have their own cases, and every other value,
     * negative or 10 and up, runs the transition branch.
     */
    public final int type;
    /**
     * Owner of the action: an adapter, view holder, activity, panel or view, depending on type. A
     * holder that does not match its type throws ClassCastException on click.
     */
    public final Object holder;
    /**
     * Extra argument whose meaning depends on type: a view holder, a Selection, an EditText or an
     * adapter. Several cases ignore it.
     */
    public final Object data;

    public ClickDispatcher(Object holder, Object data, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            // Notifies the old selected row, then stores and notifies the new one, so both rows
            // rebind with their new check state.
            case 0: {
                CategoryViewHolder categoryHolder = (CategoryViewHolder) this.holder;
                ThemeCategoryAdapter themeCategoryAdapter = categoryHolder.categoryAdapter;
                themeCategoryAdapter.notifyItemChanged(themeCategoryAdapter.selectedPosition);
                int absoluteAdapterPosition = categoryHolder.getAbsoluteAdapterPosition();
                ThemeCategoryAdapter themeCategoryAdapter2 = categoryHolder.categoryAdapter;
                themeCategoryAdapter2.selectedPosition = absoluteAdapterPosition;
                themeCategoryAdapter2.notifyItemChanged(themeCategoryAdapter2.selectedPosition);
                ThemesDisplayActivity themesDisplayActivity = ThemesDisplayActivity.instance;
                String name = ((CategoryDataModel) themeCategoryAdapter2.items.get(categoryHolder.getAbsoluteAdapterPosition())).getName();
                // The category id must be numeric text. Otherwise parseInt throws
                // NumberFormatException after the selection has already moved.
                int parseInt = Integer.parseInt(((CategoryDataModel) themeCategoryAdapter2.items.get(categoryHolder.getAbsoluteAdapterPosition())).getId());
                // The grid gets a two-column vertical staggered layout and a fresh TemplateAdapter
                // over the activity's templateList before the network check. The adapter therefore
                // changes even when the no-network toast returns early.
                themesDisplayActivity.themesRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, 1));
                ArrayList arrayList = themesDisplayActivity.templateList;
                TemplateAdapter templateAdapter = new TemplateAdapter(themesDisplayActivity, arrayList);
                themesDisplayActivity.templateAdapter = templateAdapter;
                themesDisplayActivity.themesRecycler.setAdapter(templateAdapter);
                if (!AppState.isNetworkConnected(themesDisplayActivity)) {
                    Toast.makeText(themesDisplayActivity, "Internet Not Available!", 0).show();
                    return;
                }
                themesDisplayActivity.titleText.setText(name);
                // Restarts paging at page 1, with the category id as the offset. It empties the
                // list the new adapter shows and then loads the first page into it.
                themesDisplayActivity.currentPage = 1;
                themesDisplayActivity.currentOffset = parseInt;
                if (arrayList.size() > 0) {
                    arrayList.clear();
                }
                themesDisplayActivity.loadThemes(themesDisplayActivity.currentOffset, themesDisplayActivity.currentPage, false);
                return;
            }
            case 1: {
                ImagePickerAdapter pickerAdapter = (ImagePickerAdapter) this.holder;
                // Same two-notify pattern as case 0, but the selected index lives on the picker
                // activity's static instance.
                pickerAdapter.notifyItemChanged(ThemeImagePickerActivity.instance.selectPosition);
                ThemeImagePickerActivity.instance.selectPosition = ((ImagePickerHolder) this.data).getAbsoluteAdapterPosition();
                pickerAdapter.notifyItemChanged(ThemeImagePickerActivity.instance.selectPosition);
                return;
            }
            case 2: {
                StatusViewHolder statusViewHolder = (StatusViewHolder) this.holder;
                // Shows a non-cancelable dialog with a transparent window. Each of its two buttons
                // gets a DialogButtonClickListener carrying this dispatcher, the dialog and its
                // own index, 0 or 1.
                Dialog dialog = new Dialog(statusViewHolder.adapter.context);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.views_you_tri);
                ((Button) dialog.findViewById(R.id.bt_title)).setOnClickListener(new DialogButtonClickListener(this, dialog, 0));
                ((Button) dialog.findViewById(R.id.dialog_label)).setOnClickListener(new DialogButtonClickListener(this, dialog, 1));
                dialog.show();
                return;
            }
            case 3: {
                adapters.FontViewHolder fontViewHolder = (adapters.FontViewHolder) this.holder;
                adapters.FontAdapter adapter = fontViewHolder.adapter;
                // The clicked font's file name becomes the adapter's font path. The part before
                // the first dot is the font name, so roboto.ttf gives roboto, and a name without a
                // dot is used whole.
                adapter.fontPath = ((FontEntry) adapter.fonts.get(fontViewHolder.getAbsoluteAdapterPosition())).name;
                String fontName = adapter.fontPath.split("\\.")[0];
                TextItem selectedTextSticker = ImageEditActivity.getSelectedTextSticker();
                // Only a selected text sticker is changed: its style gets the font name, its text
                // is laid out again and the motion view is redrawn.
                if (selectedTextSticker != null) {
                    ((TextPlacement) selectedTextSticker.item).style.fontName = fontName;
                    selectedTextSticker.layoutText(true);
                    ImageEditActivity.motionView.invalidate();
                }
                // Clicking the already selected row changes no highlight. Otherwise the old row is
                // rebound, this row is styled at once, and then this row is rebound too.
                if (adapter.selectedPosition != fontViewHolder.getAbsoluteAdapterPosition()) {
                    adapter.previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = fontViewHolder.getAbsoluteAdapterPosition();
                    adapter.notifyItemChanged(adapter.previousPosition);
                    Drawable yourDrawable = adapter.context.getResources().getDrawable(R.drawable.circular_bg_theme_color);
                    fontViewHolder.layout.setBackground(yourDrawable);
                    int textColor = adapter.context.getResources().getColor(R.color.textColorRegular);
                    fontViewHolder.nameView.setTextColor(textColor);
                    adapter.notifyItemChanged(fontViewHolder.getAbsoluteAdapterPosition());
                }
                return;
            }
            case 4: {
                // Makes the editor's motion view visible and posts the clicked entry's image bytes
                // to it. The DispatchRunnable therefore runs later from that view's message queue,
                // not inside this click.
                ImageEditActivity.motionView.setVisibility(0);
                ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) this.holder;
                byte[] bArr = ((FontEntry) thumbnailViewHolder.adapter.items.get(thumbnailViewHolder.getAbsoluteAdapterPosition())).imageData;
                ImageEditActivity.motionView.post(new DispatchRunnable(bArr, 27));
                return;
            }
            case 5: {
                Panel panel = (Panel) this.holder;
                SelectionHandler selectionHandler = panel.handler;
                // Forwards the Selection held in data only when the panel has a handler set.
                // Without one the click does nothing.
                if (selectionHandler != null) {
                    Selection part = (Selection) this.data;
                    selectionHandler.select(part);
                }
                return;
            }
            case 6: {
                SnackBarView snackBarView = (SnackBarView) this.holder;
                EditTask editTask = new EditTask(this, v, 4);
                FastOutLinearInInterpolator fastOutLinearInInterpolator = SnackBarView.interpolator;
                // Slides the snack bar down by its own height over 200 ms while fading it to half
                // alpha. The EditTask runs when the animation ends.
                ViewCompat.animate(snackBarView).translationY(snackBarView.getHeight()).setDuration(200L).alpha(0.5f).withEndAction(editTask);
                return;
            }
            case 7: {
                EditText editText = (EditText) this.data;
                // An empty name starts no export; it only turns the hint into the project-name
                // prompt.
                if (editText.getText().length() > 0) {
                    SlideMakerActivity activity = (SlideMakerActivity) this.holder;
                    activity.textStickerDialog.dismiss();
                    // The output path is the output folder, the typed name, an underscore and the
                    // current time in milliseconds, as in trip_<millis>.mp4. Two exports with the
                    // same name therefore differ by their timestamps.
                    AppState.outputVideoPath = AppState.outputFolderPath + "/" + editText.getText() + "_" + System.currentTimeMillis() + ".mp4";
                    activity.nativeAdDialog.show();
                    if (activity.stickerView.getStickerCount() > 0) {
                        try {
                            StickerView stickerView = activity.stickerView;
                            // Clearing the selected sticker before drawing captures the layer with
                            // no sticker marked as selected.
                            stickerView.selected = null;
                            Bitmap stickerBitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
                            stickerView.draw(new Canvas(stickerBitmap));
                            int targetW = MyApplication.screenWidth;
                            int targetH = MyApplication.screenHeight;
                            int noneValue = SlideConstants.NONE;
                            int width = stickerBitmap.getWidth();
                            int height = stickerBitmap.getHeight();
                            // fit the sticker layer into the output size, keeping its aspect ratio
                            if (width >= height) {
                                // Example on a 1080x1920 screen: a 1200x800 layer gives
                                // scaledHeight 800*1080/1200 = 720. That fits within 1920, so the
                                // target is 1080x720.
                                int scaledHeight = height * targetW / width;
                                if (scaledHeight > targetH) {
                                    targetW = targetW * targetH / scaledHeight;
                                } else {
                                    targetH = scaledHeight;
                                }
                            } else {
                                // Example on a 1080x1920 screen: a 1080x1500 layer gives
                                // scaledWidth 1080*1920/1500 = 1382, which exceeds 1080. The
                                // height is cut to 1920*1080/1382 = 1500, so the target is
                                // 1080x1500.
                                int scaledWidth = width * targetH / height;
                                if (scaledWidth > targetW) {
                                    targetH = targetH * targetW / scaledWidth;
                                } else {
                                    targetW = scaledWidth;
                                }
                            }
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(stickerBitmap, targetW, targetH, true);
                            int frameW = MyApplication.screenWidth;
                            int frameH = MyApplication.screenHeight;
                            // Centers the scaled layer on a screen-sized bitmap. In the 1080x720
                            // case it is drawn at offsets 0 and (1920-720)/2 = 600.
                            Bitmap overlayBitmap = Bitmap.createBitmap(frameW, frameH, scaledBitmap.getConfig());
                            new Canvas(overlayBitmap).drawBitmap(scaledBitmap, (frameW - scaledBitmap.getWidth()) / 2, (frameH - scaledBitmap.getHeight()) / 2, new Paint());
                            // The overlay is always written to overlay.png in the output folder,
                            // and FileOutputStream truncates any earlier file with that name.
                            AppState.overlayImagePath = AppState.outputFolderPath + "/overlay.png";
                            FileOutputStream overlayOut = new FileOutputStream(new File(AppState.overlayImagePath));
                            try {
                                // PNG is lossless, so the quality argument 80 does not change the
                                // written file.
                                overlayBitmap.compress(Bitmap.CompressFormat.PNG, 80, overlayOut);
                            } finally {
                                try {
                                    overlayOut.close();
                                } catch (IOException closeError) {
                                    Log.e("AAA", "Overlay File Close Failed : " + closeError.getMessage());
                                }
                            }
                        } catch (FileNotFoundException notFound) {
                            Log.e("AAA", "Overlay File Not Found : " + notFound.getMessage());
                        }
                    } else {
                        // Without stickers, any overlay path left in AppState from an earlier
                        // export is cleared.
                        AppState.overlayImagePath = null;
                    }
                    File file = activity.outputFile = new File(AppState.outputVideoPath);
                    // On API levels above 28, the output file is registered with the gallery
                    // before encoding starts.
                    if (Build.VERSION.SDK_INT > 28) {
                        AppState.addVideoToGallery(activity, file);
                    }
                    LogSink exportManager = GlHolder.shared;
                    int outputWidth = MyApplication.screenWidth;
                    int outputHeight = MyApplication.screenHeight;
                    File targetFile = activity.outputFile;
                    ExportProgressListener progressListener = new ExportProgressListener(activity);
                    // A bad size is only logged and does not stop setup. A null target is logged
                    // and skips encoder setup entirely.
                    if (outputWidth <= 0 || outputHeight <= 0) {
                        Log.e("IEManager", "Output size invalid, width: " + outputWidth + ", height: " + outputHeight);
                    }
                    if (targetFile == null) {
                        Log.e("IEManager", "Target file can not be null!");
                    } else {
                        // The encoder's total length is the sum of slide durations, in the slides'
                        // own unit. For example, three slides of 3000 give 9000.
                        long totalDuration = 0L;
                        for (SlideItem slideItem : (List<SlideItem>) (List) exportManager.items) {
                            totalDuration += slideItem.duration;
                        }
                        exportManager.encoder = new VideoEncoder(outputWidth, outputHeight, totalDuration, targetFile, progressListener);
                        // Every slide is attached to the shared encoder, has its cached bitmap
                        // recycled and dropped, and is prepared with false. A CleanupTask is
                        // queued on the export thread only after all slides are set up.
                        for (SlideItem slideItem : (List<SlideItem>) (List) exportManager.items) {
                            slideItem.encoder = (Encoder) exportManager.encoder;
                            Bitmap bitmap = slideItem.bitmap;
                            if (bitmap != null) {
                                bitmap.recycle();
                                slideItem.bitmap = null;
                            }
                            slideItem.prepare(false);
                        }
                        ((SlideData) exportManager.thread).enqueue(new CleanupTask(exportManager, 4));
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    // Toggles the soft keyboard on the way out; if the input method service is
                    // missing, nothing is toggled.
                    if (inputMethodManager != null) {
                        inputMethodManager.toggleSoftInput(1, 0);
                        return;
                    }
                    return;
                }
                // Both hint branches end with the same prompt text and color. A hint that matches
                // neither string is left unchanged.
                if (editText.getHint().equals("Enter Music Name")) {
                    editText.setHint("Plase enter the project name");
                    editText.setHintTextColor(-65536);
                    return;
                } else {
                    if (editText.getHint().equals("Plase enter the project name")) {
                        editText.setHint("Plase enter the project name");
                        editText.setHintTextColor(-65536);
                        return;
                    }
                    return;
                }
            }
            case 8: {
                // Rebinds the clicked row and the previously selected row, then records the
                // clicked index as selected.
                int position = ((FontViewHolder) this.data).getAbsoluteAdapterPosition();
                FontAdapter fontAdapter = (FontAdapter) this.holder;
                fontAdapter.notifyItemChanged(position);
                fontAdapter.notifyItemChanged(fontAdapter.selectedIndex);
                fontAdapter.selectedIndex = position;
                TextColorPickerListener textColorPickerListener = fontAdapter.listener;
                // Row 0 is the default-font row: it clears selectedFont and uses Typeface.DEFAULT.
                // Any other row loads the asset Font/<name> into the text input.
                if (position != 0) {
                    StringBuilder font2 = new StringBuilder();
                    font2.append("Font/");
                    font2.append((String) fontAdapter.fonts.get(position));
                    String str3 = font2.toString();
                    TextStickerPickerActivity activity2 = textColorPickerListener.activity;
                    activity2.selectedFont = str3;
                    Typeface typeface2 = Typeface.DEFAULT;
                    if (position != 0) {
                        typeface2 = Typeface.createFromAsset(activity2.getAssets(), activity2.selectedFont);
                    }
                    activity2.textInput.setTypeface(typeface2);
                } else {
                    TextStickerPickerActivity activity3 = textColorPickerListener.activity;
                    activity3.selectedFont = null;
                    Typeface typeface2 = Typeface.DEFAULT;
                    if (position != 0) {
                        typeface2 = Typeface.createFromAsset(activity3.getAssets(), activity3.selectedFont);
                    }
                    activity3.textInput.setTypeface(typeface2);
                }
                return;
            }
            case 9: {
                Intent intent = new Intent();
                intent.putExtra("stickerpath", ((String) ((ImageAdapter) this.holder).imagePaths.get(((ImageViewHolder) this.data).getAbsoluteAdapterPosition())).replace("file:///android_asset/", ""));
                StickerPickerActivity.instance.setResult(-1, intent);
                StickerPickerActivity.instance.finish();
                return;
            }
            default: {
                // Row 0 of the transition list is a special entry that clears selectedTransition.
                // Row n maps to AppState.transitions index n-1.
                TransitionAdapter adapter4 = (TransitionAdapter) this.holder;
                ExportProgressListener transitionListener = adapter4.listener;
                int position2 = ((TransitionViewHolder) this.data).getAbsoluteAdapterPosition();
                SlideMakerActivity activity4 = transitionListener.activity;
                activity4.pendingTransitionIndex = position2;
                if (position2 == 0) {
                    int selectedPreviousPosition = AppState.selectedTransitionRow;
                    AppState.selectedTransitionRow = position2;
                    AppState.selectedTransition = null;
                    activity4.transitionAdapter.notifyItemChanged(selectedPreviousPosition);
                    activity4.transitionAdapter.notifyItemChanged(AppState.selectedTransitionRow);
                    // Slides of one second or less get 800 ms transitions, and longer slides get
                    // 1300 ms.
                    if (AppState.secondsPerSlide <= 1) {
                        activity4.transitionDurationMs = 800L;
                    } else {
                        activity4.transitionDurationMs = 1300L;
                    }
                    activity4.stopPreview();
                    // With row 0, each slide gets back its own transition through
                    // slideTransitionIndexes. The thumbnails are then cleared and the preview
                    // restarts through the play button.
                    for (int index = 0; index < AppState.savedImages.size(); index++) {
                        GlHolder.shared.setTransition(index,
                                SlideMakerActivity.createTransition(((Transition) AppState.transitions.get((Integer) AppState.slideTransitionIndexes.get(index))).mId),
                                activity4.transitionDurationMs);
                    }
                    activity4.clearThumbnails();
                    activity4.playButton.performClick();
                    return;
                }
                // A transition with isPremium 0 is applied to every slide using the same duration
                // rule. Any other value only shows a preview.
                if (((Transition) AppState.transitions.get(position2 - 1)).getIsPremium() == 0) {
                    int selectedPreviousPosition2 = AppState.selectedTransitionRow;
                    AppState.selectedTransitionRow = position2;
                    activity4.transitionAdapter.notifyItemChanged(selectedPreviousPosition2);
                    activity4.transitionAdapter.notifyItemChanged(AppState.selectedTransitionRow);
                    AppState.selectedTransition = (Transition) AppState.transitions.get(AppState.selectedTransitionRow - 1);
                    if (AppState.secondsPerSlide <= 1) {
                        activity4.transitionDurationMs = 800L;
                    } else {
                        activity4.transitionDurationMs = 1300L;
                    }
                    activity4.stopPreview();
                    for (int index = 0; index < AppState.savedImages.size(); index++) {
                        GlHolder.shared.setTransition(index, SlideMakerActivity.createTransition(AppState.selectedTransition.mId), activity4.transitionDurationMs);
                    }
                    activity4.clearThumbnails();
                    activity4.playButton.performClick();
                    return;
                }
                // The preview asset name is the lower-cased transition name with spaces and commas
                // turned into underscores, so Fade, Left becomes fade__left. It is loaded as a GIF
                // from TransitionThumbs after playback is paused.
                String str4 = ((Transition) AppState.transitions.get(position2 - 1)).mName.toLowerCase().replaceAll(" ", "_").replaceAll(",", "_");
                Log.d("Transition Name", ((Transition) AppState.transitions.get(position2 - 1)).mName);
                activity4.pausePlayback();
                activity4.previewDialog.show();
                Glide.with(activity4.getApplicationContext()).load("file:///android_asset/TransitionThumbs/" + str4 + ".gif").into(activity4.previewImage);
                return;
            }
        }
    }
}
