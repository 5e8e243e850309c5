package app.ui;

import android.graphics.Color;

/**
 * Keeps the HSV components and the packed color in step. hue and saturation are stored separately
 * from hsvBuffer.
 */
public final class HsvColor {

	public int color;
	public float hue;
	public float saturation;
	public final float[] hsvBuffer = new float[3];
	public float[] cachedHsv;

	/**
	 * @param hsv one value for each HSV component (hue between 0-360, saturation and value between 0-1)
	 */
	public HsvColor(float hue, float saturation, float[] hsv) {
		setHsv(hue, saturation, hsv);
	}
	/**
	 * Returns the stored hue and saturation together with the given value. The returned array is reused on
	 * every call, so pass it on immediately or copy it.
	 */
	public final float[] getColorWithValue(float value) {
		if (cachedHsv == null)
			cachedHsv = hsvBuffer.clone();
		cachedHsv[0] = hsvBuffer[0];
		cachedHsv[1] = hsvBuffer[1];
		cachedHsv[2] = value;

		return cachedHsv;
	}

	/**
	 * Stores the given components and updates the color.
	 */
	public final void setHsv(float hue, float saturation, float[] hsv) {
		this.hue = hue;
		this.saturation = saturation;
		// The components are copied, so the caller's array is not kept. It must hold at least
		// three values.
		hsvBuffer[0] = hsv[0];
		hsvBuffer[1] = hsv[1];
		hsvBuffer[2] = hsv[2];
		color = Color.HSVToColor(hsvBuffer);
	}
}
