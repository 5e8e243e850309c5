package views;

/**
 * What a view binding reads from (ImageUtils.bind).
 */
public interface ViewSource {
}
