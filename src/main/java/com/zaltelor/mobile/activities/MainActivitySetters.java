/*
 * Two static helpers assign collaborators straight into fields of a MainActivity. Nothing is
 * checked, so a null argument is stored as given and replaces any earlier value.
 */
package com.zaltelor.mobile.activities;

import com.zaltelor.mobile.landing.CompositeAnalytics;
import com.zaltelor.mobile.auth.token.WebAuthLauncher;

public final class MainActivitySetters {
    public static void setUserSession(MainActivity activity, CompositeAnalytics analytics) {
        activity.analytics = analytics;
    }

    public static void setDataSession(MainActivity activity, WebAuthLauncher launcher) {
        activity.webAuthLauncher = launcher;
    }
}
