package session;

import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;

import app.inject.Provider2;
import store.EventStore;
import time.Clock;

/**
 * Factories of the transport's injection graph over five providers. Kind 2: the event store (wall
 * clock, uptime clock, store config, schema, package name). Kind 1: the event scheduler (executor,
 * backends, work scheduler, store, guard) and kind 0: the runtime (wall clock, uptime clock,
 * scheduler, uploader, work initializer); these two are given as the list of the values they are
 * built from.
 */
public final class CropState implements Provider2 {
    private final Object[] providers;
    private final int kind;

    public CropState(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.providers = new Object[] {first, second, third, fourth, fifth};
        this.kind = kind;
    }

    @Override
    public Object get() {
        Object[] values = new Object[providers.length];
        for (int i = 0; i < providers.length; i++) {
            values[i] = ((Provider2) providers[i]).get();
        }
        if (kind == 2) {
            return new EventStore((Clock) values[0], (EventStore.Config) values[2], (SQLiteOpenHelper) values[3]);
        }
        return Arrays.asList(values);
    }
}
