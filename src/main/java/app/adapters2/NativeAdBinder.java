package app.adapters2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.VideoItem;

/**
 * The list of created videos (CreatedActivity): one item_created_video row (VideoItemHolder) per
 * video, its thumbnail loaded through Glide. The list is kept in the static videoItems, which the
 * rows' click listeners read. bind() fills a native ad view with an ad's assets.
 */
public final class NativeAdBinder extends RecyclerView.Adapter {
    public static ArrayList videoItems = new ArrayList();
    public final Context context;

    public NativeAdBinder(Context context, ArrayList items) {
        this.context = context;
        videoItems = items;
    }

    @Override
    public int getItemCount() {
        return videoItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoItemHolder(this, LayoutInflater.from(context).inflate(R.layout.item_created_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoItem item = (VideoItem) videoItems.get(position);
        Glide.with(context).load(item.getUri()).into(((VideoItemHolder) viewHolder).thumbnail);
    }

    /**
     * Registers the ad view's asset views (the native-ad layout's ad_* ids), shows the ad's texts,
     * icon and media, and hands the ad to the view.
     */
    public static void bind(NativeAdBinder binder, NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        View icon = adView.getIconView();
        if (icon instanceof ImageView && nativeAd.getIcon() != null) {
            ((ImageView) icon).setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        } else if (icon != null) {
            icon.setVisibility(View.GONE);
        }
        adView.setNativeAd(nativeAd);
    }

    private static void setText(View view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        if (view instanceof Button) {
            ((Button) view).setText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
