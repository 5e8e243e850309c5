/*
 * Lets the user edit one photo from the shared AppState list, with cropping, drawing, text and
 * sticker tools. onCreate resolves the image path, loads the image through Glide into a bitmap
 * target, builds the drawing surface and the tool panels, and starts two background tasks. Every
 * button leads to the single onClick switch. That switch toggles panel visibility, calls
 * setToolbarState to swap button backgrounds, and opens color dialogs, the text popup, the crop
 * screen or ImageSaveTask in one of its modes. A crop result returns through onActivityResult and
 * replaces editedBitmap. Undo and redo move paths between undoPaths and redoPaths, then rebuild
 * the view through refreshDrawingView.
 */
package ph.talrolor.photoslideshowwithmusic.act;

import crop.CropGuidelines;
import crop.CropResult;

import adapters.FontAdapter;
import adapters.ImageEditAdapter;
import adapters.ThumbnailAdapter;
import models.FontEntry;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import coroutines.AdClickRouter;

import app.slideshow.data.AppState;

import app.ads.DispatchRunnable;

import ad.callbacks.ObjectHolder;

import app.ads2.AdBridge;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.model.TextPlacement;
import textlayer.TextStyle;

import app.render.items.RenderItem;
import app.render.items.TextItem;

import app.ui.CategoryAdapter;
import app.ui.colorpicker.ColorPickerDialog;
import app.ui.colorpicker.DialogClickListener;

import app.ui2.ColorPickerCallback;
import app.ui2.DialogDismissListener;
import app.ui2.FilterSeekBarListener;
import app.ui2.ImageEditBitmapTarget;
import app.ui2.ImageEditBitmapTask;
import app.ui2.ImageSaveTask;
import app.ui2.NoOpDialogListener;
import ui.PickerChangeListener;
import ui.PickerSelectListener;
import app.ui2.TextEditClickListener;

import drawing.DrawingView;

import app.imageutil.ImageUtils;

import models.FontEntry;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import stickers.StickerItem;

import controller.ImageEditController;

import settings.AppConfig;

import localization.LocaleHelper;

import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImage;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageOptions;
import ph.talrolor.photoslideshowwithmusic.imageedit.stickerview.widget.MotionView;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * Photo editing screen for the image at AppState.editedImageIndex in AppState.savedImages. It has crop,
 * adjust, filter, free drawing, stickers and text layers on a MotionView. Many views and helpers
 * are static, so each onCreate overwrites them, and static code reads whichever instance created
 * them last.
 */
