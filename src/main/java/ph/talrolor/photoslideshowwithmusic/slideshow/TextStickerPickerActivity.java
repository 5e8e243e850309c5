/*
 * Lets the user type text for a sticker and choose its font and color, then returns all three to
 * the calling activity. onCreate applies light mode and the saved language, builds the font list
 * ("Default" plus each entry in the "Font" asset folder), and shows it in a vertical RecyclerView
 * whose adapter gets a TextColorPickerListener bound to this activity. The color button opens a
 * ColorPickerDialog seeded with selectedColor. Confirm reads selectedColor and selectedFont at
 * that moment and sends them back with RESULT_OK, but only when the text is non-empty.
 */
package ph.talrolor.photoslideshowwithmusic.slideshow;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.slideshow.data.AdUnitIds;
import app.slideshow.data.AppState;

import app.adapters.FontAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dialogs.CancelClickListener;

import app.ui.colorpicker.ColorPickerDialog;
import app.ui.colorpicker.DialogClickListener;

import app.ui.CategoryAdapter;

import callbacks.ColorChangeListener;
import app.ui2.NoOpCallback;

import render.Renderer;

import factories.RendererFactory;

import app.slideshow.internal.TextColorPickerListener;

import localization.LocaleHelper;
import ph.talrolor.photoslideshowwithmusic.R;

public class TextStickerPickerActivity extends AppCompatActivity implements View.OnClickListener {

    public EditText textInput;
    public ImageView confirmButton;
    public ImageView closeButton;
    public TextView colorButton;
    public RecyclerView fontListView;

    /**
     * Stays null until a font is set, and is put into the "font" extra as is, so the caller can
     * receive null.
     */
    public String selectedFont = null;
    /**
     * Starts as white. It seeds the color dialog and is the value sent back under "color".
     */
    public int selectedColor = Color.WHITE;

    /**
     * An alias of this, used where the activity is passed as a Context.
     */
    public final TextStickerPickerActivity self = this;

    @Override
    public final void onCreate(Bundle bundle) {

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(bundle);
        Locale locale = LocaleHelper.getLocale(AppState.languageCode);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        LocaleHelper.applyLocale(configuration, locale, resources, configuration);
        setContentView(R.layout.activity_sticker_text_picker);

        ArrayList<String> fonts = new ArrayList<>();
        // "Default" is always the first entry, ahead of the asset fonts, so the list is never
        // empty.
        fonts.add("Default");

        // If the "Font" asset folder cannot be listed, the stack trace is printed and only
        // "Default" is offered.
        try {
            String[] fontList = getAssets().list("Font");
            for (String font: fontList) {
                fonts.add(font);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        final View bannerView = findViewById(R.id.myTemplate);
        final NativeAdView adView = bannerView.findViewById(R.id.native_ad_view);
        Boolean adsDisabled = AdUnitIds.adsDisabled;
        bannerView.setVisibility(View.GONE);

        textInput = findViewById(R.id.input_text);
        confirmButton = findViewById(R.id.button_confirm);
        closeButton = findViewById(R.id.button_clear);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        colorButton = findViewById(R.id.button_color);
        colorButton.setOnClickListener(this);

        fontListView = findViewById(R.id.recyclerview);
        fontListView.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the font names and a listener built on this activity, so a choice made
        // in the list can reach this screen's fields.
        FontAdapter adapter = new FontAdapter(self, fonts, new TextColorPickerListener(this));
        fontListView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        if (v == colorButton) {
            ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this);
            AlertDialog.Builder builder = colorPickerDialog.builder;
            builder.setTitle(R.string.select_color);
            // Writes the current color into the first slot so the dialog opens on the color
            // already chosen.
            colorPickerDialog.selectedColors[0] = selectedColor;
            Renderer renderer = RendererFactory.create(1);
            CategoryAdapter colorWheel = colorPickerDialog.picker;
            colorWheel.setRenderer(renderer);
            colorWheel.setDensity(12);
            colorWheel.selectListeners.add(new NoOpCallback(1));
            colorWheel.changeListeners.add(new ColorChangeListener(this, 1));
            TextColorPickerListener colorListener = new TextColorPickerListener(this);
            // The OK handler wraps the dialog together with a listener bound to this activity.
            // Cancel uses a separate listener built on the same activity.
            builder.setPositiveButton("ok", new DialogClickListener(colorPickerDialog, colorListener, 0));
            builder.setNegativeButton("cancel", new CancelClickListener(this, 2));
            colorPickerDialog.showHexEdit = true;
            colorWheel.setColorEditTextColor(ContextCompat.getColor(this, android.R.color.holo_blue_bright));
            colorPickerDialog.buildDialog().show();
        } else if (v == confirmButton) {
            // Only the length is checked, with no trimming, so an input of " " (length 1) is
            // accepted. An empty field shows a toast and keeps the screen open.
            if (textInput.getText().toString().length() > 0) {
                Intent result = new Intent();
                result.putExtra("color", selectedColor);
                result.putExtra("text", textInput.getText().toString());
                result.putExtra("font", selectedFont);
                setResult(RESULT_OK, result);
                finish();
            } else {
                Toast.makeText(this, getString(R.string.pls_enter_text), Toast.LENGTH_SHORT).show();
            }
        } else if (v == closeButton) {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // Cancels with no result intent, so none of the text, font or color extras reach the
        // caller.
        setResult(RESULT_CANCELED);
        finish();
    }
}
