/*
 * Rebuilds parcelled media metadata, stream keys, image-editing and image-picker values from an
 * Android Parcel, with one creator class serving every type. The int chosen at construction
 * selects both the object that createFromParcel builds and the element type that newArray
 * allocates, so an instance stands for a single parcelable type for its whole life. Most kinds
 * hand the parcel to that type's own parcel constructor, and a few read the fields here instead.
 * The two switches share one numbering, and any kind outside 0 to 22, negative ones included,
 * falls to the image default in both.
 */
package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.common.collect.ImmutableList;
import com.vungle.warren.ui.state.BundleOptionsState;

import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImage;
import ph.talrolor.photoslideshowwithmusic.imageedit.cropview.CropImageOptions;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerSavePath;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.cameraonly.CameraOnlyConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.features.common.BaseConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which parcelable type this creator builds.
    public final int kind;

    /**
     * kind is stored unchecked, so any int is accepted and an out-of-range value silently maps to
     * the default type.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                return new GeobFrame(parcel);
            case 1:
                return new InternalFrame(parcel);
            case 2:
                return new MlltFrame(parcel);
            case 3:
                return new PrivFrame(parcel);
            case 4:
                // Reads must follow the order the frame was written in: id, then description, then
                // the value array. getClass throws NullPointerException for a null id before the
                // description is read.
                String frameId = parcel.readString();
                frameId.getClass();
                String description = parcel.readString();
                // A null value array also stops here with NullPointerException, so
                // ImmutableList.copyOf only receives a non-null array. The description alone may
                // stay null.
                String[] values = parcel.createStringArray();
                values.getClass();
                return new TextInformationFrame(frameId, description, ImmutableList.copyOf(values));
            case 5:
                return new UrlLinkFrame(parcel);
            case 6:
                return new MdtaMetadataEntry(parcel);
            case 7:
                return new MotionPhotoMetadata(parcel);
            case 8:
                return new SmtaMetadataEntry(parcel);
            case 9:
                return new PrivateCommand(parcel);
            case 10:
                return new SpliceInsertCommand(parcel);
            case 11:
                // No fields are read for this kind, and the parcel position is left where it was.
                return new SpliceNullCommand();
            case 12:
                return new SpliceScheduleCommand(parcel);
            case 13:
                // Java evaluates arguments left to right, so the first long in the parcel becomes
                // the first constructor argument and the second long becomes the second.
                return new TimeSignalCommand(parcel.readLong(), parcel.readLong());
            case 14:
                return new VorbisComment(parcel);
            case 15:
                return new StreamKey(parcel);
            case 16:
                return new BundleOptionsState(parcel);
            case 17:
                return new CropImage.ActivityResult(parcel);
            case 18:
                return new CropImageOptions(parcel);
            case 19:
                return new ImagePickerConfig(parcel);
            case 20:
                return new ImagePickerSavePath(parcel);
            case 21:
                return new CameraOnlyConfig(parcel);
            case 22:
                return new BaseConfig(parcel);
            // Reached for every kind other than 0 to 22, for example 23 or -1.
            default:
                return new Image(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must keep the same kind-to-type mapping as createFromParcel, so that an array allocated
        // for a kind can hold what createFromParcel returns for that kind. size goes straight to
        // the allocation, so a negative size throws NegativeArraySizeException.
        switch (this.kind) {
            case 0:
                return new GeobFrame[size];
            case 1:
                return new InternalFrame[size];
            case 2:
                return new MlltFrame[size];
            case 3:
                return new PrivFrame[size];
            case 4:
                return new TextInformationFrame[size];
            case 5:
                return new UrlLinkFrame[size];
            case 6:
                return new MdtaMetadataEntry[size];
            case 7:
                return new MotionPhotoMetadata[size];
            case 8:
                return new SmtaMetadataEntry[size];
            case 9:
                return new PrivateCommand[size];
            case 10:
                return new SpliceInsertCommand[size];
            case 11:
                return new SpliceNullCommand[size];
            case 12:
                return new SpliceScheduleCommand[size];
            case 13:
                return new TimeSignalCommand[size];
            case 14:
                return new VorbisComment[size];
            case 15:
                return new StreamKey[size];
            case 16:
                return new BundleOptionsState[size];
            case 17:
                return new CropImage.ActivityResult[size];
            case 18:
                return new CropImageOptions[size];
            case 19:
                return new ImagePickerConfig[size];
            case 20:
                return new ImagePickerSavePath[size];
            case 21:
                return new CameraOnlyConfig[size];
            case 22:
                return new BaseConfig[size];
            // Mirrors the default branch of createFromParcel.
            default:
                return new Image[size];
        }
    }
}
