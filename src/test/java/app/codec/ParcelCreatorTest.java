package app.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.talrolor.photoslideshowwithmusic.imagepicker.features.ImagePickerConfig;
import ph.talrolor.photoslideshowwithmusic.imagepicker.model.Image;

/**
 * The picker's config travels to the picker screen in a Parcel: the creator kind 19 must rebuild it
 * with the folder mode, the limit, the title and the images already picked; an unknown kind
 * rebuilds an Image.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    @Test
    public void pickerConfigSurvivesTheParcel() {
        ImagePickerConfig config = new ImagePickerConfig();
        config.folderMode = true;
        config.limit = 100;
        config.folderTitle = "Albums";
        config.selectedImages.add(new Image("a.jpg", "/sdcard/DCIM/a.jpg", 7));
        Parcel parcel = Parcel.obtain();
        config.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        ImagePickerConfig copy = (ImagePickerConfig) new ParcelCreator(19).createFromParcel(parcel);

        assertTrue(copy.folderMode);
        assertEquals(100, copy.limit);
        assertEquals("Albums", copy.folderTitle);
        assertEquals(1, copy.selectedImages.size());
        assertEquals("/sdcard/DCIM/a.jpg", copy.selectedImages.get(0).path);
        assertTrue(new ParcelCreator(99).newArray(1) instanceof Image[]);
    }
}
