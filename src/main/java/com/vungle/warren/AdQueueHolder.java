/*
 * Holds the pending ad request queue, ordered by AdRequestComparator with initial capacity 11.
 */
package com.vungle.warren;

import java.util.PriorityQueue;

public final class AdQueueHolder {
    public final PriorityQueue queue = new PriorityQueue<>(11, new AdRequestComparator());
}
