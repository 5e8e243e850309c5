// Stand-in for Firebase Crashlytics' report model (not served here).
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
