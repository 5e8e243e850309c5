package ph.talrolor.photoslideshowwithmusic.imagepicker.features;

import android.os.Parcel;

import java.io.File;
import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * How the gallery picker is set up: single or multiple choice, at most limit images, albums first
 * (folderMode), the titles shown for the album list and the image grid, which media to list, and
 * the images that come in already selected.
 */
public class ImagePickerConfig extends BaseConfig {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;

    public int mode = MODE_MULTIPLE;
    public int limit = Integer.MAX_VALUE;
    public boolean showCamera = true;
    public boolean folderMode;
    public String folderTitle;
    public String imageTitle;
    public boolean includeVideo;
    public boolean onlyVideo;
    public boolean includeAnimation;
    public boolean returnAfterCapture = true;
    public ArrayList<Image> selectedImages = new ArrayList<>();
    public ArrayList<File> excludedImages = new ArrayList<>();

    public ImagePickerConfig() {
    }

    public ImagePickerConfig(Parcel parcel) {
        super(parcel);
        mode = parcel.readInt();
        limit = parcel.readInt();
        showCamera = parcel.readByte() != 0;
        folderMode = parcel.readByte() != 0;
        folderTitle = parcel.readString();
        imageTitle = parcel.readString();
        includeVideo = parcel.readByte() != 0;
        onlyVideo = parcel.readByte() != 0;
        includeAnimation = parcel.readByte() != 0;
        returnAfterCapture = parcel.readByte() != 0;
        selectedImages = parcel.createTypedArrayList(Image.CREATOR);
        excludedImages = new ArrayList<>();
        for (String path : parcel.createStringArrayList()) {
            excludedImages.add(new File(path));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mode);
        dest.writeInt(limit);
        dest.writeByte((byte) (showCamera ? 1 : 0));
        dest.writeByte((byte) (folderMode ? 1 : 0));
        dest.writeString(folderTitle);
        dest.writeString(imageTitle);
        dest.writeByte((byte) (includeVideo ? 1 : 0));
        dest.writeByte((byte) (onlyVideo ? 1 : 0));
        dest.writeByte((byte) (includeAnimation ? 1 : 0));
        dest.writeByte((byte) (returnAfterCapture ? 1 : 0));
        dest.writeTypedList(selectedImages == null ? new ArrayList<Image>() : selectedImages);
        ArrayList<String> excluded = new ArrayList<>();
        if (excludedImages != null) {
            for (File file : excludedImages) {
                excluded.add(file.getPath());
            }
        }
        dest.writeStringList(excluded);
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel source) {
            return new ImagePickerConfig(source);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
