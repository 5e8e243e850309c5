/*
 * Creates objects reflectively by passing the class and Object.class to a method fixed at
 * construction.
 */
package v6;

import java.lang.reflect.Method;

import com.facebook.internal.j_2;

/**
 * Allocator through ObjectInputStream.newInstance(Class, Object.class).
 */
public final class p_2 extends j_2 {
    private final Method method;

    public p_2(Method method) {
        this.method = method;
    }

    @Override
    public Object f(Class cls) throws Exception {
        // The null receiver means the method must be static.
        return method.invoke(null, cls, Object.class);
    }
}
