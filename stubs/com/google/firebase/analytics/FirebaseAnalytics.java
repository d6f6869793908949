// Stand-in for Firebase Analytics' FirebaseAnalytics (no Firebase project here; the served
// firebase-analytics needs the real firebase-common, whose FirebaseApp this build replaces with its
// own stand-in). The app's product analytics go through Mixpanel; this one collects nothing.
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }
}
