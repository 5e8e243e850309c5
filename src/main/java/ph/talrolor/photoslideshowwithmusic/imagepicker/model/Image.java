package ph.talrolor.photoslideshowwithmusic.imagepicker.model;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import java.io.File;

/**
 * A picked or listed photo: its MediaStore id (0 for a file that is not in MediaStore), display
 * name and file path. Two images are the same image when their paths are equal.
 */
public class Image implements Parcelable {
    public long id;
    public String name;
    public String path;

    public Image(String name, String path, long id) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public Image(String name, String path) {
        this(name, path, 0L);
    }

    public Image(Parcel parcel) {
        this.id = parcel.readLong();
        this.name = parcel.readString();
        this.path = parcel.readString();
    }

    /**
     * The MediaStore content Uri when the image has an id, else a file Uri of its path.
     */
    public Uri getUri() {
        if (id != 0L) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
        return Uri.fromFile(new File(path));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Image)) {
            return false;
        }
        String otherPath = ((Image) other).path;
        return path == null ? otherPath == null : path.equalsIgnoreCase(otherPath);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
