/*
 * Marker that joins ReflectMetadata and Block without adding members.
 */
package reflect;

import functions.Block;

public interface ReflectProperty extends ReflectMetadata, Block {
}
