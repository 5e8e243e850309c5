/*
 * Opens the theme player for the tapped template and then closes the theme list screen.
 */
package app.adapters2;

import android.content.Intent;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.ThemePlayerViewActivity;
import ph.talrolor.photoslideshowwithmusic.act.ThemesDisplayActivity;
import ph.talrolor.photoslideshowwithmusic.model.MasterTemplateWithAdsDataModel;
import app.slideshow.data.AppState;

public final class ThemeItemClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public final TemplateViewHolder holder;

    @Override
    public final void onClick(View view) {
        TemplateAdapter adapter = this.adapter;
        // The Intent carries no extras. The chosen template reaches the player only through the
        // static AppState.selectedTemplate, which is set below before startActivity.
        Intent i = new Intent(ThemesDisplayActivity.instance, ThemePlayerViewActivity.class);
        i.addFlags(67108864);
        // The position is read from the holder at click time and indexes the adapter's templates
        // list.
        MasterTemplateWithAdsDataModel model = (MasterTemplateWithAdsDataModel) adapter.templates.get(holder.getAbsoluteAdapterPosition());
        AppState.selectedTemplate = model.ml;
        ((ThemesDisplayActivity) ThemesDisplayActivity.instance).startActivity(i);
        ((ThemesDisplayActivity) ThemesDisplayActivity.instance).finish();
    }

    public ThemeItemClickListener(TemplateAdapter adapter, TemplateViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
