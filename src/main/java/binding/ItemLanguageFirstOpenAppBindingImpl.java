package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of item_language_first_open_app: it binds no variables and the code reads none of its views.
 */
public class ItemLanguageFirstOpenAppBindingImpl extends NoVariableBinding {

    public ItemLanguageFirstOpenAppBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
    }
}