public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static container for the DrawingView. onCreate adds the view to it, and the opacity-button
     * case in onClick makes it visible.
     */
    public static FrameLayout drawingContainer;
    public FrameLayout topContainer;
    public static RelativeLayout imageContainer;
    /**
     * Both hold the most recently created activity, since onCreate sets them to this.
     * showTextPopup takes its LayoutInflater from instance, not from the object it is called on.
     */
    public static ImageEditActivity activeInstance, instance;
    public String stickerText;
    public ProgressDialog progressDialog;

    public ImageEditController controller;
    public ImageView imageView;
    public int selectedTab;
    /**
     * editedBitmap is replaced by the blurred crop result in onActivityResult. The previous bitmap
     * is only dereferenced there, never recycled.
     */
    public Bitmap editedBitmap, originalBitmap;
    public FrameLayout bottomContainer;
    public Bitmap cropBitmap;
    public PopupWindow popupWindow;
    public LinearLayout popupAnchor;
    public static MotionView motionView;

    public ImageView btnBrush, btnEraser, btnShape, btnMode, btnOpacity, btnSize;
    public static RelativeLayout panelTools, panelMain, panelCrop, panelFilter, panelAdjust, panelSticker, panelText;
    public static LinearLayout bottomToolbar;
    public float strokeWidth;
    public SeekBar opacitySeekBar, brushSeekBar;
    public Paint drawPaint;
    public Canvas drawCanvas;
    public static DrawingView drawingView;
    /**
     * Static boxed flag that starts as FALSE. The opacity-button case sets it to true when it
     * opens the drawing panel.
     */
    public static Boolean drawingMode = Boolean.FALSE;
    /**
     * Not a long-lived history. Each undo or redo click rebuilds it as a new copy of drawingView's
     * current path list, trims or extends it, and passes it back through refreshDrawingView.
     */
    public ArrayList undoPaths = new ArrayList();
    /**
     * Holds the paths removed by undo, newest last, and redo takes them back from the end. The
     * field is final, so the same list object lasts as long as the activity while its contents
     * change.
     */
    public final ArrayList redoPaths = new ArrayList();

    public String[] fontNames, stickerNames;
    public String fontName, colorName;
    /**
     * Static font source. onCreate rebuilds it from the activity's resources, and addTextSticker
     * hands it to every TextItem it creates, so a sticker added before onCreate has no provider.
     */
    public static AdBridge fontProvider;

    public ImageView btnFilter1, btnFilter2, btnFilter3, btnFilter4;
    public ImageView btnTool1, btnTool2, btnTool3;
    public ImageView btnHighlight, btnHighlight2, btnUndoRedo, btnAlign;
    public ImageView btnText, btnZoomIn, btnZoomOut, btnFont, btnColor;
    public LinearLayout fontPanel;

    public String imagePath; // full path of the selected image

    /**
     * paintColor starts as Color.RED and is applied to drawingView when the first highlight button
     * is pressed. selectedColorIndex starts at -1 and is copied into selectedColors[0] of both
     * color dialogs before they are shown.
     */
    public int paintColor = Color.RED, selectedColorIndex = -1;

    public static ImageView previewImage;

    public ImageView btnSave;

    public FontAdapter fontAdapter;
    public RecyclerView fontList;
    public ImageEditAdapter stickerAdapter;
    public RecyclerView stickerList;

    /**
     * ColorPickerCallback in mode 1, registered as the MotionView callback in onCreate. Modes 0
     * and 2 are created on demand for the confirm buttons of the text color and paint color
     * dialogs.
     */
    public final ColorPickerCallback motionViewCallback = new ColorPickerCallback(this, 1);
    /**
     * Mode 0 listener, attached to the opacity seek bar in onCreate. The brush seek bar gets a
     * separate FilterSeekBarListener in mode 1.
     */
    public final FilterSeekBarListener seekBarListener = new FilterSeekBarListener(this, 0);

    /**
     * Reads the static motionView's selection and returns it only when it is a TextItem. It
     * returns null when there is no motion view, no selection, or a selection of another type. The
     * color and text size cases in onClick use that null to skip their work.
     */
    public static TextItem getSelectedTextSticker() {
        if (motionView != null && motionView.getSelectedEntity() instanceof TextItem) {
            return (TextItem) motionView.getSelectedEntity();
        }
        return null;
    }

    /**
     * Creates a text layer with a fixed color, a relative size of 0.075 and the font name "font1".
     * It wraps the layer in a TextItem sized to motionView, adds it to the view, and moves it
     * upward. It relies on onCreate having already set the static motionView and fontProvider.
     */
    public static void addTextSticker(String text) {

        TextPlacement textLayer = new TextPlacement();
        TextStyle textLayerStyle = new TextStyle();

        textLayerStyle.color = -16777216;
        textLayerStyle.size = 0.075F;
        // getClass() only dereferences fontProvider here. A null provider throws
        // NullPointerException before any entity is built or added.
        fontProvider.getClass();
        textLayerStyle.fontName = "font1";
        textLayer.text = text;
        textLayer.style = textLayerStyle;

        // The item takes motionView's width and height at the moment of the call. Before the view
        // is laid out, both are 0.
        TextItem entity = new TextItem(textLayer, motionView.getWidth(), motionView.getHeight(), fontProvider);
        motionView.addEntity(entity);

        // place the new text in the upper half of the view
        PointF center = entity.getCenter();
        // Worked example: if the entity's center has y = 600, it becomes 300, and drag then moves
        // the entity to that point. The x coordinate stays as it was.
        center.y = center.y * 0.5F;

        entity.drag(center);
        // Forces a redraw so the new, repositioned entity shows without waiting for another touch.
        motionView.invalidate();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two result types. A crop result replaces the displayed image with a
        // blurred-background version. For request code 1, the returned data URI is read but not
        // stored.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 203) {

            // When no Intent came back, cropResult is null. The parcel is read under the key
            // "CROP_IMAGE_EXTRA_RESULT".
            CropResult cropResult = data != null
                    ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") : null;

            // -1 is Activity.RESULT_OK. For any other result code, the image on screen and
            // editedBitmap stay unchanged.
            if (resultCode == -1) {

                // The cropped image is read back from the file path inside the result URI, not
                // from an in-memory bitmap.
                Bitmap sourceBitmap = AdClickRouter.decodeFile(cropResult.uri.getPath());

                // centerCrop fits the source to the screen size stored in MyApplication, with
                // height passed before width. blurBackground then combines the original with that
                // scaled copy to produce the bitmap that is shown.
                Bitmap scaledBitmap = ImageUtils.centerCrop(sourceBitmap, MyApplication.screenHeight, MyApplication.screenWidth);
                Bitmap blurredBitmap = ImageUtils.blurBackground(sourceBitmap, scaledBitmap, MyApplication.screenHeight, MyApplication.screenWidth);

                imageView.setImageBitmap(blurredBitmap);

                // The two intermediate bitmaps are recycled only after blurBackground has read
                // both of them. Recycling earlier would hand it released bitmaps. Only
                // blurredBitmap stays alive, as the image view's content and as editedBitmap.
                scaledBitmap.recycle();

                sourceBitmap.recycle();

                System.gc();

                editedBitmap = blurredBitmap;

            }
        }

        if (resultCode == -1 && requestCode == 1) {
            data.getData();
        }
    }

    @Override
    public final void onBackPressed() {

        // onBackPressed runs on the UI thread, so runOnUiThread executes this mode-28
        // DispatchRunnable at once, before the superclass handles the back press.
        runOnUiThread(new DispatchRunnable(this, 28));
        super.onBackPressed();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onClick(View view) {

        int id = view.getId();

        switch (id) {
            // btnMode: shows the main and tools panels, hides crop, adjust and the bottom toolbar,
            // fills the sticker list, then starts ImageSaveTask in mode 0.
            case 2131362037:

                panelMain.setVisibility(View.VISIBLE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.GONE);
                panelTools.setVisibility(View.VISIBLE);
                bottomToolbar.setVisibility(View.GONE);

                ArrayList stickerEntries = AppState.stickerEntries;
                // On the first visit, the sticker assets are decoded into AppState.stickerEntries,
                // but no adapter is attached during that click. Later visits wrap the cached
                // entries in a new ThumbnailAdapter.
                if (stickerEntries.size() == 0) {
                    loadStickerAssets();
                } else if (stickerEntries.size() > 0) {
                    ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(this, stickerEntries);
                    stickerList.setAdapter(thumbnailAdapter);
                }

                new ImageSaveTask(this, 0).execute(new Void[0]);
                break;
            // btnHighlight: toolbar state 13, drawingView state 1, and paintColor as the stroke
            // color.
            case 2131362092:
                setToolbarState(13);

                if (drawingView != null) {

                    if (drawingView != null) {
                        drawingView.setViewState(1);
                    }

                    drawingView.setPaintColor(paintColor);
                }
                break;
            // btnHighlight2: toolbar state 14 and a Color.TRANSPARENT stroke color. paintColor
            // keeps its value, so the first highlight button can restore it later.
            case 2131362090:
                setToolbarState(14);

                if (drawingView != null) {

                    drawingView.setPaintColor(Color.TRANSPARENT);
                }
                break;
            // btnAlign acts as redo. State 16 gives both highlight buttons their plain
            // backgrounds.
            case 2131362034:

                setToolbarState(16);

                // redo: move the last undone path back to the drawing
                if (drawingView.getPathArr() != null) {
                    // A new list is built instead of keeping the returned one. Changing undoPaths
                    // therefore never changes the list object drawingView returned; the result
                    // reaches the view only through refreshDrawingView.
                    undoPaths = new ArrayList();
                    undoPaths.addAll(drawingView.getPathArr());
                }
                // Example: with 3 drawn paths and 1 path in redoPaths, that path is appended as
                // the fourth and redoPaths becomes empty. When redoPaths is already empty, nothing
                // is redrawn and the click only changes backgrounds.
                if (redoPaths.size() > 0) {
                    undoPaths.add(redoPaths.get(redoPaths.size() - 1));
                    redoPaths.remove(redoPaths.size() - 1);
                    refreshDrawingView();
                }
                break;

            // btnUndoRedo acts as undo, with toolbar state 15.
            case 2131362044:
                setToolbarState(15);

                // undo: move the last drawn path to the redo list
                if (drawingView.getPathArr() != null) {
                    undoPaths = new ArrayList();
                    undoPaths.addAll(drawingView.getPathArr());
                }
                // Example: with 3 drawn paths, the third moves to the end of redoPaths and 2
                // remain for the redraw. With no paths, the view is left untouched.
                if (undoPaths.size() > 0) {
                    redoPaths.add(undoPaths.get(undoPaths.size() - 1));
                    undoPaths.remove(undoPaths.size() - 1);
                    refreshDrawingView();
                }
                break;

            // Save icon: asks for a garbage collection, then runs ImageSaveTask in mode 2 with an
            // empty String array. Other cases pass an empty Void array.
            case 2131362075:
                System.gc();
                new ImageSaveTask(this, 2).execute(new String[0]);
                break;

            // Tapping the tools panel closes every editing panel and the font list, and restores
            // the bottom toolbar. It resets the four text-tool backgrounds and clears the entity
            // selection. Only then does it start ImageSaveTask in mode 0.
            case 2131362912:

                panelText.setVisibility(View.GONE);
                bottomToolbar.setVisibility(View.VISIBLE);
                panelMain.setVisibility(View.GONE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.GONE);
                panelFilter.setVisibility(View.GONE);
                panelTools.setVisibility(View.GONE);
                panelSticker.setVisibility(View.GONE);
                fontList.setVisibility(View.GONE);

                btnZoomIn.setBackgroundResource(2131231918);
                btnZoomOut.setBackgroundResource(2131231922);
                btnFont.setBackgroundResource(2131231925);
                btnColor.setBackgroundResource(2131231916);

                // motionView is static and is null-checked here before the selection is cleared.
                if (motionView != null) {
                    motionView.unselectEntity();
                }

                // 0 is PackageManager.PERMISSION_GRANTED. If write permission is missing, it is
                // requested with request code 0 and the method returns, so the save task does not
                // start on this click.
                if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 0);
                    return;
                }
                new ImageSaveTask(this, 0).execute(new Void[0]);
                break;


            // btnText: state 21 highlights the text button, then the text entry popup opens.
            case 2131362024:

                setToolbarState(21);
                showTextPopup();
                break;

            // btnTool1, btnTool2 and btnTool3 pair toolbar states 10, 11 and 12 with selectedTab
            // values 0, 1 and 2.
            case 2131362025:

                setToolbarState(10);

                this.selectedTab = 0;
                break;
            case 2131362026:

                setToolbarState(11);

                this.selectedTab = 1;
                break;
            case 2131362027:

                setToolbarState(12);
                this.selectedTab = 2;
                break;

            // btnSize: opens the adjust panel next to the tools panel. It sets btnTool1's
            // background directly instead of calling setToolbarState, so the other tool buttons
            // keep whatever backgrounds they had.
            case 2131362028:

                panelMain.setVisibility(View.GONE);
                panelTools.setVisibility(View.VISIBLE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.VISIBLE);
                panelFilter.setVisibility(View.GONE);
                bottomToolbar.setVisibility(View.GONE);

                btnTool1.setBackgroundResource(2131231072);

                break;

            // btnBrush: starts the crop screen on the file at imagePath with guidelines turned on.
            // The chosen result comes back later through onActivityResult.
            case 2131362029: {

                Uri imageUri = Uri.fromFile(new File(imagePath));
                ObjectHolder objectHolder = new ObjectHolder(imageUri, 0);

                // ObjectHolder's third slot is cast to CropImageOptions. The guideline choice must
                // be written there before startCropActivity so it travels with the request.
                CropGuidelines onMode = CropGuidelines.ON;
                ((CropImageOptions) objectHolder.third).guidelines = onMode;

                objectHolder.startCropActivity(this);
                // The bottom toolbar is shown at once, before any crop result arrives.
                bottomToolbar.setVisibility(View.VISIBLE);
                break;
            }

            // btnColor: after state 20, the dialog opens only when a text entity is selected.
            // Otherwise the click ends after the background change.
            case 2131362040:
                setToolbarState(20);

                if (getSelectedTextSticker() == null) {
                    return;
                }

                ColorPickerDialog dialog = new ColorPickerDialog(this);
                AlertDialog.Builder builder = dialog.builder;

                builder.setTitle(2131951788);

                dialog.selectedColors[0] = selectedColorIndex;
                dialog.picker.setRenderer(AdClickRouter.getRenderer(1));
                dialog.picker.setDensity(12);

                // The mode-0 callback receives the confirmed color through DialogClickListener.
                // Cancel gets a NoOpDialogListener in mode 0.
                ColorPickerCallback doneCallback = new ColorPickerCallback(this, 0);
                String string = "ok";
                builder.setPositiveButton(string, new DialogClickListener(dialog, doneCallback, 0));

                String string2 = "cancel";
                NoOpDialogListener noOpListener = new NoOpDialogListener(0);
                builder.setNegativeButton(string2, noOpListener);
                // showHexEdit and the edit-text color are set before buildDialog, so the dialog is
                // built with them.
                dialog.showHexEdit = true;

                CategoryAdapter picker = dialog.picker;

                int colorEditTextColor = ContextCompat.getColor(this, android.R.color.holo_blue_bright);
                picker.setColorEditTextColor(colorEditTextColor);

                AlertDialog dialogg = dialog.buildDialog();
                dialogg.show();
                break;

            // btnFont: the horizontal font list takes the place of the font panel.
            case 2131362041:

                setToolbarState(19);

                fontList.setVisibility(View.VISIBLE);
                fontPanel.setVisibility(View.GONE);
                break;

            // btnZoomIn: grows the selected text's relative size by 0.008, for example 0.075 to
            // 0.083. It then re-lays out the text and redraws; with no text selected it only
            // changes backgrounds.
            case 2131362043:

                setToolbarState(17);

                TextItem selectedSticker2 = getSelectedTextSticker();
                if (selectedSticker2 != null) {
                    TextStyle textStyle2 = ((TextPlacement) selectedSticker2.item).style;
                    textStyle2.size += 0.008F;
                    selectedSticker2.layoutText(true);
                    motionView.invalidate();
                }
                break;

            // btnZoomOut: shrinks by 0.008 only while the result stays at or above 0.01. For
            // example, 0.075 becomes 0.067, but 0.015 would give 0.007, so it stays at 0.015. The
            // layout and redraw run either way.
            case 2131362042:

                setToolbarState(18);

                TextItem selectedSticker3 = getSelectedTextSticker();
                if (selectedSticker3 != null) {
                    TextStyle textStyle3 = ((TextPlacement) selectedSticker3.item).style;
                    float current2 = textStyle3.size;
                    float adjusted2 = current2 - 0.008F;
                    if (adjusted2 >= 0.01F) {
                        textStyle3.size = adjusted2;
                    }
                    selectedSticker3.layoutText(true);
                    motionView.invalidate();
                }
                break;


            // btnOpacity: enters drawing mode. It shows the filter and tools panels with the
            // drawing container, sets drawingMode, puts drawingView in state 1 and hides the
            // preview image.
            case 2131362030:

                panelMain.setVisibility(View.GONE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.GONE);
                bottomToolbar.setVisibility(View.GONE);

                panelFilter.setVisibility(View.VISIBLE);
                panelTools.setVisibility(View.VISIBLE);

                drawingContainer.setVisibility(View.VISIBLE);

                drawingMode = true;

                if (drawingView != null) {
                    drawingView.setViewState(1);
                }

                previewImage.setVisibility(View.GONE);

                btnHighlight.setBackgroundResource(2131231170);

                break;

            // btnFilter3 (state 8), btnFilter1 (6), btnFilter2 (7) and btnFilter4 (9) only swap
            // the filter button backgrounds.
            case 2131362032:

                setToolbarState(8);

                break;

            // btnEraser: shows the main and tools panels. It clears the sticker list's child views
            // before setting stickerAdapter on it.
            case 2131362031:

                panelMain.setVisibility(View.VISIBLE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.GONE);
                bottomToolbar.setVisibility(View.GONE);
                panelTools.setVisibility(View.VISIBLE);


                stickerList.removeAllViews();
                stickerList.setAdapter(stickerAdapter);

                break;

            // btnShape: opens the text tools and fills the font list. As with stickers, the first
            // visit loads the font assets without attaching an adapter. It then opens the text
            // popup.
            case 2131362038:

                fontPanel.setVisibility(View.VISIBLE);
                panelSticker.setVisibility(View.VISIBLE);
                panelMain.setVisibility(View.GONE);
                panelCrop.setVisibility(View.GONE);
                panelAdjust.setVisibility(View.GONE);
                panelTools.setVisibility(View.VISIBLE);

                bottomToolbar.setVisibility(View.GONE);

                btnText.setBackgroundResource(2131231911);

                ArrayList fontEntries = AppState.fontEntries;
                if (fontEntries.size() == 0) {
                    loadFontAssets();
                } else if (fontEntries.size() > 0) {
                    // Every later visit builds a new FontAdapter over the cached
                    // AppState.fontEntries.
                    fontAdapter = new FontAdapter(this, fontEntries);
                    fontList.removeAllViews();
                    fontList.setAdapter(fontAdapter);
                }

                // Makes the layer view visible, so the text entities it holds can be seen while
                // editing.
                motionView.setVisibility(View.VISIBLE);
                showTextPopup();
                break;

            case 2131362035:

                setToolbarState(6);

                break;

            case 2131362036:

                setToolbarState(7);

                break;


            case 2131362045:

                setToolbarState(9);

                break;

            // The crop icon behaves exactly like the back key.
            case 2131362059:

                onBackPressed();
                break;

            // btnSave opens the paint color picker. It is set up like the text color dialog, plus
            // change and select listeners on the picker and button labels from string resources.
            // ColorPickerCallback mode 2 runs on confirm.
            case 2131362087: {

                ColorPickerDialog paintDialog = new ColorPickerDialog(this);
                AlertDialog.Builder paintBuilder = paintDialog.builder;

                paintBuilder.setTitle(2131951788);

                paintDialog.selectedColors[0] = selectedColorIndex;
                CategoryAdapter paintPicker = paintDialog.picker;
                paintPicker.setRenderer(AdClickRouter.getRenderer(1));
                paintPicker.setDensity(12);

                PickerChangeListener changeListener = new PickerChangeListener(0);
                paintPicker.changeListeners.add(changeListener);
                PickerSelectListener selectListener = new PickerSelectListener(this, 0);
                paintPicker.selectListeners.add(selectListener);

                String positiveText = getString(2131952152);
                ColorPickerCallback paintCallback = new ColorPickerCallback(this, 2);
                paintBuilder.setPositiveButton(positiveText, new DialogClickListener(paintDialog, paintCallback, 0));
                paintBuilder.setNegativeButton(getString(2131951780), new NoOpDialogListener(1));
                paintDialog.showHexEdit = true;

                paintPicker.setColorEditTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_bright));

                paintDialog.buildDialog().show();
                break;
            }

            // Close icon: hides the text, sticker and tool panels, restores the bottom toolbar and
            // deletes the selected layer.
            case 2131362089:

                fontPanel.setVisibility(View.GONE);
                panelSticker.setVisibility(View.GONE);
                panelText.setVisibility(View.GONE);
                panelMain.setVisibility(View.GONE);
                panelTools.setVisibility(View.GONE);
                bottomToolbar.setVisibility(View.VISIBLE);

                // drop the selected entity from the motion view
                RenderItem selected = MotionView.selectedItem;
                // MotionView keeps its selection and entity list in static fields. The selection
                // is recycled and cleared only when removing it from the list succeeds; otherwise
                // it stays selected.
                if (selected != null && MotionView.entities.remove(selected)) {
                    MotionView.selectedItem.recycle();
                    MotionView.selectedItem = null;
                }
                // Redraws whether or not anything was removed.
                motionView.invalidate();

                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Window window = getWindow();
        // The window flag and default night mode are applied before super.onCreate and
        // setContentView.
        window.addFlags(128);

        AppCompatDelegate.setDefaultNightMode(1);
        super.onCreate(savedInstanceState);
        setContentView(2131558431);

        // The locale from AppState.languageCode is written into the resource configuration before
        // any string resource is read in this activity.
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();

        LocaleHelper.applyLocale(config, locale, resources, config);


        // The static references are replaced before the path check below. Even when creation stops
        // early, static code already sees this instance.
        instance = this;
        controller = new ImageEditController(this);
        activeInstance = this;


        try {
            // When the list is empty or editedImageIndex falls outside it, onBackPressed is called
            // instead of setting imagePath, and creation stops there.
            ArrayList savedImages = AppState.savedImages;
            if (savedImages.size() > 0) {
                imagePath = ((Image) savedImages.get(AppState.editedImageIndex)).path;
            } else {
                onBackPressed();
                return;
            }
        } catch (IndexOutOfBoundsException ex) {
            onBackPressed();
            return;
        }


        // brushSeekBar is looked up twice, at this line and again before setMax. Both lookups
        // return the same view.
        brushSeekBar = (SeekBar) findViewById(2131363001);
        btnSave = (ImageView) findViewById(2131362087);
        imageContainer = (RelativeLayout) findViewById(2131362306);

        ImageView close = (ImageView) findViewById(2131362089);
        close.setOnClickListener(this);

        brushSeekBar = (SeekBar) findViewById(2131363001);
        brushSeekBar.setMax(100);

        brushSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this, 1));

        ImageView cropIv = (ImageView) findViewById(2131362059);
        cropIv.setOnClickListener(this);


        ImageView save = (ImageView) findViewById(2131362075);
        save.setOnClickListener(this);

        btnBrush = (ImageView) findViewById(2131362029);
        btnEraser = (ImageView) findViewById(2131362031);
        btnShape = (ImageView) findViewById(2131362038);
        btnMode = (ImageView) findViewById(2131362037);
        btnOpacity = (ImageView) findViewById(2131362030);
        btnSize = (ImageView) findViewById(2131362028);

        bottomContainer = (FrameLayout) findViewById(2131362881);
        popupAnchor = (LinearLayout) findViewById(2131362914);

        imageView = (ImageView) findViewById(2131362898);

        // Load the selected image as a bitmap, keyed by its modification time
        BaseRequestOptions requestOptions = new RequestOptions();
        // The guard above has already returned when editedImageIndex is out of range, so this
        // lookup yields the same path as imagePath.
        ArrayList savedImageList = AppState.savedImages;
        String path = ((Image) savedImageList.get(AppState.editedImageIndex)).path;
        // The file's modification time serves as the Glide cache signature. A rewritten file gets
        // a new key and is decoded again instead of served from cache; for a missing file,
        // lastModified returns 0.
        long lastModified = new File(path).lastModified();
        RequestOptions signature = (RequestOptions) requestOptions.signature(new ObjectKey(lastModified));
        RequestManager requestManager = Glide.with(getApplicationContext());
        // getClass() only dereferences the request manager.
        requestManager.getClass();
        RequestBuilder request = requestManager.asBitmap()
                .load(((Image) savedImageList.get(AppState.editedImageIndex)).path).apply(signature);

        ImageEditBitmapTarget imageEditBitmapTarget = new ImageEditBitmapTarget(this);

        // The bitmap reaches the target on the main thread.
        request.into(imageEditBitmapTarget);
        previewImage = (ImageView) findViewById(2131362860);

        fontPanel = (LinearLayout) findViewById(2131363492);

        btnFilter1 = (ImageView) findViewById(2131362035);
        btnFilter2 = (ImageView) findViewById(2131362036);
        btnFilter3 = (ImageView) findViewById(2131362032);
        btnFilter4 = (ImageView) findViewById(2131362045);

        btnHighlight = (ImageView) findViewById(2131362092);
        btnHighlight2 = (ImageView) findViewById(2131362090);
        btnUndoRedo = (ImageView) findViewById(2131362044);
        btnAlign = (ImageView) findViewById(2131362034);
        btnText = (ImageView) findViewById(2131362024);
        btnZoomIn = (ImageView) findViewById(2131362043);
        btnZoomOut = (ImageView) findViewById(2131362042);
        btnFont = (ImageView) findViewById(2131362041);
        btnColor = (ImageView) findViewById(2131362040);

        btnTool1 = (ImageView) findViewById(2131362025);
        btnTool2 = (ImageView) findViewById(2131362026);
        btnTool3 = (ImageView) findViewById(2131362027);

        btnZoomIn.setOnClickListener(this);
        btnZoomOut.setOnClickListener(this);
        btnFont.setOnClickListener(this);
        btnColor.setOnClickListener(this);

        btnSave.setOnClickListener(this);
        btnHighlight.setOnClickListener(this);
        btnHighlight2.setOnClickListener(this);
        btnUndoRedo.setOnClickListener(this);
        btnAlign.setOnClickListener(this);
        btnText.setOnClickListener(this);

        btnFilter1.setOnClickListener(this);
        btnFilter2.setOnClickListener(this);
        btnFilter3.setOnClickListener(this);
        btnFilter4.setOnClickListener(this);

        btnTool1.setOnClickListener(this);
        btnTool2.setOnClickListener(this);
        btnTool3.setOnClickListener(this);

        topContainer = (FrameLayout) findViewById(2131362230);
        drawingContainer = (FrameLayout) findViewById(2131362557);

        RelativeLayout topPanel = (RelativeLayout) findViewById(2131363128);

        panelTools = (RelativeLayout) findViewById(2131362912);
        panelMain = (RelativeLayout) findViewById(2131363065);
        panelCrop = (RelativeLayout) findViewById(2131363062);
        panelFilter = (RelativeLayout) findViewById(2131363064);
        panelAdjust = (RelativeLayout) findViewById(2131363061);
        panelSticker = (RelativeLayout) findViewById(com.appsflyer.adrevenue.R.id.sub_text);
        panelText = (RelativeLayout) findViewById(2131363063);
        bottomToolbar = (LinearLayout) findViewById(2131362033);


        stickerList = (RecyclerView) findViewById(2131362330);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so stickers scroll sideways without
        // reversal. The font list below is set up the same way.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, 0, false);
        stickerList.setLayoutManager(linearLayout);
        stickerList.setItemAnimator(null);
        stickerList.setItemAnimator(new DefaultItemAnimator());

        fontList = (RecyclerView) findViewById(2131363495);
        linearLayout = new LinearLayoutManager(this, 0, false);
        fontList.setLayoutManager(linearLayout);
        fontList.setItemAnimator(null);
        fontList.setItemAnimator(new DefaultItemAnimator());

        btnBrush.setOnClickListener(this);
        btnEraser.setOnClickListener(this);
        btnShape.setOnClickListener(this);
        btnMode.setOnClickListener(this);
        btnOpacity.setOnClickListener(this);
        btnSize.setOnClickListener(this);
        btnSize.setOnClickListener(this);

        panelTools.setOnClickListener(this);

        SharedPreferences preferences = getSharedPreferences("Pref", 0);
        SharedPreferences.Editor editor = preferences.edit();

        Resources localeResources = getResources();
        // Rebuilt on each creation. It must exist before addTextSticker runs, since addTextSticker
        // dereferences it.
        fontProvider = new AdBridge(localeResources);
        motionView = (MotionView) findViewById(2131362578);
        // The mode-1 ColorPickerCallback receives the MotionView's events.
        motionView.setMotionViewCallback(motionViewCallback);

        opacitySeekBar = (SeekBar) findViewById(2131362940);
        opacitySeekBar.setOnSeekBarChangeListener(seekBarListener);

        // Width and height both come from the screen width, so the image container, the bottom
        // container's base size and the drawing view's layout are all squares. On a
        // 1080-pixel-wide screen, each starts at 1080 by 1080, and the bottom container also has
        // weight 1.
        int width = AppState.getScreenWidth(this);
        int height = AppState.getScreenWidth(this);

        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(width, height);

        layoutParams.gravity = Gravity.CENTER;
        imageContainer.setLayoutParams(layoutParams);

        int width1 = AppState.getScreenWidth(this);
        int height1 = AppState.getScreenWidth(this);

        LinearLayout.LayoutParams layoutParams1 =
                new LinearLayout.LayoutParams(width1, height1);

        layoutParams1.weight = 1.0f;
        layoutParams1.gravity = Gravity.CENTER;

        bottomContainer.setLayoutParams(layoutParams1);

        int viewW = AppState.getScreenWidth(this);
        // The DrawingView is constructed with the full display height, but its layout params below
        // make it square.
        int viewH = getResources().getDisplayMetrics().heightPixels;

        drawingView = new DrawingView(this, viewW, viewH);

        int width2 = AppState.getScreenWidth(this);
        int height2 = AppState.getScreenWidth(this);

        RelativeLayout.LayoutParams layoutParams2 =
                new RelativeLayout.LayoutParams(width2, height2);

        drawingView.setLayoutParams(layoutParams2);
        // Starts red, matching the initial paintColor.
        drawingView.setPaintColor(Color.RED);
        drawingView.setDrawingCacheEnabled(true);
        drawingContainer.addView(drawingView);

        // Initial state 0. The opacity and first highlight buttons later switch it to state 1.
        if (drawingView != null) {
            drawingView.setViewState(0);
        }

        ArrayList filterPresets = AppState.filterPresets;
        // Each creation clears the shared list, then adds 13 items, indices 0 to 12.
        filterPresets.clear();
        filterPresets.add(new StickerItem(this.getApplicationContext(), 0));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 1));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 2));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 3));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 4));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 5));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 6));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 7));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 8));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 9));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 10));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 11));
        filterPresets.add(new StickerItem(this.getApplicationContext(), 12));

        // Both tasks start only after every view, adapter and filter preset exists, since each
        // receives this activity.
        new ImageEditBitmapTask(this).execute(new Void[0]);
        new ImageSaveTask(this, 1).execute(new Void[0]);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.getClass();
        int configValue = AppConfig.value;
    }

    /**
     * Inflates the text entry layout into a full-width, wrap-height popup shown at the top of
     * popupAnchor. Each call creates a new PopupWindow and overwrites the popupWindow field. The
     * cancel button's TextEditClickListener receives the EditText, and the done button gets a
     * DialogDismissListener bound to this activity.
     */
    public final void showTextPopup() {

        LayoutInflater layoutInflater = (LayoutInflater) instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View popupView = layoutInflater.inflate(2131558527, null);

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        popupWindow = new PopupWindow(popupView, width, height);

        // 20-pixel margins on the left and right of the popup content, none above or below.
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);

        layoutParams.setMargins(20, 0, 20, 0);
        popupView.setLayoutParams(layoutParams);

        popupWindow.setElevation(5.0F);

        EditText editText = (EditText) popupView.findViewById(2131363490);
        Button cancelBtn = (Button) popupView.findViewById(2131362099);
        Button doneBtn = (Button) popupView.findViewById(2131362101);
        cancelBtn.setOnClickListener(new TextEditClickListener(this, editText, 0));
        doneBtn.setOnClickListener(new DialogDismissListener(this, 0));
        editText.requestFocus();
        // The popup must be focusable for its EditText to take keyboard input. update() applies
        // the change to the popup's state.
        popupWindow.setFocusable(true);
        popupWindow.update();
        popupWindow.showAtLocation(popupAnchor, Gravity.TOP, 0, 0);
    }

    /**
     * Adds one entry per file in the "Font" assets folder to AppState.fontEntries, sorted by name.
     * If an IOException occurs, the entries added so far stay in the list.
     */
    public final void loadFontAssets() {
        try {
            AssetManager assetManager = getAssets();

            // The sorted names are kept in fontNames, so index i in that array matches the order
            // of the entries appended below.
            this.fontNames = assetManager.list("Font");
            Arrays.sort(this.fontNames);

            for (int i = 0; i < this.fontNames.length; i++) {

                FontEntry entry = new FontEntry();
                entry.name = this.fontNames[i];
                entry.enabled = "true";
                entry.selected = "false";

                // Appends without clearing. onClick calls this only when the list is empty; a
                // second call would duplicate every font.
                ArrayList arr = AppState.fontEntries;

                arr.add(entry);
            }

        } catch (IOException e) {
            return;
        }
    }


    /**
     * Decodes every file under "db/st" and stores it as PNG bytes in AppState.stickerEntries,
     * sorted by name. If an IOException occurs, the method stops, and earlier entries stay.
     */
    public final void loadStickerAssets() {
        try {
            AssetManager assetManager = getAssets();

            // The names are sorted before decoding, so stickerEntries follows alphabetical file
            // order.
            this.stickerNames = assetManager.list("db/st");
            Arrays.sort(this.stickerNames);
            Drawable[] drawableArrays = new Drawable[stickerNames.length];

            for (int i = 0; i < stickerNames.length; i++) {

                InputStream inputStream = assetManager.open("db/st/" + stickerNames[i]);
                drawableArrays[i] = Drawable.createFromStream(inputStream, null);
                inputStream.close();

                // The decoded drawable is used as a BitmapDrawable and re-encoded to PNG bytes.
                // PNG is lossless, so the quality argument 0 has no effect.
                Bitmap compressBitmap = ((BitmapDrawable) drawableArrays[i]).getBitmap();
                FontEntry entry = new FontEntry();
                ArrayList slideTransitionIndexes = AppState.slideTransitionIndexes;
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                compressBitmap.compress(Bitmap.CompressFormat.PNG, 0, bs);
                entry.imageData = bs.toByteArray();
                entry.enabled = "true";

                entry.selected = "false";

                // Appends to the shared list without clearing it. As with fonts, it relies on
                // being called only while the list is empty.
                ArrayList arr = AppState.stickerEntries;
                arr.add(entry);
            }
        } catch (IOException e) {
            return;
        }

    }

    /**
     * Marks one button as active by giving it an alternate background, while the other buttons in
     * its group get their usual one. States 0 to 5 cover the six drawing tool buttons, 6 to 9 the
     * filters, 10 to 12 the tools, 13 to 16 the highlight pair and 17 to 21 the text tools. Any
     * other value changes nothing.
     */
    public final void setToolbarState(int op) {
        if (op == 0) {

            btnBrush.setBackgroundResource(2131231153);
            btnEraser.setBackgroundResource(2131231270);
            btnShape.setBackgroundResource(2131231712);
            btnMode.setBackgroundResource(2131231706);
            btnOpacity.setBackgroundResource(2131231169);
            btnSize.setBackgroundResource(2131230852);
        } else if (op == 1) {

            btnBrush.setBackgroundResource(2131231155);
            btnEraser.setBackgroundResource(2131231268);
            btnShape.setBackgroundResource(2131231712);
            btnMode.setBackgroundResource(2131231706);
            btnOpacity.setBackgroundResource(2131231169);
            btnSize.setBackgroundResource(2131230852);
        } else if (op == 2) {

            btnBrush.setBackgroundResource(2131231155);
            btnEraser.setBackgroundResource(2131231270);
            btnShape.setBackgroundResource(2131231709);
            btnMode.setBackgroundResource(2131231706);
            btnOpacity.setBackgroundResource(2131231169);
            btnSize.setBackgroundResource(2131230852);
        } else if (op == 3) {

            btnBrush.setBackgroundResource(2131231155);
            btnEraser.setBackgroundResource(2131231270);
            btnShape.setBackgroundResource(2131231712);
            btnMode.setBackgroundResource(2131231703);
            btnOpacity.setBackgroundResource(2131231169);
            btnSize.setBackgroundResource(2131230852);
        } else if (op == 4) {

            btnBrush.setBackgroundResource(2131231155);
            btnEraser.setBackgroundResource(2131231270);
            btnShape.setBackgroundResource(2131231712);
            btnMode.setBackgroundResource(2131231706);
            btnOpacity.setBackgroundResource(2131231167);
            btnSize.setBackgroundResource(2131230852);
        } else if (op == 5) {
            btnBrush.setBackgroundResource(2131231155);
            btnEraser.setBackgroundResource(2131231270);
            btnShape.setBackgroundResource(2131231712);
            btnMode.setBackgroundResource(2131231706);
            btnOpacity.setBackgroundResource(2131231169);
            btnSize.setBackgroundResource(2131230850);
        } else if (op == 6) {

            // States 6 to 9 each select one filter button, in order btnFilter1 to btnFilter4.
            btnFilter1.setBackgroundResource(2131231660);
            btnFilter2.setBackgroundResource(2131231284);
            btnFilter3.setBackgroundResource(2131231663);
            btnFilter4.setBackgroundResource(2131231937);
        } else if (op == 7) {

            btnFilter1.setBackgroundResource(2131231661);
            btnFilter2.setBackgroundResource(2131231283);
            btnFilter3.setBackgroundResource(2131231663);
            btnFilter4.setBackgroundResource(2131231937);
        } else if (op == 8) {

            btnFilter1.setBackgroundResource(2131231661);
            btnFilter2.setBackgroundResource(2131231284);
            btnFilter3.setBackgroundResource(2131231662);
            btnFilter4.setBackgroundResource(2131231937);
        } else if (op == 9) {

            btnFilter1.setBackgroundResource(2131231661);
            btnFilter2.setBackgroundResource(2131231284);
            btnFilter3.setBackgroundResource(2131231663);
            btnFilter4.setBackgroundResource(2131231936);
        } else if (op == 10) {

            // States 10 to 12 select btnTool1, btnTool2 or btnTool3.
            btnTool1.setBackgroundResource(2131231072);
            btnTool2.setBackgroundResource(2131231150);
            btnTool3.setBackgroundResource(2131231671);
        } else if (op == 11) {

            btnTool1.setBackgroundResource(2131231073);
            btnTool2.setBackgroundResource(2131231149);
            btnTool3.setBackgroundResource(2131231671);
        } else if (op == 12) {

            btnTool1.setBackgroundResource(2131231073);
            btnTool2.setBackgroundResource(2131231150);
            btnTool3.setBackgroundResource(2131231670);
        } else if (op == 13) {

            // State 13 marks btnHighlight and state 14 marks btnHighlight2.
            btnHighlight.setBackgroundResource(2131231170);
            btnHighlight2.setBackgroundResource(2131231176);
        } else if (op == 14) {
            btnHighlight.setBackgroundResource(2131231172);
            btnHighlight2.setBackgroundResource(2131231174);
        } else if (op == 15) {
            // States 15 and 16, used by undo and redo, give both highlight buttons their plain
            // backgrounds.
            btnHighlight.setBackgroundResource(2131231172);
            btnHighlight2.setBackgroundResource(2131231176);
        } else if (op == 16) {
            btnHighlight.setBackgroundResource(2131231172);
            btnHighlight2.setBackgroundResource(2131231176);
        } else if (op == 17) {
            // States 17 to 21 mark zoom in, zoom out, font, color and text in turn. In each of
            // them, the text button gets the same background, which differs from the one state 21
            // gives it.
            btnZoomIn.setBackgroundResource(2131231917);
            btnZoomOut.setBackgroundResource(2131231922);
            btnFont.setBackgroundResource(2131231925);
            btnColor.setBackgroundResource(2131231916);
            btnText.setBackgroundResource(2131231913);
        } else if (op == 18) {
            btnZoomIn.setBackgroundResource(2131231918);
            btnZoomOut.setBackgroundResource(2131231921);
            btnFont.setBackgroundResource(2131231925);
            btnColor.setBackgroundResource(2131231916);
            btnText.setBackgroundResource(2131231913);
        } else if (op == 19) {
            btnZoomIn.setBackgroundResource(2131231918);
            btnZoomOut.setBackgroundResource(2131231922);
            btnFont.setBackgroundResource(2131231923);
            btnColor.setBackgroundResource(2131231916);
            btnText.setBackgroundResource(2131231913);
        } else if (op == 20) {
            btnZoomIn.setBackgroundResource(2131231918);
            btnZoomOut.setBackgroundResource(2131231922);
            btnFont.setBackgroundResource(2131231925);
            btnColor.setBackgroundResource(2131231914);
            btnText.setBackgroundResource(2131231913);
        } else if (op == 21) {
            btnZoomIn.setBackgroundResource(2131231918);
            btnZoomOut.setBackgroundResource(2131231922);
            btnFont.setBackgroundResource(2131231925);
            btnColor.setBackgroundResource(2131231916);
            btnText.setBackgroundResource(2131231911);
        }
    }

    /**
     * Throws away everything drawn so far and hands undoPaths back to drawingView. Undo and redo
     * depend on this to make their edited list take effect; without a drawing view it does
     * nothing.
     */
    public final void refreshDrawingView() {
        if (drawingView != null) {
            drawingView.destroyDrawingCache();
            // A fresh current path and a null currentEntry keep a stroke in progress from carrying
            // into the rebuilt image.
            drawingView.path = new Path();
            drawingView.currentEntry = null;
            // The new blank ARGB_8888 bitmap uses the view's stored size and replaces all earlier
            // pixels. The canvas must be rebuilt around it, or drawing would still target the old
            // bitmap.
            drawingView.bitmap = Bitmap.createBitmap(drawingView.bitmapWidth, drawingView.bitmapHeight, Bitmap.Config.ARGB_8888);

            drawingView.canvas = new Canvas(drawingView.bitmap);
            drawingView.invalidate();
            // Runs after the reset, so the view holds the same list object that the undo or redo
            // case just built.
            drawingView.setPathArr(undoPaths);
        }
    }
}
