package events;

/**
 * Multi-role listener of the screens; kind picks the role: 12 the image picker's result, 13
 * delete, 14 flip and 15 duplicate of the selected sticker (the icons' events).
 */
public final class AdEventListener {
    public final int kind;
    public final Object target;

    public AdEventListener(int kind) {
        this(kind, null);
    }

    public AdEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
