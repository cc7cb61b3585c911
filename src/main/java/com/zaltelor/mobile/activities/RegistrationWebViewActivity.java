/*
 * Hosts the web-based sign-up flow. It adds a RegistrationWebFragment, relays that fragment's
 * errors as context notifications, and decides what follows a successful registration. After
 * success it may show a one-time biometric prompt. Every answer, like the no-prompt path, ends in
 * routeAfterRegistration, which sends the user to terms or to home. Leaving early, through a
 * repeated Back or onRegistrationDone, tracks a sign-up failure, ends the session and returns to
 * the main screen. Context id 1014 marks the completion-error notification and gets its own tap
 * and action handling.
 */
package com.zaltelor.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zaltelor.mobile.R;
import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider;
import com.zaltelor.mobile.activities.di.MarketingPreferencesProvider;
import com.zaltelor.mobile.activities.utils.TermsEligibility;
import com.zaltelor.mobile.activities.utils.TermsNavigator;
import com.zaltelor.mobile.session.SessionController;
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter;
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability;
import com.zaltelor.mobile.biometrics.prompt.PromptStore;
import com.zaltelor.mobile.common.rx.RxUtils;
import com.zaltelor.mobile.webview.callbacks.WebViewListener;
import com.zaltelor.mobile.contextnotifications.ContextNotificationFragment;
import com.zaltelor.mobile.contextnotifications.ContextNotificationPresets;
import com.zaltelor.mobile.core.utils.IntentFactory;
import com.zaltelor.mobile.design.utils.PromptFragment;
import com.zaltelor.mobile.profile.domain.verification.AccountModel;
import com.zaltelor.mobile.registration.presentation.view.RegistrationWebFragment;
import com.zaltelor.mobile.util.Logger;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RegistrationWebViewActivity extends BaseActivity implements PromptFragment.PromptListener, RegistrationWebFragment.RegistrationWebHost {
    @Inject
    com.zaltelor.mobile.registration.analytics.RegistrationAnalytics registrationAnalytics;

    @Inject
    SessionController sessionController;

    @Inject
    IntentFactory intentFactory;

    @Inject
    GetProfileUseCaseProvider getProfileUseCaseProvider;

    @Inject
    com.zaltelor.mobile.registration.flow.ClickDebouncer clickDebouncer;

    @Inject
    MarketingPreferencesProvider marketingPreferencesProvider;

    @Inject
    TermsEligibility termsEligibility;

    @Inject
    BiometricAvailability biometricAvailability;

    @Inject
    PromptStore promptStore;

    @Inject
    RememberMeSetter rememberMeSetter;

    @Inject
    TermsNavigator termsNavigator;

    public static Intent createIntent(Context context, Uri uri) {
        final Intent intent = new Intent(context, RegistrationWebViewActivity.class);
        // The URI travels as intent data and is later passed on as the initial action to terms or
        // home.
        intent.setData(uri);
        return intent;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    protected boolean isNotificationDismissible() {
        return true;
    }

    @Override
    protected Integer getNotificationId() {
        return R.id.activity_context_notification_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        ButterKnife.bind(this);

        final int primaryDark = R.color.status_navigation_bar_color;
        applyStatusBarColor(primaryDark, primaryDark);

        // Skipped on recreation and when the container already holds a fragment, so the restored
        // fragment is not duplicated.
        if (savedInstanceState == null && getContentFragment() == null) {
            final RegistrationWebFragment registrationWebFragment = RegistrationWebFragment.newInstance();
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_container, registrationWebFragment, "RegistrationWebFragment");
            transaction.commit();
        }
    }

    @Override
    public void onContentTapped(ContextNotificationFragment fragment) {
        // Taps on the 1014 notification are swallowed; Integer.equals also copes with a null
        // context id.
        if (!Integer.valueOf(1014).equals(fragment.getModel().getContextId())) {
            super.onContentTapped(fragment);
        }
    }

    public void onWebError() {
        Logger.logDebug("RegistrationActivity", "onWebError");
        showContextNotification(ContextNotificationPresets.genericErrorModel(1004));
    }

    @Override
    public void onInitialUrlError() {
        // The fatal model gets a null context id here, so none of the 1014-specific handling
        // applies to it.
        showContextNotification2(ContextNotificationPresets.fatalErrorModel(null));
    }

    @Override
    public void onCompletionError() {
        showContextNotification2(ContextNotificationPresets.fatalErrorModel(1014));
    }

    @Override
    public void showRegistrationSuccess() {
        Logger.logDebug("RegistrationActivity", "showRegistrationSuccess");
        // Shown only while biometrics are available and the store says the prompt was never
        // answered. Both answers mark it as prompted, so later successes go straight to routing.
        if (shouldShowBiometricPrompt()) {
            showBiometricPrompt(R.string.biometrics_question,
                    R.string.biometrics_oauth_explanation,
                    R.drawable.ic_fingerprint,
                    "FingerPrintQuestion");
        } else {
            routeAfterRegistration();
        }
    }

    @Override
    public void onRegistrationDone() {
        Logger.logDebug("RegistrationActivity", "onLogout");
        logoutAndFinish();
    }

    @Override
    public void showContent(String phoneNumber) {
        final IntentFactory intentFactory = this.intentFactory;
        this.intentFactory.startActivitySafely(this, intentFactory.createDialUriIntent(phoneNumber));
    }

    @Override
    public void showLoading() {
        // Registration is being completed: the web page gives way to the progress indicator.
        final Fragment contentFragment = getContentFragment();
        // Only a RegistrationWebFragment in the container is told to show loading; any other
        // fragment there leaves this a no-op.
        if (contentFragment instanceof RegistrationWebFragment) {
            ((RegistrationWebFragment) contentFragment).onLoading(true);
        }
    }

    @Override
    public void showEmailChooser(String[] recipients, String title, String subject, String body) {
        startActivity(intentFactory.createEmailChooserIntent(subject, body, title, recipients));
    }

    @Override
    public void onPrimaryAction(ContextNotificationFragment fragment) {
        // The base handling always runs first. For 1014 it is followed by recording the failure
        // and refreshing the web fragment's view model.
        super.onPrimaryAction(fragment);

        final Integer notificationId = fragment.getModel().getContextId();
        if (Integer.valueOf(1014).equals(notificationId)) {
            ContextNotificationPresets.recordFailure();
            final Fragment contentFragment = getContentFragment();
            if (contentFragment instanceof RegistrationWebFragment) {
                ((RegistrationWebFragment) contentFragment).refreshViewModel();
            }
        }
    }

    @Override
    public void onSecondaryAction(ContextNotificationFragment fragment) {
        final Integer notificationId = fragment.getModel().getContextId();
        // For 1014, the secondary action opens an email intent instead of the base handling.
        if (Integer.valueOf(1014).equals(notificationId)) {
            startActivity(intentFactory.createDefaultEmailIntent(this));
        } else {
            super.onSecondaryAction(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the web content first while its listener is enabled. Otherwise a press only
        // shows a toast, and a press that clickDebouncer reports as repeated ends sign-up.
        final WebViewListener listener = getContentFragment() instanceof WebViewListener ? (WebViewListener) getContentFragment() : null;
        if (listener != null && listener.isEnabled()) {
            listener.onDismiss();
        } else if (clickDebouncer.isRepeatedClick()) {
            logoutAndFinish();
        } else {
            Toast.makeText(this,
                    R.string.back_button_end_sign_up_toast,
                    Toast.LENGTH_LONG).show();
        }
    }

    private void logoutAndFinish() {
        // Posted to the UI thread. The isFinishing check makes any call after the activity has
        // finished a no-op, so the failure is tracked and the session ended once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                registrationAnalytics.trackSignUpFailed(com.zaltelor.mobile.registration.analytics.RegistrationFailureReason.GENERIC);
                sessionController.finishUserSession(false);

                finishWithFade();
            }
        });
    }

    private void finishWithFade() {
        // Opens the main screen before finishing, with no enter animation and a delayed fade-out.
        activityNavigator.openMain(this, null, null, false);
        finish();
        overridePendingTransition(0, R.anim.activity_delayed_fade_out);
    }

    private void routeAfterRegistration() {
        AccountModel account = null;

        try {
            // blockingGet waits on the calling thread for the profile, with true passed to
            // getProfile. A RuntimeException is recorded and leaves account null, which skips the
            // terms check and goes home.
            account = getProfileUseCaseProvider.getProfileUseCase().getProfile(true).blockingGet();
        } catch (RuntimeException runtimeException) {
            registrationAnalytics.recordNonFatal(runtimeException);
        }

        final Uri initialAction = getIntent().getData();

        // Terms take priority, and this branch returns without resetting marketing settings or
        // finishing this activity.
        if (account != null && termsEligibility.isTermsActionRequired(account)) {
            termsNavigator.navigateToTerms(this, account, initialAction);
            return;
        }

        // A failure here is only recorded; navigation goes on either way.
        try {
            // retry(3) resubscribes up to three times, so at most four attempts are made. Because
            // doOnSubscribe and doOnError sit after retry, the start is tracked once and a failure
            // only after every attempt fails.
            RxUtils.subscribeEmpty(marketingPreferencesProvider.getMarketingPreferencesUseCase().resetNotificationSettings()
                    .retry(3L)
                    .doOnSubscribe(disposable -> registrationAnalytics.trackAutoOptInStart())
                    .doOnComplete(() -> registrationAnalytics.trackAutoOptInSuccess())
                    .doOnError(registrationAnalytics::trackAutoOptInFailure));
        } catch (Exception exception) {
            // Reached for exceptions thrown while building or subscribing the stream; errors
            // emitted by the stream go to doOnError instead.
            registrationAnalytics.trackAutoOptInFailure(exception);
        }
        activityNavigator.openHome(this, initialAction);
        finish();
        overridePendingTransition(0, R.anim.activity_delayed_fade_out);
    }

    private Fragment getContentFragment() {
        // Looks up by container id, so the result can be the prompt as well as the web fragment;
        // callers check its type.
        return getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    private Fragment getRegistrationFragment() {
        // Looks up by tag, so it finds the web fragment whatever else is in the container.
        return getSupportFragmentManager().findFragmentByTag("RegistrationWebFragment");
    }

    private boolean shouldShowBiometricPrompt() {
        return biometricAvailability.isAvailable() &&
                !promptStore.hasBeenPrompted();
    }

    private void showBiometricPrompt(
            final int titleRes,
            final int detailsRes,
            final int imageRes,
            final String promptTag) {
        final PromptFragment currentFragment = (PromptFragment) getSupportFragmentManager().findFragmentByTag("PromptFragment");

        // An existing prompt is left in place, so a second success does not stack another.
        if (currentFragment != null) {
            return;
        }

        final PromptFragment promptFragment =
                PromptFragment.newInstance(getString(titleRes),
                        getString(detailsRes),
                        imageRes,
                        promptTag);
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The web fragment is hidden rather than removed, so it keeps its state while the prompt
        // shares the container.
        transaction.hide(getRegistrationFragment());
        transaction.add(R.id.content_container,
                promptFragment,
                "PromptFragment");
        // commitAllowingStateLoss lets this run even after state has been saved, at the cost of
        // losing the change if the activity is then recreated. executePendingTransactions applies
        // it at once, so the tag check above sees it.
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public void onAgree(PromptFragment fragment) {
        final String promptTag = fragment.getFragmentTag();

        // The string switch requires a non-null tag; unknown tags change nothing but still route
        // on.
        switch (promptTag) {
            case "FingerPrintQuestion": {
                // Agreeing also turns on remember-me before marking the prompt as answered.
                rememberMeSetter.setRememberMe(true);
                promptStore.markPrompted();
                break;
            }
        }

        routeAfterRegistration();
    }

    @Override
    public void onDisagree(PromptFragment fragment) {
        final String promptTag = fragment.getFragmentTag();

        switch (promptTag) {
            case "FingerPrintQuestion": {
                // Declining marks the prompt as answered without setting remember-me.
                promptStore.markPrompted();
                break;
            }
        }

        routeAfterRegistration();
    }
}
