/*
 * Holds the eight views of the language screen's layout in final fields, set once by the
 * constructor from views that a subclass has already found in the inflated layout. Beyond storing
 * them, it adds nothing to NoVariableBinding.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_language_first_open, as data binding names them.
 */
public abstract class ActivityLanguageFirstOpenBinding extends NoVariableBinding {
    public final FrameLayout adContainer;
    /**
     * The subclass fills this from slot 0 of its mapped views, which is the layout's root view
     * itself.
     */
    public final LinearLayout container;
    public final RelativeLayout headerView;
    public final ImageView ivConfirm;
    public final ImageView ivSecondary;
    public final FrameLayout nativeAdContainer;
    public final RecyclerView rvLanguages;
    public final TextView tvTitle;

    /**
     * The root and binding component go to NoVariableBinding first. The views then arrive in this
     * parameter order, not in the subclass's slot order.
     */
    protected ActivityLanguageFirstOpenBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout adContainer, LinearLayout container, RelativeLayout headerView, ImageView ivConfirm,
            ImageView ivSecondary, FrameLayout nativeAdContainer, RecyclerView rvLanguages, TextView tvTitle) {
        super(root, bindingComponent);
        this.adContainer = adContainer;
        this.container = container;
        this.headerView = headerView;
        this.ivConfirm = ivConfirm;
        this.ivSecondary = ivSecondary;
        this.nativeAdContainer = nativeAdContainer;
        this.rvLanguages = rvLanguages;
        this.tvTitle = tvTitle;
    }
}
