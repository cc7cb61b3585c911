// Stand-in for the Blueshift SDK (com.blueshift:android-sdk-v3), which no registry here serves.
// Only the members the app calls; nothing is tracked or sent.
package com.blueshift;

import android.content.Context;

import com.blueshift.model.Configuration;

import java.util.HashMap;

public class Blueshift {

    private static final Blueshift INSTANCE = new Blueshift();

    private Blueshift() {
    }

    public static Blueshift getInstance(Context context) {
        // The context is ignored; one shared instance is always returned.
        return INSTANCE;
    }

    /** The configuration is not used: there is no Blueshift service here. */
    public void initialize(Configuration configuration) {
    }

    /** Would send an app-open event; dropped here. */
    public void trackAppOpen(boolean canBatchThisEvent) {
    }

    /** Would send an identify event; dropped here. */
    public void identifyUserByCustomerId(String customerId, HashMap<String, Object> params,
            boolean canBatchThisEvent) {
    }
}
