// Stand-in for Firebase's FirebaseApp (no Firebase project or its config here): the default app,
// which hands out its crash-reporting component.
package com.google.firebase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();
    private final FirebaseCrashlytics crashlytics = new FirebaseCrashlytics();

    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public <T> T get(Class<T> type) {
        return type.isInstance(crashlytics) ? type.cast(crashlytics) : null;
    }
}
