package ph.talrolor.photoslideshowwithmusic.imagepicker.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

/**
 * The picker's bottom message bar with one action (e.g. "permission needed" / "settings"). It
 * starts off-screen below its place; show() slides it in, the action slides it out and then runs
 * the listener.
 */
public class SnackBarView extends RelativeLayout {
    public static final FastOutLinearInInterpolator interpolator = new FastOutLinearInInterpolator();
    private static final long ANIM_DURATION = 200L;

    private final TextView caption;
    private final Button action;

    public SnackBarView(Context context) {
        this(context, null);
    }

    public SnackBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnackBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setBackgroundColor(0xFF323232);
        setPadding(padding, padding / 2, padding / 2, padding / 2);

        action = new Button(context);
        action.setId(generateViewId());
        action.setTextColor(0xFF80CBC4);
        action.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams actionParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionParams.addRule(ALIGN_PARENT_END);
        actionParams.addRule(CENTER_VERTICAL);
        addView(action, actionParams);

        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams captionParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        captionParams.addRule(START_OF, action.getId());
        captionParams.addRule(CENTER_VERTICAL);
        addView(caption, captionParams);

        // Hidden below its place until show() is called.
        setAlpha(0.5f);
        post(() -> {
            if (getAlpha() < 1f) {
                setTranslationY(getHeight());
            }
        });
    }

    public void show(CharSequence text, CharSequence actionText, OnClickListener onClickListener) {
        caption.setText(text);
        action.setText(actionText);
        action.setOnClickListener(v -> hide(() -> {
            if (onClickListener != null) {
                onClickListener.onClick(v);
            }
        }));
        ViewCompat.animate(this).translationY(0f).setDuration(ANIM_DURATION).setInterpolator(interpolator).alpha(1f);
    }

    public void hide(Runnable endAction) {
        ViewCompat.animate(this).translationY(getHeight()).setDuration(ANIM_DURATION).alpha(0.5f).withEndAction(endAction);
    }
}
