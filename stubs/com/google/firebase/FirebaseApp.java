// Stand-in for Firebase's FirebaseApp (com.google.firebase:firebase-common): holds the application context
// that FirebaseInitProvider hands in at process start, as the real one does. The Firebase services used here
// (Crashlytics, Remote Config, Analytics, Dynamic Links) are not served; their stand-ins read the context from here.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;
    private final Context applicationContext;

    private FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context);
        }
        return instance;
    }

    /**
     * A host that starts no content providers (Robolectric) never runs FirebaseInitProvider: then the
     * process's application, once created, is the context, as the provider would have handed it in.
     */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context application = null;
            try {
                application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException ignored) {
            }
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
