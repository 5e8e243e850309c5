package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_loading_ads_native: it binds no variables and the code reads none of its views.
 */
public class LayoutLoadingAdsNativeBindingImpl extends NoVariableBinding {

    public LayoutLoadingAdsNativeBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
