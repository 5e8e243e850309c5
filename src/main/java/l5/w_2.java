package l5;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics under their renamed members.
 */
public final class w_2 {
    private w_2() {
    }

    /** checkNotNullExpressionValue: throws when a platform call returned null. */
    public static void y(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwUninitializedPropertyAccessException for a lateinit property. */
    public static void y0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** areEqual: null-safe equals. */
    public static boolean n(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
