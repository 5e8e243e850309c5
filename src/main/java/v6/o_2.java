/*
 * Creates objects reflectively through a method that takes the class and a constructor id; the
 * method and the id are fixed at construction.
 */
package v6;

import java.lang.reflect.Method;

import com.facebook.internal.j_2;

/**
 * Allocator through ObjectStreamClass.newInstance(Class, int) with Object's constructor id.
 */
public final class o_2 extends j_2 {
    private final Method method;
    private final int constructorId;

    public o_2(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public Object f(Class cls) throws Exception {
        // The null receiver works only for a static method. The int id is boxed for invoke.
        return method.invoke(null, cls, constructorId);
    }
}
