/*
 * Lists theme templates in a RecyclerView, each item's TemplateDataModel supplying a title, a
 * thumbnail URL and a size. onBindViewHolder colors the title with one of two gradients chosen by
 * even or odd position. It sizes the thumbnail to half the screen width minus a margin while
 * keeping the template's aspect ratio. It then loads the thumbnail through Glide with rounded
 * corners and attaches a ThemeItemClickListener.
 */
package app.adapters2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import app.slideshow.data.AppState;
import ph.talrolor.photoslideshowwithmusic.R;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateWithAdsDataModel;
import ph.talrolor.photoslideshowwithmusic.model.TemplateDataModel;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Kept by reference, so items the caller adds or clears appear after notify calls.
     */
    public final ArrayList<MasterTemplateWithAdsDataModel> templates;

    public TemplateAdapter(Context context, ArrayList<MasterTemplateWithAdsDataModel> templates) {
        this.context = context;
        this.templates = templates;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Every position reports view type 1, so rows are built as TemplateViewHolder.
        return 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        ArrayList<MasterTemplateWithAdsDataModel> arrayList = this.templates;
        if (arrayList != null) {
            return arrayList.size();
        }
        // A null list counts as empty.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates templates_items as a TemplateViewHolder; any other type gets an
        // item_native_ad row.
        if (viewType != 1) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false));
        }
        return new TemplateViewHolder(LayoutInflater.from(this.context).inflate(R.layout.templates_items, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearGradient linearGradient;
        Context ctx = this.context;
        TemplateViewHolder themeViewHolder;
        View rootView;
        // A holder that is not a TemplateViewHolder fails the cast, and the method returns with
        // that row unbound.
        try {
            themeViewHolder = (TemplateViewHolder) holder;
            rootView = themeViewHolder.card;
        } catch (Exception castError) {
            castError.printStackTrace();
            return;
        }
        ImageView imageView = themeViewHolder.thumbnail;
        TextView textView = themeViewHolder.nameText;
        try {
            rootView.setAnimation(AnimationUtils.loadAnimation(ctx, R.anim.rv_item_view_animation));
            TemplateDataModel thumbDataModel = this.templates.get(position).ml;
            textView.setText(thumbDataModel.getTitle());
            // Even rows get the first color pair and odd rows the second. The gradient runs across
            // the text view's width as measured at bind time, over a height equal to the text
            // size.
            if (position % 2 == 0) {
                linearGradient = new LinearGradient(0.0f, 0.0f, textView.getWidth(), textView.getTextSize(), new int[]{Color.parseColor("#5c47df"), Color.parseColor("#729eff")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            } else {
                linearGradient = new LinearGradient(0.0f, 0.0f, textView.getWidth(), textView.getTextSize(), new int[]{Color.parseColor("#9732a6"), Color.parseColor("#ea6efd")}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
            }
            textView.getPaint().setShader(linearGradient);
            // Width is half the screen minus dpToPxValue(4), and height keeps the template's
            // ratio. With a 1080 screen and a 12 px margin, width is 528, so a 720x1280 template
            // gets 1280*528/720 = 938 px. A template width of zero throws ArithmeticException,
            // which is caught below.
            int currentWidth = AppState.getScreenWidth(ctx) / 2 - AppState.dpToPxValue(4);
            int currentHeight = (thumbDataModel.getHeight().intValue() * currentWidth) / thumbDataModel.getWidth().intValue();
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(currentWidth, currentHeight));
            BaseRequestOptions<?> options = new RequestOptions();
            // Glide rounds the loaded thumbnail's corners by dpToPxValue(8) pixels.
            Transformation[] baseArray = {new RoundedCorners(AppState.dpToPxValue(8))};
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<Bitmap>(baseArray);
            RequestOptions imageRequestOptions = (RequestOptions) options.transform(multiTransformation);
            Glide.with(ctx).load(thumbDataModel.getThumbUrl()).apply(imageRequestOptions).into(imageView);
            themeViewHolder.itemLayout.setOnClickListener(new ThemeItemClickListener(this, themeViewHolder));
        } catch (Exception e) {
            // Any failure while binding is printed and leaves the row partly bound rather than
            // stopping the list.
            e.printStackTrace();
        }
    }
}
