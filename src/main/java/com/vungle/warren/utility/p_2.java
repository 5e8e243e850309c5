package com.vungle.warren.utility;

import android.graphics.Rect;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Visibility checker (obfuscated name): d the views to check, a a scratch rectangle, g whether a
 * check is scheduled.
 */
public final class p_2 {
    public final Rect a = new Rect();
    public final WeakHashMap<View, o_2> d = new WeakHashMap<>();
    public boolean g;
}
