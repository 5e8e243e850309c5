package coroutines;

import ma.ContextElement;

/**
 * A job as an element of a coroutine context.
 */
public interface JobElement extends ContextElement {
}
