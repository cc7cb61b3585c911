// Stand-in for the Firebase Analytics SDK (com.google.firebase:firebase-analytics), which no
// registry here serves. Only the members the app calls; nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        // The context is ignored, and one shared instance is always returned.
        return INSTANCE;
    }

    /** Would log an event; there is no analytics service here, so it is dropped. */
    public void logEvent(String name, Bundle params) {
    }
}
