package betaprocessor;

/**
 * The walk that a NodeProcessor passes each child view on to.
 */
public interface TreeWalker {
}
