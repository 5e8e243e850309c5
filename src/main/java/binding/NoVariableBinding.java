/*
 * Gives a layout that binds no variables the hooks ViewDataBinding requires, each doing nothing or
 * reporting nothing, so subclasses only pass their views along.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A layout's binding that binds no variables.
 */
public class NoVariableBinding extends ViewDataBinding {

    public NoVariableBinding(View root, DataBindingComponent bindingComponent) {
        // 0 is the number of observed fields, since this binding watches no variables.
        super(bindingComponent, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // executeBindings is empty, so a requested rebind changes nothing on screen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller that no variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
