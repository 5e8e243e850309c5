package hc;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker page's view calls, which a hosting activity passes on to its FrameSource fragment.
 */
public interface SlideListController {
    void showLoading(boolean loading);

    void showFetchCompleted(List images, List folders);

    void showEmpty();

    void showError(Throwable throwable);

    void finishPickImages(ArrayList images);

    void showCapturedImage();
}
