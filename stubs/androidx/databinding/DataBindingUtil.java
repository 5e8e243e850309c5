// Stand-in for the androidx.databinding runtime (not served here): inflates a layout and asks the app's
// mapper (<package>.DataBinderMapperImpl) and the mappers it depends on for its binding.
package androidx.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataBindingUtil {
    private static List<DataBinderMapper> mappers;

    /** No default component is set in this app, as in the real runtime's default. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, DataBindingComponent bindingComponent) {
        int start = parent != null && attachToParent ? parent.getChildCount() : -1;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (start >= 0) {
            // Attached: the returned view is the parent; bind the layout's own root.
            view = parent.getChildAt(start);
        }
        for (DataBinderMapper mapper : mappers(inflater.getContext())) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers(Context context) {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            try {
                Class<?> root = Class.forName(context.getPackageName() + ".DataBinderMapperImpl");
                add((DataBinderMapper) root.getDeclaredConstructor().newInstance(), found, new HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No data binding mapper for " + context.getPackageName(), e);
            }
            mappers = found;
        }
        return mappers;
    }

    // Each mapper class once, followed by its dependencies.
    private static void add(DataBinderMapper mapper, List<DataBinderMapper> found, Set<Class<?>> seen) {
        if (seen.add(mapper.getClass())) {
            found.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                add(dependency, found, seen);
            }
        }
    }
}
