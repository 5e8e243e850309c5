/*
 * Adds annotations and five function modifier flags to a reflected callable.
 */
package reflect;

import annotations.ReflectAnnotated;

public interface ReflectFunction extends ReflectCallable, ReflectAnnotated {
   boolean isExternal();

   boolean isInfix();

   boolean isInline();

   boolean isOperator();

   boolean isSuspend();
}
