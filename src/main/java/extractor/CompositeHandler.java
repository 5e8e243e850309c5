package extractor;

/**
 * An action target paired with its kind; the code that receives it decides what each kind does.
 */
public final class CompositeHandler implements ads.view.AdClickListener {
    public final Object target;
    public final int kind;

    public CompositeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
