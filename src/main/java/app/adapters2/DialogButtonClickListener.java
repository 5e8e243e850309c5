/*
 * Handles the buttons of a confirmation dialog for one saved video. Index 0 dismisses the dialog
 * and deletes the item that the dispatcher's row points at; any other index only dismisses the
 * dialog.
 */
package app.adapters2;

import android.app.Dialog;
import android.view.View;

import ph.talrolor.photoslideshowwithmusic.act.CreatedActivity;
import ph.talrolor.photoslideshowwithmusic.model.StatusListModel;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonIndex;
    public final ClickDispatcher holder;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0:
                dialog.dismiss();
                ClickDispatcher dispatcher = holder;
                // The dispatcher's holder field must hold a StatusViewHolder. Its adapter position
                // at click time picks the StatusListModel, and CreatedActivity.deleteTheme
                // receives that model together with the same position.
                StatusViewHolder viewHolder = (StatusViewHolder)dispatcher.holder;
                int pos = ((StatusViewHolder) dispatcher.holder).getAbsoluteAdapterPosition();
                StatusListModel model = (StatusListModel) viewHolder.adapter.items.get(pos);
                ((CreatedActivity) CreatedActivity.instance).deleteTheme(model, pos);
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
    public DialogButtonClickListener(ClickDispatcher holder, Dialog dialog, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.holder = holder;
        this.dialog = dialog;
    }
}
