/*
 * Single click listener whose kind selects how owner and target are cast and used, so each kind
 * must be paired with the matching types or the cast throws ClassCastException. Kind 0 reports the
 * picker's colors to a ColorSelectedListener, and kinds 1 and 2 store a consent status and save
 * it. Kinds 3 and up clear the owner's dialog field and forward the click.
 */
package app.ui.colorpicker;

import android.content.DialogInterface;

import com.vungle.warren.model.i_2;

import app.adview.DialogHolder;
import app.adview.DialogHost;
import app.presenter.AudioTranscodeConfig;
import app.presenter.ConsentPresenter;
import app.ui.CategoryAdapter;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final Object owner;
	public final Object target;
	public final int    kind;

	public DialogClickListener(Object owner, Object target, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface di, int i) {
		final int k = this.kind;
		String str = "opted_in";
		final Object o = this.target;
		final Object owner = this.owner;
		switch (k) {
		case 0:
			ColorPickerDialog dialog = (ColorPickerDialog)owner;
			ColorSelectedListener listener = (ColorSelectedListener)o;
			CategoryAdapter picker = dialog.picker;
			int selectedColor = picker.getSelectedColor();
			Integer[] allColors = picker.getAllColors();
			listener.onColorSelected(selectedColor, allColors);
			return;
		case 1:
			// BUTTON_NEGATIVE (-2) gives opted_out, BUTTON_POSITIVE (-1) keeps opted_in, and any
			// other value gives opted_out_by_timeout.
			if(i == -2) {
				str = "opted_out";
			}
			else if(i != -1) {
				str = "opted_out_by_timeout";
			}

			i_2 consentRecord = (i_2)o;
			consentRecord.d(str, "consent_status");
			long nowMillis = System.currentTimeMillis();
			// The timestamp is in whole seconds: integer division drops the remainder, so 5999 ms
			// gives 5.
			consentRecord.d(nowMillis / 1000L, "timestamp");
			consentRecord.d("vungle_modal", "consent_source");
			ConsentPresenter presenter = (ConsentPresenter)owner;
			presenter.repository.save(consentRecord, null, true);
			presenter.start();
			return;
		case 2:
			// Same status rules as kind 1, applied to an AudioTranscodeConfig owner.
			if(i == -2) {
				str = "opted_out";
			}
			else if(i != -1) {
				str = "opted_out_by_timeout";
			}

			i_2 configRecord = (i_2)o;
			configRecord.d(str, "consent_status");
			long currentMillis = System.currentTimeMillis();
			configRecord.d(currentMillis / 1000L, "timestamp");
			configRecord.d("vungle_modal", "consent_source");
			AudioTranscodeConfig config = (AudioTranscodeConfig)owner;
			config.repository.save(configRecord, null, true);
			config.start();
			return;
		case 3:
			DialogHost host = (DialogHost)owner;
			// The dialog field is cleared before forwarding, and a null wrapped listener simply
			// ends the click.
			host.dialog = null;
			DialogInterface.OnClickListener hostListener = (DialogInterface.OnClickListener)o;
			if(hostListener != null) {
				hostListener.onClick(di, i);
				return;
			}

			return;
		default:
			DialogHolder holder = (DialogHolder)owner;
			holder.dialog = null;
			DialogInterface.OnClickListener holderListener = (DialogInterface.OnClickListener)o;
			if(holderListener != null) {
				holderListener.onClick(di, i);
			}
		}
	}
}
