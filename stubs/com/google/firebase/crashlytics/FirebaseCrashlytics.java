package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK's FirebaseCrashlytics (not served by Maven Central): writes
 * the breadcrumbs to the device log instead of a crash report. Only the members the app calls.
 */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /** The one instance for the process. */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Adds a message to the log that would go with the next crash report. */
    public void log(String message) {
        Log.i("Crashlytics", String.valueOf(message));
    }
}
