package ph.talrolor.photoslideshowwithmusic.imgmaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The slideshow preview surface: the GL preview engine renders the slides into its SurfaceTexture
 * (SlideMakerActivity hands it to the engine with a SlideBatch surface listener). Its size comes
 * from the ratio container that holds it.
 */
public class IEPreviewView extends TextureView {

    public IEPreviewView(Context context) {
        super(context);
    }

    public IEPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IEPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
