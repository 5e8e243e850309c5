package ph.talrolor.photoslideshowwithmusic.imageedit.cropview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import crop.CropResult;

/**
 * Entry points of the cropper: the extras CropImageActivity reads and returns, its request and
 * error codes, and its result.
 */
public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE";
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_SOURCE_LIST = "CROP_IMAGE_EXTRA_SOURCE_LIST";
    public static final String CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    /**
     * The intent that opens CropImageActivity on one image or on a list of images (the first is
     * cropped); start it for CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public static Intent getActivityIntent(Context context, Uri source, ArrayList<Uri> sources, CropImageOptions options) {
        options.applyDefaults();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CROP_IMAGE_EXTRA_SOURCE_LIST, sources);
        bundle.putParcelable(CROP_IMAGE_EXTRA_SOURCE, source);
        bundle.putParcelable(CROP_IMAGE_EXTRA_OPTIONS, options);
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle);
        return intent;
    }

    /**
     * What CropImageActivity returns under CROP_IMAGE_EXTRA_RESULT.
     */
    public static class ActivityResult extends CropResult implements Parcelable {

        public ActivityResult(Uri originalUri, Uri uri, Exception error) {
            super(originalUri, uri, error);
        }

        public ActivityResult(Parcel parcel) {
            super(parcel.readParcelable(Uri.class.getClassLoader()),
                    parcel.readParcelable(Uri.class.getClassLoader()),
                    (Exception) parcel.readSerializable());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(originalUri, flags);
            dest.writeParcelable(uri, flags);
            dest.writeSerializable(error);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel source) {
                return new ActivityResult(source);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
