package ads.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen of a video ad (SDK internals): buttonTypes maps each button to its kind (1 close,
 * 2 call to action, 3 mute, 4 privacy, 5 the video itself); clicks go to clickListener.
 */
public class AdViewHolder extends FrameLayout {
    public AdClickListener clickListener;
    public final Map<View, Integer> buttonTypes = new HashMap<>();

    public AdViewHolder(Context context) {
        super(context);
    }

    /**
     * Shows the mute button as on or off.
     */
    public void setMuted(boolean muted) {
        for (Map.Entry<View, Integer> entry : buttonTypes.entrySet()) {
            if (entry.getValue() == 3) {
                entry.getKey().setSelected(muted);
            }
        }
    }
}
