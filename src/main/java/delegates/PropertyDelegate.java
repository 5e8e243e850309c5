/*
 * Read-only delegate contract that returns a property's value for a given owner object and
 * property metadata.
 */
package delegates;

import reflect.ReflectMetadata;

public interface PropertyDelegate {

    Object getValue(Object thisRef, ReflectMetadata property);
}
