/*
 * Handles two sliders in ImageEditActivity, chosen by mode. In the default mode, each drag by the
 * user sets the drawing view's stroke width at once. In mode 0 nothing happens while dragging. On
 * release, the slider value becomes an amount, and a color matrix is built for the effect chosen
 * by selectedTab: 0 scales colors about mid-gray, 1 rotates hue and 2 sets saturation.
 * editedBitmap is then drawn through that filter into a new originalBitmap, which is shown in
 * imageView.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.widget.SeekBar;

import imaging.BitmapUtil;
import ph.talrolor.photoslideshowwithmusic.act.ImageEditActivity;

// SeekBar listener shared between filter and stroke sliders
public final class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final ImageEditActivity activity;

    public FilterSeekBarListener(final ImageEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        switch (mode) {
            case 0: {
                break;
            }
            default: {
                // fromUser filters out programmatic setProgress calls, so only drags by the user
                // change the stroke.
                if (fromUser) {
                    ImageEditActivity.drawingView.setStroke(progress);
                }
                break;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(final SeekBar sb) {
        switch (mode) {
            case 0: {
                // (256 / 2) is the integer 128, but the progress is cast to float first, so the
                // division keeps fractions: progress 64 gives 0.5, 128 gives 1.0 and 255 gives
                // about 1.99.
                activity.strokeWidth = (float) activity.opacitySeekBar.getProgress() / (256 / 2);

                ColorMatrix mat = null;
                // matrix starts empty and mat starts null. Tabs 0 and 1 fill matrix, and tabs 0
                // and 2 fill mat.
                float[] matrix = {};
                if (activity.selectedTab == 0) {

                    // With strokeWidth 1, scale is 2 and translate is -127.5, so a channel value
                    // of 127.5 stays 127.5. A value of 200 becomes 272.5, which is clamped to 255,
                    // and 50 becomes -27.5, which is clamped to 0. With strokeWidth 0 every pixel
                    // is left unchanged.
                    float scale = (1.f + activity.strokeWidth);
                    float translate = (-.5f * scale + .5f) * 255.f;
                    matrix = new float[]{
                            scale, 0, 0, 0, translate,
                            0, scale, 0, 0, translate,
                            0, 0, scale, 0, translate,
                            0, 0, 0, 1, 0};
                    mat = new ColorMatrix();
                    mat.set(matrix);

                } else if (activity.selectedTab == 1) {

                    // hue rotation by the slider value
                    float value = activity.strokeWidth;
                    // The slider amount is used as the angle in radians. At 0, cos is 1 and sin is
                    // 0, so the matrix reduces to the identity. The 0.213, 0.715 and 0.072 factors
                    // are the luminance weights used in the standard hue-rotation matrix.
                    float cos = (float) Math.cos(value);
                    float sin = (float) Math.sin(value);
                    float greenShift = cos * -0.715F + 0.715F;
                    float blueShift = -0.072F * cos + 0.072F;
                    float redShift = -0.213F * cos + 0.213F;

                    matrix = new float[]
                            {
                                    sin * -0.213F + (0.787F * cos + 0.213F),
                                    -0.715F * sin + greenShift,
                                    sin * 0.928F + blueShift,
                                    0, 0,
                                    0.143F * sin + redShift,
                                    0.14F * sin + (0.28500003F * cos + 0.715F),
                                    -0.283F * sin + blueShift,
                                    0, 0,
                                    -0.787F * sin + redShift,
                                    0.715F * sin + greenShift,
                                    sin * 0.072F + (cos * 0.928F + 0.072F),
                                    0, 0,
                                    0, 0, 0, 1f, 0, 0, 0, 0, 0, 1f
                            };


                } else if (activity.selectedTab == 2) {
                    // setSaturation treats 0 as grayscale and 1 as unchanged, so progress 128
                    // (amount 1.0) leaves the image as it is and higher values boost saturation.
                    mat = new ColorMatrix();
                    mat.setSaturation(activity.strokeWidth);
                }

                // Each release starts again from activity.editedBitmap, not from the
                // originalBitmap produced by the last release, so the filter is applied to that
                // source rather than on top of the previous result.
                activity.cropBitmap = BitmapUtil.getBitmap(activity.editedBitmap);

                int image_w = activity.cropBitmap.getWidth();
                int image_h = activity.cropBitmap.getHeight();

                // A fresh bitmap of the same width, height and config receives the filtered draw.
                // The canvas and paint are kept on the activity.
                activity.originalBitmap = Bitmap.createBitmap(image_w, image_h, activity.cropBitmap.getConfig());

                activity.drawCanvas = new Canvas(activity.originalBitmap);

                activity.drawPaint = new Paint();
                // Tab 2 has only mat, so it is wrapped directly; tabs 0 and 1 pass the raw float
                // array instead.
                if (activity.selectedTab == 2) {
                    activity.drawPaint.setColorFilter(new ColorMatrixColorFilter(mat));
                } else {
                    activity.drawPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
                }

                // An identity Matrix draws the source at its own size and position, so only the
                // color filter changes the pixels.
                activity.drawCanvas.drawBitmap(activity.cropBitmap, new Matrix(), activity.drawPaint);
                activity.imageView.setImageBitmap(activity.originalBitmap);

                System.gc();
                break;
            }
            default: {

                break;
            }
        }
    }
}
