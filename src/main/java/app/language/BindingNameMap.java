/*
 * A binding id to name lookup with a single entry, mapping id 0 to "_all".
 */
package app.language;

import android.util.SparseArray;

public abstract class BindingNameMap {
    public static final SparseArray<String> bindingNames = new SparseArray<>(1);

    static {
        bindingNames.put(0, "_all");
    }

}
