package q3;

import app.inject.Provider2;

/**
 * A factory of the transport's injection graph: a provider that builds a new value on each get.
 */
public interface FailureListener extends Provider2 {
}
