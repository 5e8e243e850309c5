package androidx.fragment.app;

/**
 * Reaches the package-private SpecialEffectsController.Operation.cancel() of the fragment library
 * for the merged lambda class androidx.core.view.inputmethod.b_2 (its CancellationSignal listener
 * role); AndroidX has no public route to it. Same package, so same runtime package.
 */
public final class OperationAccess {
    private OperationAccess() {
    }

    public static void cancel(Object operation) {
        ((SpecialEffectsController.Operation) operation).cancel();
    }
}
