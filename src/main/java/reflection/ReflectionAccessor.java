/*
 * Exposes Gson's accessibility helper through one shared instance.
 */
package reflection;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.AccessibleObject;

/**
 * Makes constructors and fields accessible, through Gson's ReflectionHelper.
 */
public final class ReflectionAccessor {
    public static final ReflectionAccessor INSTANCE = new ReflectionAccessor();

    public void makeAccessible(AccessibleObject object) {
        ReflectionHelper.makeAccessible(object);
    }
}
