// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): a crash-report
// service. Reports go to the device log (logcat) under the tag "Crashlytics" instead of to a server.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal" + (userId != null ? " (user " + userId + ")" : ""), throwable);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }
}
