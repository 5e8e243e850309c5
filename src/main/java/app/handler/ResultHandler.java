package app.handler;

/**
 * The caller's tag on a download request; the download code only carries it.
 */
public final class ResultHandler {
}
