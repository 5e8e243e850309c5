/*
 * Static setup that reads the kotlinx.coroutines.main.delay system property and picks the delay
 * source. The main dispatcher is used only if the property is true and the dispatcher implements
 * DelaySupport; otherwise the default executor is used.
 */
package coroutines;

import dispatch.HandlerDispatcher;

import kotlinx.coroutines.DefaultExecutor;

public abstract class MainDispatchers {
    public static final int DEFAULT_DELAY;

    static {
        DEFAULT_DELAY = 0;
        int internalState = kotlinx.coroutines.internal.u_2.a;
        String property = null;
        try {
            property = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {}
        // The main dispatcher is only used for delays when the property is enabled
        if (property != null ? !Boolean.parseBoolean(property) : true) {
            DefaultExecutor executor = DefaultExecutor.INSTANCE;
        } else {
            kotlinx.coroutines.scheduling.d_2 defaultDispatcher = DispatcherRegistry.DEFAULT;
            MainDispatcher main = kotlinx.coroutines.internal.n_2.a;
            HandlerDispatcher immediate = ((HandlerDispatcher) main).immediate;
            if (!(main instanceof DelaySupport)) {
                DefaultExecutor executor = DefaultExecutor.INSTANCE;
            } else {
                DelaySupport delay = (DelaySupport) main;
            }
        }
    }
}
