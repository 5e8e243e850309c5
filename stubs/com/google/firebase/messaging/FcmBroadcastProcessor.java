// Stand-in for Firebase Cloud Messaging's broadcast processor (not served here): no service is bound.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FcmBroadcastProcessor {
    // Result code of a message delivery that reached no service.
    public static Integer b(Task task) {
        return -1;
    }
}
