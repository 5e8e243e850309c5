package app.step;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.inject.Provider2;
import app.provider.DelayPolicy;

/**
 * Factories of the transport's injection graph over one provider. Kind 0: the scheduler config,
 * the upload delays by priority (0 default, 1 very low, 2 highest). Kind 1: the package name of
 * the provided context.
 */
public final class ProviderStep implements Provider2 {
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private final Object source;
    private final int kind;

    public ProviderStep(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            return ((Context) ((Provider2) source).get()).getPackageName();
        }
        Map<Integer, DelayPolicy> delays = new HashMap<>();
        delays.put(0, new DelayPolicy(30000L, DAY_MS, Collections.emptySet()));
        delays.put(1, new DelayPolicy(DAY_MS, DAY_MS, Collections.singleton("DEVICE_IDLE")));
        delays.put(2, new DelayPolicy(1000L, DAY_MS, Collections.emptySet()));
        return delays;
    }
}
