/*
 * LiveData observer that one class reuses for two screens, chosen by type. Type 0 puts a received
 * string into a MessageActivity's message view and hides its progress bar. Any other type shows a
 * received native ad in a LanguageActivity, or hides its banner container when the value is null.
 */
package observer;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.ads.control.activity.MessageActivity;

import ads.AdManager;

import app.ads2.NativeAdHolder;

import ph.talrolor.photoslideshowwithmusic.act.LanguageActivity;

public final class ObserverAdapter implements Observer {
    public final AppCompatActivity owner;
    public final int type;

    @Override
    public final void onChanged(Object o) {
        switch (this.type) {
            case 0: {
                // The owner passed with type 0 must be a MessageActivity, or this cast fails.
                MessageActivity $this_apply = (MessageActivity) this.owner;
                String string = (String) o;
                ((TextView) $this_apply.binding.messageView).setText(string);
                ((ProgressBar) $this_apply.binding.progressView).setVisibility(8);
                return;
            }
            default: {
                LanguageActivity activity = (LanguageActivity) this.owner;
                NativeAdHolder holder = (NativeAdHolder) o;
                // A null holder hides the banner slot instead of showing an empty one.
                if (holder != null) {
                    AdManager.getInstance().showNativeAd(activity, holder, activity.bannerContainer, activity.shimmerLayout);
                } else {
                    activity.bannerContainer.setVisibility(8);
                }
                return;
            }
        }
    }

    /**
     * type picks the branch in onChanged and must match the owner's class.
     */
    public ObserverAdapter(AppCompatActivity appCompatActivity, int type) {
        this.type = type;
        this.owner = appCompatActivity;
    }
}
