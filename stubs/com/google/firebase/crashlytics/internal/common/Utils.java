// Stand-in for Firebase Crashlytics' Utils (not served here): passes a called task's outcome to a completion source.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Utils {
    // The executor is not used: the stand-in Task runs its listeners on the main looper.
    public static void e(Callable<Task<Object>> callable, Executor executor, TaskCompletionSource<Object> source) {
        try {
            callable.call().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    source.setResult(task.getResult());
                } else if (task.getException() != null) {
                    source.setException(task.getException());
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
