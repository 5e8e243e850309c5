package ph.talrolor.photoslideshowwithmusic.imagepicker.features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where camera shots are saved: a folder name under the pictures folder, or a full path.
 */
public class ImagePickerSavePath implements Parcelable {
    public static final ImagePickerSavePath DEFAULT = new ImagePickerSavePath("Camera", false);

    public final String path;
    public final boolean isFullPath;

    public ImagePickerSavePath(String path, boolean isFullPath) {
        this.path = path;
        this.isFullPath = isFullPath;
    }

    public ImagePickerSavePath(Parcel parcel) {
        this.path = parcel.readString();
        this.isFullPath = parcel.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeByte((byte) (isFullPath ? 1 : 0));
    }

    public static final Creator<ImagePickerSavePath> CREATOR = new Creator<ImagePickerSavePath>() {
        @Override
        public ImagePickerSavePath createFromParcel(Parcel source) {
            return new ImagePickerSavePath(source);
        }

        @Override
        public ImagePickerSavePath[] newArray(int size) {
            return new ImagePickerSavePath[size];
        }
    };
}
