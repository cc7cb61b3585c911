// Stand-in for the Branch SDK (io.branch.sdk.android:library), which no registry here serves.
// Only the members the app calls; there is no Branch service here, so no session is opened and
// no link is resolved.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

public class Branch {

    private static final Branch INSTANCE = new Branch();

    private Branch() {
    }

    public static Branch getInstance() {
        return INSTANCE;
    }

    /**
     * Would open a Branch session and report the link's parameters to the listener; there is no
     * Branch service here, so the listener is never called and false is returned.
     */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        return false;
    }

    /** Receives the referring parameters of a session, or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
