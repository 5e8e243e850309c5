/*
 * Describes something callable by reflection: call takes positional arguments and callBy a map of
 * arguments, alongside its parameters, return type and modifiers.
 */
package reflect;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends ReflectElement {
   Object call(Object... args);
   Object callBy(Map args);
   List getParameters();
   FrameTexture getReturnType();
   List getTypeParameters();
   Visibility getVisibility();
   boolean isAbstract();
   boolean isFinal();
   boolean isOpen();
}
