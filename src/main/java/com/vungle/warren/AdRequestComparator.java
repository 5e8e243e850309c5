package com.vungle.warren;

import java.util.Comparator;

/**
 * Orders pending ad requests; requests are equal in rank, so the queue keeps no particular order
 * between them.
 */
public final class AdRequestComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        return 0;
    }
}
