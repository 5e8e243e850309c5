/*
 * Assembles a color picker AlertDialog. The constructor creates a vertical, horizontally centered
 * LinearLayout holding a CategoryAdapter view that takes the leftover height, and sets it as the
 * builder's view. buildDialog passes the five-slot selectedColors array to the picker and adds
 * lightness and alpha sliders, plus a hidden hex field when showHexEdit is true. It links each of
 * these to the picker and creates the dialog; each call adds those views again.
 */
package app.ui.colorpicker;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.e_2;

import app.slider.AlphaSlider;
import app.slider.LightnessSlider;
import app.ui.CategoryAdapter;

public final class ColorPickerDialog {
	public final CategoryAdapter     picker;
	public final AlertDialog.Builder builder;
	public final LinearLayout        layout;
	public       boolean             showHexEdit;
	public       AlphaSlider         alphaSlider;
	public       LightnessSlider     lightnessSlider;
	public       EditText            hexEdit;
	/**
	 * Five slots, all null until filled; buildDialog and selectedColor treat the run of non-null
	 * slots from index 0 as the colors.
	 */
	public final Integer[]           selectedColors;

	public ColorPickerDialog(Context context) {
		this.showHexEdit = false;
		this.selectedColors = new Integer[]{null, null, null, null, null};
		int a = dimenToPx(context, 2131166117);
		int b = dimenToPx(context, 2131166110);
		AlertDialog.Builder builder = new AlertDialog.Builder(context, 0);
		this.builder = builder;
		LinearLayout layout = new LinearLayout(context);
		this.layout = layout;
		layout.setOrientation(1);
		this.layout.setGravity(1);
		// Horizontal padding comes from the first dimension and top padding from the second, with
		// no bottom padding.
		this.layout.setPadding(a, b, a, 0);
		// MATCH_PARENT width and zero height with weight 1 make the picker fill the space left by
		// the sliders added later.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, 0);
		params.weight = 1.0F;
		CategoryAdapter pickerView = new CategoryAdapter(context);
		this.picker = pickerView;
		this.layout.addView(pickerView, params);
		this.builder.setView(this.layout);
	}

	public static int dimenToPx(Context context, int dimenResId) {
		// getDimension returns pixels as a float; adding 0.5 before truncating rounds to the
		// nearest pixel, so 10.6 becomes 11.
		return (int)(context.getResources().getDimension(dimenResId) + 0.5F);
	}

	public static int selectedColor(Integer[] allColors) {
		Integer i1 = 0;
		// Picks index (number of leading non-null slots) / 2. With three slots set, i1 ends at 3 /
		// 2 = 1; with none set it stays 0, and since slot 0 is null, -1 is returned. An empty
		// array throws at the final index.
		for(int i = 0; i < allColors.length && allColors[i] != null;) {
			i1 = ++i / 2;
		}

		return allColors[i1] == null ? -1 : allColors[i1].intValue();
	}

	public final AlertDialog buildDialog() {
		AlertDialog.Builder builder = this.builder;
		Context context = builder.getContext();
		Integer i1 = 0;
		int i;
		// Same index rule as selectedColor.
		for(i = 0; i < this.selectedColors.length && this.selectedColors[i] != null;) {
			i1 = ++i / 2;
		}

		CategoryAdapter pickerView = this.picker;
		Integer[] colors = this.selectedColors;
		pickerView.colors = colors;
		pickerView.selectedIndex = i1;
		Integer startColor = selectedColors[i1];
		if(startColor == null) {
			i = -1;
		}
		else {
			i = startColor.intValue();
		}

		// -1 is used as the start color when the chosen slot is empty.
		pickerView.setColor(i, true);
		this.picker.setShowBorder(true);
		LinearLayout container = this.layout;
		int height = dimenToPx(context, 2131166116);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, height);
		LightnessSlider lightness = new LightnessSlider(context);
		this.lightnessSlider = lightness;
		lightness.setLayoutParams(params);
		container.addView(this.lightnessSlider);
		this.picker.setLightnessSlider(this.lightnessSlider);
		i = selectedColor(this.selectedColors);
		this.lightnessSlider.setColor(i);
		this.lightnessSlider.setShowBorder(true);
		container = this.layout;
		height = dimenToPx(context, 2131166116);
		params = new LinearLayout.LayoutParams(-1, height);
		AlphaSlider alpha = new AlphaSlider(context);
		this.alphaSlider = alpha;
		alpha.setLayoutParams(params);
		container.addView(this.alphaSlider);
		this.picker.setAlphaSlider(this.alphaSlider);
		i = selectedColor(this.selectedColors);
		this.alphaSlider.setColor(i);
		this.alphaSlider.setShowBorder(true);
		if(this.showHexEdit) {
			params = new LinearLayout.LayoutParams(-2, -2);
			View inflated = View.inflate(context, 2131558511, null);
			this.hexEdit = (EditText)inflated;
			InputFilter[] filters = new InputFilter[]{new InputFilter.AllCaps()};
			this.hexEdit.setFilters(filters);
			this.hexEdit.setSingleLine();
			// Visibility 8 is GONE, so the field is added but hidden; the filter array set next
			// replaces the first, keeping upper-casing and capping input at 9 characters.
			this.hexEdit.setVisibility(8);
			filters = new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(9)};
			this.hexEdit.setFilters(filters);
			container = this.layout;
			EditText edit = this.hexEdit;
			container.addView(edit, params);
			colors = this.selectedColors;
			i = selectedColor(colors);
			String hex = e_2.m(i, true);
			this.hexEdit.setText(hex);
			pickerView = this.picker;
			edit = this.hexEdit;
			pickerView.setColorEdit(edit);
		}

		return builder.create();
	}
}
