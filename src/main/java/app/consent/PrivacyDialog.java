package app.consent;

/**
 * The consent dialog; its privacy-policy link (ClickHandler 1) asks callback to show the policy.
 */
public class PrivacyDialog {
    public Callback callback;

    public interface Callback {
        void showPrivacyActivity();
    }
}
