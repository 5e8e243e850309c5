package processing;

/**
 * The step that ObjectHolder's type-11 list puts after the given tasks, before the footer.
 */
public final class HeaderTask implements MediaConvertTask {
}
