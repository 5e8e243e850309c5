package com.vungle.warren;

import java.util.concurrent.atomic.AtomicBoolean;

import contract.PresenterHandle;

/**
 * A native ad (obfuscated name): e its presenter once attached, j an impression seen before that.
 */
public final class r0_2 {
    public PresenterHandle e;
    public final AtomicBoolean j = new AtomicBoolean();
}
