// An R8 class parked under the Facebook SDK's login package (not served here): the provider of the
// single background executor that ImageUtils.ioExecutor holds and SessionManager's transport uses.
package com.facebook.login;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.inject.Provider2;

public final class l_2 implements Provider2 {
    public final int kind;

    public l_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Executor get() {
        return Executors.newSingleThreadExecutor();
    }
}
