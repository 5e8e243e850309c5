/*
 * Handles a tap on one language row. It stores the row's code on the activity, shows the confirm
 * icon, marks only the tapped item as selected, and redraws the list.
 */
package app.language;

import android.view.View;

import com.talroza.apero.languageopen.LanguageFirstOpenActivity;

public final class LanguageItemClickListener implements View.OnClickListener {

    public final LanguageAdapter adapter;
    public final LanguageItem language;
    public final int position;

    public LanguageItemClickListener(LanguageAdapter adapter, LanguageItem language, int position) {
        this.adapter = adapter;
        this.language = language;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String languageCode = language.code;
        // The adapter's listener is cast to the activity, so any other listener type throws
        // ClassCastException here.
        LanguageFirstOpenActivity firstOpenActivity = (LanguageFirstOpenActivity) adapter.listener;
        if (LanguageConstants.showBanner) {
            firstOpenActivity.binding.ivConfirm.setVisibility(View.VISIBLE);
        }
        firstOpenActivity.selectedLanguageCode = languageCode;

        for (int i = 0; i < adapter.languages.size(); i++) {
            // Every item is rewritten, which clears the previous selection without tracking where
            // it was.
            adapter.languages.get(i).selected = (i == position);
        }
        adapter.notifyDataSetChanged();
    }
}
