// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry here serves. Only the members the app calls; nothing is measured or sent.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    /** Would wrap the connection to time it; here the connection is handed back as it is. */
    public static Object instrument(Object connection) {
        return connection;
    }
}
