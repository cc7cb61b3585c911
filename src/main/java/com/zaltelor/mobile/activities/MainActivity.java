/*
 * Hosts the main screen and builds the intents that other code uses to reach it. When launched for
 * a forced logout, it shows a one-off error dialog. It answers HomeFragment and
 * AlertDialogFragment callbacks by opening a video, starting web sign-in or moving to sign-up,
 * each followed by an analytics event.
 */
package com.zaltelor.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.utils.AlertDialogFragment;
import com.zaltelor.mobile.landing.CompositeAnalytics;
import com.zaltelor.mobile.auth.token.WebAuthLauncher;
import com.zaltelor.mobile.common.rx.RxUtils;
import com.zaltelor.mobile.fragments.HomeFragment;
import com.zaltelor.mobile.util.DialogFragmentUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements HomeFragment.OnHomeFragmentInteractionListener, AlertDialogFragment.AlertDialogFragmentListener {
    /**
     * Boolean extra read once in onCreate; createForcedLogoutIntent is the only code here that
     * sets it.
     */
    private static String FORCED_LOGOUT_EXTRA = "IS_FORCED_LOGGED_OUT";

    @Inject
    WebAuthLauncher webAuthLauncher;

    @Inject
    CompositeAnalytics analytics;

    private AlertDialog logoutDialog;
    private Unbinder unbinder;

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    public static Intent createForcedLogoutIntent(Context context) {
        final Intent forcedLogoutIntent = createClearTaskIntent(context);
        forcedLogoutIntent.putExtra(FORCED_LOGOUT_EXTRA, true);
        return forcedLogoutIntent;
    }

    public static Intent createClearTaskIntent(Context context) {
        final Intent clearTaskIntent = createIntent(context);
        // NEW_TASK with CLEAR_TASK empties the task before this activity starts, so it becomes the
        // only activity and Back leaves the app.
        clearTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return clearTaskIntent;
    }

    /**
     * The landing screen as reached from the OAuth flow. No extra marks it as authenticated; it is
     * the clear-task launch, so Back cannot return to the sign-in screens.
     */
    public static Intent createAuthenticatedIntent(Context context) {
        return createClearTaskIntent(context);
    }

    @Override
    protected boolean isNotificationDismissible() {
        return true;
    }

    @Override
    protected boolean isConnectivityMonitored() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected fields are set before any restored
        // fragment attaches and uses them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        unbinder = ButterKnife.bind(this);

        final int primaryDark = R.color.status_navigation_bar_color;
        applyStatusBarColor(primaryDark,
                primaryDark);

        Intent startIntent = getIntent();
        if (startIntent.getBooleanExtra(FORCED_LOGOUT_EXTRA, false)) {
            showForcedLogoutError();
            // Removed after showing, so the same intent object no longer asks for the dialog if it
            // is read again.
            startIntent.removeExtra(FORCED_LOGOUT_EXTRA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // A dialog still showing at destroy time is dismissed here; otherwise Android reports a
        // leaked window.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    protected Integer getNotificationId() {
        return R.id.activity_context_notification_container_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showForcedLogoutError() {
        AlertDialog.Builder logoutDialogBuilder = new AlertDialog.Builder(this);

        logoutDialogBuilder.setTitle(R.string.forced_logout_error_title);
        logoutDialogBuilder.setMessage(R.string.forced_logout_error_message);
        logoutDialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());

        logoutDialog = logoutDialogBuilder.show();
    }

    @Override
    public void onSupportLinkClicked(AlertDialogFragment fragment) {

    }

    @Override
    public void onPositiveClicked(AlertDialogFragment fragment) {
        // Positive clicks only dismiss; the negative, neutral and support-link callbacks do
        // nothing here.
        DialogFragmentUtils.dismissSafely(fragment);
    }

    @Override
    public void onNegativeClicked(AlertDialogFragment fragment) {
    }

    @Override
    public void onNeutralClicked(AlertDialogFragment fragment) {
    }

    @Override
    public void onViewReport() {
        activityNavigator.openVideo(this, "https://media.example/gb/images/native-first-load/Intro_full_v12_nologo_mobile.mp4", false,
                null);
        analytics.trackVideoPlayed();
    }

    @Override
    public void onLogin() {
        // subscribeEmpty starts the web sign-in stream without using its result, and the click is
        // tracked regardless of that outcome.
        RxUtils.subscribeEmpty(webAuthLauncher.launchWebAuth(this));
        analytics.trackLoginClicked();
    }

    @Override
    public void onSignUp() {
        logoutAndFinish();
        analytics.trackSeeScoreClicked();
    }

    /**
     * Despite its name, this only opens sign-up and finishes this screen, with no enter animation
     * and a delayed fade-out on exit.
     */
    private void logoutAndFinish() {
        activityNavigator.openSignUp(this, null);
        finish();
        overridePendingTransition(0, R.anim.activity_delayed_fade_out);
    }
}
