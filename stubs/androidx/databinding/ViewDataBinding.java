// Stand-in for the androidx.databinding runtime (not served here): base of the binding classes; pending
// bindings run on the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(this::executePendingBindings);
    }

    public void executePendingBindings() {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        executeBindings();
        mIsExecutingPendingBindings = false;
    }

    /**
     * Finds the bound views under root: the root by its "layout/<name>_<index>" tag, others by a
     * "binding_<index>" tag or by their id in viewsWithIds. Included layouts are not bound here.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String s = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && s.startsWith("layout")) {
            index = Integer.parseInt(s.substring(s.lastIndexOf('_') + 1));
        } else if (s.startsWith("binding_")) {
            index = Integer.parseInt(s.substring(8));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The generated classes' table of included layouts; this stand-in takes it but binds no include. */
    protected static class IncludedLayouts {
    }
}
