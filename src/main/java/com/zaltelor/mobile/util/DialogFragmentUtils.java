package com.zaltelor.mobile.util;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Static helpers only; the class keeps no state, so it can be used from any caller that holds a
 * DialogFragment.
 */
public class DialogFragmentUtils {

    /**
     * Attempts to dismiss a DialogFragment. If the first attempt throws an
     * IllegalStateException, the error is logged and reported, and the fragment
     * is dismissed through the fallback call instead.
     * <p>
     * Does nothing when the fragment is null.
     */
    public static void dismissSafely(DialogFragment fragment) {
        if (fragment != null) {
            try {
                // The fallback call sits outside this try, so if it also throws, that exception
                // reaches the caller.
                fragment.dismiss();
            } catch (IllegalStateException e) {
                Logger.logError("FragmentUtils", "Error dismissing dialog fragment.", e);
                // The error is logged and recorded before the fallback runs, so the report
                // survives even if the fallback throws.
                FirebaseCrashlytics.getInstance().recordException(e);
                // fall back to the alternative dismiss call
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
