package views;

/**
 * What a view binding gives back (ImageUtils.bind).
 */
public interface ViewResult {
}
