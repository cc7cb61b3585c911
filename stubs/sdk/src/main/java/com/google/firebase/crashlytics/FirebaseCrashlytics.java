// Stand-in for the Firebase Crashlytics SDK (com.google.firebase:firebase-crashlytics), which no
// registry here serves. Only the members the app calls; nothing is collected or sent.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        // Needs no Firebase setup, whereas the library's getInstance throws when no default
        // Firebase app exists.
        return INSTANCE;
    }

    /** Would send a non-fatal report; there is no crash reporting service here, so it is dropped. */
    public void recordException(Throwable throwable) {
    }

    /** Would attach a key to later reports; nothing is reported here. */
    public void setCustomKey(String key, String value) {
    }

    /** Would switch report collection on or off; nothing is collected here either way. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
    }

    /** Would tag later reports with the user's id; nothing is reported here. */
    public void setUserId(String identifier) {
    }
}
