package app.adview;

/** The other ad view that shows a dialog; same bookkeeping as DialogHolder. */
public final class DialogHost extends DialogHolder {
}
