/*
 * Turns the lifecycle of every activity into app-level signals through one set of Application
 * callbacks. Each callback sends a local broadcast carrying its LifecycleState label. A running
 * count of started activities marks the foreground and background transitions. When the app comes
 * back from the background and the resumed activity is the task's top activity, it may show a
 * biometric dialog, gated by lockout, login state and biometric availability. The callbacks update
 * the shared mutable fields below, so nothing happens until getLifecycleCallbacks() is registered
 * with the Application.
 */
package com.zaltelor.mobile.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zaltelor.mobile.activities.analytics.SessionAnalytics;
import com.zaltelor.mobile.authentication.domain.session.LockoutTracker;
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker;
import com.zaltelor.mobile.biometrics.BiometricsFragment;
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability;
import com.zaltelor.mobile.webview.callbacks.WebViewStatus;
import com.zaltelor.mobile.core.utils.AppState;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BackgroundLifecycleMonitor {
    /**
     * Written to lastActivityName whenever a create, start, stop or resume callback clears the
     * remembered name.
     */
    private static final String TOP_ACTIVITY_NAME = "";

    private boolean ignoreNextResume;
    /**
     * Set to the paused activity's class name in onActivityPaused and overwritten with
     * TOP_ACTIVITY_NAME by the other callbacks that touch it. It therefore matches in
     * onActivityResumed only when that same activity was paused and then resumed with no create,
     * start or stop in between.
     */
    private String lastActivityName;
    private com.zaltelor.mobile.logging.Logger logger;
    private LoggedInChecker loggedInChecker;
    private BiometricAvailability biometricAvailability;
    private SessionAnalytics sessionAnalytics;
    private LockoutTracker lockoutTracker;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Set when the started count drops to zero. It is cleared only where a qualifying resume calls
     * showFingerprintIfNeeded, so it stays true across resumes that don't qualify.
     */
    private boolean inBackground;
    /**
     * Number of activities between onActivityStarted and onActivityStopped. Example: A starts (1,
     * FOREGROUND sent), B starts (2), A stops (1, nothing sent), B stops (0, background).
     */
    private int startedCount;
    private Context appContext;

    /**
     * Lifecycle events as carried in LIFECYCLE_STATE_UPDATE broadcasts; the label is the value
     * sent, and fromLabel maps it back.
     */
    public enum LifecycleState {
        CREATED("Created"),
        STARTED("Started"),
        RESUMED("Resumed"),
        PAUSED("Paused"),
        STOPPED("Stopped"),
        SAVE_INSTANCE_STATE("SaveInstanceState"),
        DESTROYED("Destroyed");

        String label;

        LifecycleState(String label) {
            this.label = label;
        }

        /**
         * Linear search over values(). An unknown or null label matches nothing and throws
         * IllegalArgumentException rather than returning null.
         */
        public static LifecycleState fromLabel(String label) {

            for (LifecycleState state : LifecycleState.values()) {
                if (state.getLabel().equals(label)) {
                    return state;
                }
            }
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unknown state %s.", label));
        }

        public String getLabel() {
            return label;
        }
    }

    @Inject
    public BackgroundLifecycleMonitor(Context context,
                                      final com.zaltelor.mobile.logging.Logger logger,
                                      LoggedInChecker loggedInChecker,
                                      BiometricAvailability biometricAvailability,
                                      SessionAnalytics sessionAnalytics,
                                      LockoutTracker lockNotifier) {

        // The application context outlives every activity, so keeping it holds no finished
        // activity in memory. The local broadcasts are also sent through it.
        this.appContext = context.getApplicationContext();
        this.logger = logger;

        this.loggedInChecker = loggedInChecker;
        this.biometricAvailability = biometricAvailability;
        this.sessionAnalytics = sessionAnalytics;
        this.lockoutTracker = lockNotifier;
        startedCount = 0;

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                logger.logWarning("BackgroundService", "onActivityCreated()");
                lastActivityName = TOP_ACTIVITY_NAME;

                broadcastLifecycleState(LifecycleState.CREATED);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                logger.logWarning("BackgroundService", "onActivityDestroyed()");

                broadcastLifecycleState(LifecycleState.DESTROYED);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                logger.logWarning("BackgroundService", "onActivityPaused()");
                // Hold onto the name
                lastActivityName = activity.getClass().getName();

                broadcastLifecycleState(LifecycleState.PAUSED);
            }

            /**
             * Offers the fingerprint dialog when the app comes back from the background
             * on its top activity.
             */
            @Override
            public void onActivityResumed(Activity activity) {
                logger.logWarning("BackgroundService", "onActivityResumed()");
                // Get the top activity
                String topActivityName = getTopActivityName(activity);
                String activityName = activity.getClass().getName();

                boolean appWasNotVisible = true;

                // A BaseActivity that reports itself hidden has its flag cleared and skips the
                // biometric logic for this resume. The RESUMED broadcast still goes out.
                boolean isAppHidden = activity instanceof BaseActivity && ((BaseActivity) activity).isAppHidden();

                if (isAppHidden) {
                    ((BaseActivity) activity).setAppHidden(false);
                }

                // The logic is skipped while IntentForwardingActivity is on top. If the top name
                // is null, the block still runs, but shouldPromptForFingerprint is false because
                // equals(null) is false.
                if (!isAppHidden && !IntentForwardingActivity.class.getName().equals(topActivityName)) {
                    boolean shouldPromptForFingerprint = activityName.equals(topActivityName);

                    // Still in the foreground: this resume counts as a return only if
                    // lastActivityName still equals this activity's name. Otherwise it is a move
                    // between screens and no dialog is shown.
                    if (!inBackground) {
                        if (ignoreNextResume || !lastActivityName.equals(activityName)) {
                            appWasNotVisible = false;
                        }
                    }

                    // Reset on every resume that reaches this block, so the next comparison needs
                    // a fresh onActivityPaused.
                    ignoreNextResume = false;
                    lastActivityName = TOP_ACTIVITY_NAME;

                    logger.logWarning("BackgroundService", "App was not visible: " + appWasNotVisible);
                    if (appWasNotVisible) {
                        if (shouldPromptForFingerprint) {
                            showFingerprintIfNeeded(activity);
                            inBackground = false;
                        }
                    }
                }

                broadcastLifecycleState(LifecycleState.RESUMED);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                logger.logWarning("BackgroundService", "onActivitySaveInstanceState()");

                broadcastLifecycleState(LifecycleState.SAVE_INSTANCE_STATE);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                logger.logWarning("BackgroundService", "onActivityStarted()");

                lastActivityName = TOP_ACTIVITY_NAME;
                // Pre-increment, so only the start that takes the count from 0 to 1 sends
                // FOREGROUND.
                if (++startedCount == 1) {
                    // Foreground
                    logger.logWarning("BackgroundService", "Application switched to FOREGROUND");
                    broadcastBackgroundState(
                            "com.zaltelor.mobile.BACKGROUND_STATE_UPDATE",
                            AppState.FOREGROUND
                    );
                }

                broadcastLifecycleState(LifecycleState.STARTED);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                logger.logWarning("BackgroundService", "onActivityStopped()");

                lastActivityName = TOP_ACTIVITY_NAME;
                // Pre-decrement, so only the stop that brings the count to zero triggers
                // onEnterBackground.
                if (--startedCount == 0) {
                    onEnterBackground();
                }

                broadcastLifecycleState(LifecycleState.STOPPED);
            }
        };
    }

    /**
     * Shows the fingerprint dialog for a logged-in user with biometrics available,
     * otherwise records the resumed session.
     *
     * @param activity Associated activity
     */
    private void showFingerprintIfNeeded(Activity activity) {
        // Don't show the biometric prompt if it's locked out
        if (lockoutTracker.isLockedOut()) {
            // Returning here also skips the session-resumed analytics below.
            return;
        }

        boolean shouldAuthenticate = loggedInChecker.isLoggedIn() && biometricAvailability.isAvailable();

        // Both branches require a WebViewStatus activity that reports ready; any other activity
        // gets neither the analytics nor the dialog.
        if (!shouldAuthenticate && isBiometricActivity(activity)) {
            sessionAnalytics.trackSessionResumed();
        }

        if (shouldAuthenticate && isBiometricActivity(activity)) {
            showFingerprintDialog(((AppCompatActivity) activity).getSupportFragmentManager());
        }
    }

    /**
     * Uses the first AppTask's top activity first. It falls back to the running-tasks query, and
     * the result is null when neither query yields a component.
     */
    @SuppressLint("NewApi")
    private static String getTopActivityName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);

        List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
        if (appTasks != null && !appTasks.isEmpty()) {
            ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
            if (taskInfo != null && taskInfo.topActivity != null) {
                return taskInfo.topActivity.getClassName();
            }
        }
        return getTopActivityFromRunningTasks(activityManager);
    }

    @SuppressLint("NewApi")
    private static String getTopActivityFromRunningTasks(ActivityManager activityManager) {
        // Asks for one running task only, the most recent. Returns null when the list is empty or
        // that task has no top activity.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            final ComponentName topActivityComponent = tasks.get(0).topActivity;
            if (topActivityComponent != null)
                return topActivityComponent.getClassName();
        }
        return null;
    }

    private boolean isBiometricActivity(Activity activity) {
        return activity instanceof WebViewStatus && ((WebViewStatus) activity).isReady();
    }

    private void onEnterBackground() {
        logger.logWarning("BackgroundService", "Application switched to BACKGROUND");

        broadcastBackgroundState(
                "com.zaltelor.mobile.BACKGROUND_STATE_UPDATE",
                AppState.BACKGROUND
        );
        // Set after the broadcast; the next onActivityResumed reads it to treat that resume as a
        // return from the background. The lockout timestamp is then reset.
        inBackground = true;

        lockoutTracker.resetTimestamp();
    }

    public AppState getAppState() {
        // Zero started activities, including before any callback has run, reads as BACKGROUND.
        return (startedCount < 1) ? AppState.BACKGROUND : AppState.FOREGROUND;
    }

    public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
        return lifecycleCallbacks;
    }

    private void broadcastLifecycleState(LifecycleState state) {
        // Sent through LocalBroadcastManager, so only receivers in this process get it; the extra
        // holds the state's label.
        Intent intent = new Intent("com.zaltelor.mobile.LIFECYCLE_STATE_UPDATE");
        intent.putExtra("com.zaltelor.mobile.LIFECYCLE_STATE_VALUE", state.getLabel());
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    private void broadcastBackgroundState(String action, AppState newState) {
        Intent intent = new Intent(action);
        // The AppState label goes under BACKGROUND_STATE_UPDATE_CHANGE, and the action comes from
        // the caller.
        intent.putExtra("BACKGROUND_STATE_UPDATE_CHANGE", newState.getLabel());
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Displays the fingerprint dialog unless it is already shown
     */
    private void showFingerprintDialog(FragmentManager fragmentManager) {
        // The tag lookup stops a second dialog from stacking if the app returns again while one is
        // showing.
        Fragment fragment = fragmentManager.findFragmentByTag("FingerprintAuthenticationDialog");
        if (fragment == null) {
            fragment = new BiometricsFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, "FingerprintAuthenticationDialog");
            // commitNow adds the fragment synchronously, so a lookup right after already finds it
            // by tag.
            transaction.commitNow();
            logger.logWarning("BackgroundService", "Fingerprint dialog show.");
        }
    }
}
