package app.ui.colorpicker;

/**
 * Listen for selected color changed
 *
 */
public interface ColorSelectedListener {
	/**
	 * Called when color selected from color picker.
	 * 
	 * @param allColors all colors of the picker
	 */
	void onColorSelected(int position, Integer[] allColors);
}
