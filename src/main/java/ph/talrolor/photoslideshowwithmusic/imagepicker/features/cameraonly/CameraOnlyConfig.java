package ph.talrolor.photoslideshowwithmusic.imagepicker.features.cameraonly;

import android.os.Parcel;

import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig;

/**
 * Configuration of the picker when it only takes a photo with the camera.
 */
public class CameraOnlyConfig extends BaseConfig {

    public CameraOnlyConfig() {
    }

    public CameraOnlyConfig(Parcel parcel) {
        super(parcel);
    }

    public static final Creator<CameraOnlyConfig> CREATOR = new Creator<CameraOnlyConfig>() {
        @Override
        public CameraOnlyConfig createFromParcel(Parcel source) {
            return new CameraOnlyConfig(source);
        }

        @Override
        public CameraOnlyConfig[] newArray(int size) {
            return new CameraOnlyConfig[size];
        }
    };
}
