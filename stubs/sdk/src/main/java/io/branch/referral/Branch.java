// Stand-in for the Branch SDK (io.branch.sdk.android:library), which no registry here serves.
// Only the members the app calls; there is no Branch service here: a link's data are its own query
// parameters (e.g. ?%24canonical_url=...), handed back at once; a link without them has no data.
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class Branch {

    private static final Branch INSTANCE = new Branch();

    private Branch() {
    }

    public static Branch getInstance() {
        return INSTANCE;
    }

    /**
     * Reports the link's parameters to the listener at once: its query parameters, or none.
     */
    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        if (data != null && data.isHierarchical()) {
            for (String name : data.getQueryParameterNames()) {
                try {
                    params.put(name, data.getQueryParameter(name));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // The error is always null here, whereas the real SDK can pass a BranchError, for example
        // when its service cannot be reached.
        callback.onInitFinished(params, null);
        return true;
    }

    /** Receives the referring parameters of a session, or an error. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
