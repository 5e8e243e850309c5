package ph.talrolor.photoslideshowwithmusic.imagepicker.features.common;

import android.os.Parcel;
import android.os.Parcelable;

import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerSavePath;

/**
 * What every picker configuration has: where camera shots go and how the result is returned
 * (returnMode 0: back to the caller; 1: the picker goes on to the next screen itself).
 */
public class BaseConfig implements Parcelable {
    public ImagePickerSavePath savePath = ImagePickerSavePath.DEFAULT;
    public int returnMode;

    public BaseConfig() {
    }

    public BaseConfig(Parcel parcel) {
        this.savePath = parcel.readParcelable(ImagePickerSavePath.class.getClassLoader());
        this.returnMode = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(savePath, flags);
        dest.writeInt(returnMode);
    }

    public static final Creator<BaseConfig> CREATOR = new Creator<BaseConfig>() {
        @Override
        public BaseConfig createFromParcel(Parcel source) {
            return new BaseConfig(source);
        }

        @Override
        public BaseConfig[] newArray(int size) {
            return new BaseConfig[size];
        }
    };
}
