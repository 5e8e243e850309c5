package ads.view;

/**
 * Receives the taps on a video ad's buttons (ClickHandler 4 reads which button it was).
 */
public interface AdClickListener {
}
