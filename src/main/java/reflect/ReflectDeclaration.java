/*
 * Marker type that joins ReflectNamed and ReflectElement without adding members.
 */
package reflect;

public interface ReflectDeclaration extends ReflectNamed, ReflectElement {
}
