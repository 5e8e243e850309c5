package processing;

/**
 * The last step of ObjectHolder's type-11 list.
 */
public final class FooterTask implements MediaConvertTask {
}
