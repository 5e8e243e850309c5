/*
 * Ad listener that, when loading fails, wraps itself in a new HolderAdLoadListener and registers
 * that as the native-ad callback on the kept builder. The binder, container and layout stored here
 * travel with that callback because it receives this listener.
 */
package app.adapters2;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener
{
    public final NativeAdBinder holder;
    public final AdLoader.Builder adLoaderBuilder;
    public final ViewGroup container;
    public final RelativeLayout adLayout;

    public AdLoadListener(NativeAdBinder nativeAdAdapter, AdLoader.Builder builder, ViewGroup container, RelativeLayout layout)
    {
        this.holder = nativeAdAdapter;
        this.adLoaderBuilder = builder;
        this.container = container;
        this.adLayout = layout;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        HolderAdLoadListener listener = new HolderAdLoadListener(this);
        this.adLoaderBuilder.forNativeAd(listener);
    }
}
