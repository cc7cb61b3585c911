// Stand-in for the Blueshift SDK (com.blueshift:android-sdk-v3), which no registry here serves.
// Only the members the app calls; the details are neither kept nor sent.
package com.blueshift.model;

import android.content.Context;

public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private UserInfo() {
    }

    public static UserInfo getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * These setters keep nothing, unlike the library, which stores each value.
     */
    public void setRetailerCustomerId(String retailerCustomerId) {
    }

    public void setEmail(String email) {
    }

    /** The library stores these details on the device; nothing is stored here. */
    public void save(Context context) {
    }
}
