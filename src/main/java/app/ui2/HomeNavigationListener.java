/*
 * Opens the next screen from HomeActivity when openScreen is called, with mode picking the target.
 * Modes 0 to 2 first check the interstitial held in MyApplication.instance.dispatcher.target. If
 * one is present and ready, it is shown with an AdEventListener tagged 2, 3 or 4; otherwise the
 * screen opens at once. Mode 0 opens the image picker, 1 opens ThemesDisplayActivity, 2 opens
 * CreatedActivity, and any other mode opens SettingActivity with no ad check. The direct paths of
 * modes 1 and up finish HomeActivity after starting the new activity. showMessage shows the same
 * permission toast whatever the mode.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ad.callbacks.AdHelper;
import ads.AdEventListener;
import app.ads2.InterstitialAdHolder;
import app.media3.MediaFileHelper;
import permissions.Internal;
import ph.talrolor.photoslideshowwithmusic.MyApplication;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.act.HomeActivity;
import ph.talrolor.photoslideshowwithmusic.act.SettingActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;

public final class HomeNavigationListener extends Internal {
    public final int mode;
    public final HomeActivity activity;

    @Override
    public final void openScreen() {
        switch (mode) {
            case 0: {
                new MediaFileHelper(this.activity);
                // A null target and an ad that is not ready both fall through to opening the
                // picker directly.
                InterstitialAdHolder ad = (InterstitialAdHolder) MyApplication.instance.dispatcher.target;
                if (ad != null) {
                    if (ad.isReady()) {
                        // The tag 2 given to AdEventListener marks this branch; what happens once
                        // the ad is shown is left to that listener, not to this method.
                        AdHelper.getInstance().showInterstitial(this.activity, (InterstitialAdHolder) MyApplication.instance.dispatcher.target, new AdEventListener(this, 2));
                    } else {
                        this.activity.openImagePicker();
                    }
                } else {
                    this.activity.openImagePicker();
                }
                break;
            }
            case 1: {
                new MediaFileHelper(this.activity);
                InterstitialAdHolder ad = (InterstitialAdHolder) MyApplication.instance.dispatcher.target;
                if (ad != null) {
                    if (ad.isReady()) {
                        AdHelper.getInstance().showInterstitial(this.activity, (InterstitialAdHolder) MyApplication.instance.dispatcher.target, new AdEventListener(this, 3));
                    } else {
                        // The direct path finishes HomeActivity after starting the themes screen,
                        // so Home is not left behind it on the back stack.
                        this.activity.startActivity(new Intent(this.activity, ThemesDisplayActivity.class));
                        this.activity.finish();
                    }
                } else {
                    this.activity.startActivity(new Intent(this.activity, ThemesDisplayActivity.class));
                    this.activity.finish();
                }
                break;
            }
            case 2: {
                new MediaFileHelper(this.activity);
                InterstitialAdHolder ad = (InterstitialAdHolder) MyApplication.instance.dispatcher.target;
                if (ad != null) {
                    if (ad.isReady()) {
                        AdHelper.getInstance().showInterstitial(this.activity, (InterstitialAdHolder) MyApplication.instance.dispatcher.target, new AdEventListener(this, 4));
                    } else {
                        this.activity.startActivity(new Intent(this.activity, CreatedActivity.class));
                        this.activity.finish();
                    }
                } else {
                    this.activity.startActivity(new Intent(this.activity, CreatedActivity.class));
                    this.activity.finish();
                }
                break;
            }
            default: {
                // Settings skips the ad lookup entirely and always finishes HomeActivity.
                new MediaFileHelper(this.activity);
                this.activity.startActivity(new Intent(this.activity, SettingActivity.class));
                this.activity.finish();
            }
        }
    }

    public HomeNavigationListener(final HomeActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

	@Override
	public final void showMessage(Context context) {
		   // Every mode shows the same short toast. The string is looked up through the activity,
		   // and the toast is shown with the given context.
		   switch (mode) {
           case 0: {
                Toast.makeText(context, activity.getString(R.string.txt_permission_grant), Toast.LENGTH_SHORT).show();
               break;
           }
           case 1: {
               Toast.makeText(context, activity.getString(R.string.txt_permission_grant), Toast.LENGTH_SHORT).show();
               break;
           }
           case 2: {
               Toast.makeText(context, activity.getString(R.string.txt_permission_grant), Toast.LENGTH_SHORT).show();
               break;
           }
           default: {
               Toast.makeText(context, activity.getString(R.string.txt_permission_grant), Toast.LENGTH_SHORT).show();
           }
       }
	}
}
