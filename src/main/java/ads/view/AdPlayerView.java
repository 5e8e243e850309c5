package ads.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import ads.link.LinkCallback;
import ads.presenter.AdPresenter;

/**
 * The player side of a video ad (SDK internals): its screen, its MediaPlayer and its presenter.
 */
public class AdPlayerView {
    public final String tag = "AdPlayerView";
    public AdPresenter presenter;
    public AdViewHolder adView;
    public MediaPlayer mediaPlayer;
    public boolean muted;
    // Whether a tap on the video counts as a call to action.
    public boolean ctaEnabled;

    /**
     * Opens the deep link, or else the web address, outside the app.
     */
    public void open(String deepLink, String url, LinkCallback callback, Object openCallback) {
        String target = deepLink != null ? deepLink : url;
        if (adView == null || target == null) {
            return;
        }
        try {
            adView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Log.w(tag, "Cannot open " + target, e);
            if (deepLink != null && url != null) {
                try {
                    adView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e2) {
                    Log.w(tag, "Cannot open " + url, e2);
                }
            }
        }
    }
}
