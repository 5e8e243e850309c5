package com.iab.omid.library.bytedance2.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry of ad sessions; c gives the active ones, read-only.
 */
public final class a_2 {
    private static final a_2 instance = new a_2();
    private final ArrayList<com.iab.omid.library.bytedance2.adsession.a_2> sessions = new ArrayList<>();

    public static a_2 a() {
        return instance;
    }

    public Collection<com.iab.omid.library.bytedance2.adsession.a_2> c() {
        return Collections.unmodifiableCollection(sessions);
    }
}
