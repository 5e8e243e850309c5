package app.adview;

import android.app.Dialog;

/** Keeps the dialog an ad view shows, until one of its buttons is pressed. */
public class DialogHolder {
    public Dialog dialog;
}
