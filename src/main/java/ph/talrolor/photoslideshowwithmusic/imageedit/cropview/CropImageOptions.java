package ph.talrolor.photoslideshowwithmusic.imageedit.cropview;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import crop.CropGuidelines;

/**
 * How CropImageActivity crops: when the guidelines show, and how the result is written.
 */
public class CropImageOptions implements Parcelable {
    public CropGuidelines guidelines;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;

    public CropImageOptions() {
    }

    public CropImageOptions(Parcel parcel) {
        int guidelinesOrdinal = parcel.readInt();
        guidelines = guidelinesOrdinal < 0 ? null : CropGuidelines.values()[guidelinesOrdinal];
        outputCompressFormat = Bitmap.CompressFormat.valueOf(parcel.readString());
        outputCompressQuality = parcel.readInt();
    }

    /**
     * Fills what was left unset and keeps the values in range.
     */
    public void applyDefaults() {
        if (guidelines == null) {
            guidelines = CropGuidelines.ON_TOUCH;
        }
        if (outputCompressFormat == null) {
            outputCompressFormat = Bitmap.CompressFormat.JPEG;
        }
        outputCompressQuality = Math.max(0, Math.min(100, outputCompressQuality));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines == null ? -1 : guidelines.ordinal());
        dest.writeString((outputCompressFormat == null ? Bitmap.CompressFormat.JPEG : outputCompressFormat).name());
        dest.writeInt(outputCompressQuality);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel source) {
            return new CropImageOptions(source);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
