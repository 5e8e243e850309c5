/*
 * Creates objects of a given class without running their constructors, by reflectively invoking a
 * Method on a receiver, both fixed at construction.
 */
package v6;

import java.lang.reflect.Method;

import com.facebook.internal.j_2;

/**
 * Allocator through sun.misc.Unsafe.allocateInstance (method) on the Unsafe instance (unsafe).
 */
public final class n_2 extends j_2 {
    private final Method method;
    private final Object unsafe;

    public n_2(Method method, Object unsafe) {
        this.method = method;
        this.unsafe = unsafe;
    }

    @Override
    public Object f(Class cls) throws Exception {
        // Any reflection failure is thrown out of f unchanged.
        return method.invoke(unsafe, cls);
    }
}
