/*
 * Runs the login and unlock screen. It starts the sign-in flow, hands the result to the session
 * controller, and turns success or each kind of failure into events on authEvents and into the
 * retry or lockout panel on viewData. start chooses between fingerprint unlock and a direct login,
 * and the fingerprint-prompt callbacks and retry actions lead back into onLoginSuccess or
 * performLogin. Failures that need a fresh sign-in first revoke access through the logout use case
 * and then post a Logout event. Every Rx chain is bound to the view model, and the lockout
 * countdown ticks off the main thread, so it updates LiveData with postValue.
 */
package com.zaltelor.mobile.authentication.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.activities.di.GetProfileUseCaseProvider
import com.zaltelor.mobile.activities.utils.TermsEligibility
import com.zaltelor.mobile.update.UpdateChecker
import com.zaltelor.mobile.appupdate.tracking.UpdateTracker
import com.zaltelor.mobile.auth.R
import com.zaltelor.mobile.session.SessionController
import com.zaltelor.mobile.auth.session.WebAuthStore
import com.zaltelor.mobile.auth.token.LogoutUseCase
import com.zaltelor.mobile.authentication.domain.SignInFlow
import com.zaltelor.mobile.authentication.domain.data.exception.BadCredentialsException
import com.zaltelor.mobile.authentication.domain.data.exception.DupLockedException
import com.zaltelor.mobile.authentication.domain.data.exception.PermanentlyLockedException
import com.zaltelor.mobile.authentication.domain.data.exception.ServiceUnavailableException
import com.zaltelor.mobile.authentication.domain.data.exception.TemporarilyLockedException
import com.zaltelor.mobile.authentication.domain.data.exception.UnrecoverableAuthorizationException
import com.zaltelor.mobile.authentication.domain.session.LoggedInChecker
import com.zaltelor.mobile.authentication.domain.session.RememberMeSetter
import com.zaltelor.mobile.authentication.oauth.analytics.CombinedAuthDevAnalytics
import com.zaltelor.mobile.authentication.oauth.domain.exceptions.RefreshTokenNotStoredException
import com.zaltelor.mobile.authentication.presentation.view.lock.AuthViewData
import com.zaltelor.mobile.authentication.presentation.view.lock.ConnectionNotAvailable
import com.zaltelor.mobile.authentication.presentation.view.lock.DupLock
import com.zaltelor.mobile.authentication.presentation.view.lock.Dismissed
import com.zaltelor.mobile.authentication.presentation.view.lock.Empty
import com.zaltelor.mobile.authentication.presentation.view.lock.ErrorState
import com.zaltelor.mobile.authentication.presentation.view.lock.ForceUpgradeDialog
import com.zaltelor.mobile.authentication.presentation.view.lock.GenericError
import com.zaltelor.mobile.authentication.presentation.view.lock.Idle
import com.zaltelor.mobile.authentication.presentation.view.lock.Loading
import com.zaltelor.mobile.authentication.presentation.view.lock.Logout
import com.zaltelor.mobile.authentication.presentation.view.lock.LogoutReason
import com.zaltelor.mobile.authentication.presentation.view.lock.MaintenanceError
import com.zaltelor.mobile.authentication.presentation.view.lock.MoveToPlayStore
import com.zaltelor.mobile.authentication.presentation.view.lock.PermLock
import com.zaltelor.mobile.authentication.presentation.view.lock.Retry
import com.zaltelor.mobile.authentication.presentation.view.lock.ShowTermsAndConditions
import com.zaltelor.mobile.authentication.presentation.view.lock.Success
import com.zaltelor.mobile.authentication.presentation.view.lock.TempLock
import com.zaltelor.mobile.biometrics.prompt.BiometricAvailability
import com.zaltelor.mobile.biometrics.prompt.PromptStore
import com.zaltelor.mobile.core.binding.subscribeEmpty
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.domain.model.LogoutOrigin
import com.zaltelor.mobile.core.provider.BuildInfoProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getQuantityString
import com.zaltelor.mobile.core.provider.HasResourceProvider.ResourceHelpers.getString
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.domain.DupLockedUserStatus
import com.zaltelor.mobile.profile.domain.NoValidUserStatus
import com.zaltelor.mobile.versionsupport.VersionNoLongerSupported
import io.reactivex.Observable
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

/**
 * Parameter names do not match their types (isFingerprintEnabledUseCase is a LoggedInChecker,
 * loginUserUseCase is a SignInFlow), and the calls below go through these parameter names.
 */
internal class LoginViewModel(
    private val getProfileUseCaseProvider: GetProfileUseCaseProvider,
    private val isFingerprintEnabledUseCase: LoggedInChecker,
    private val setFingerprintEnabledUseCase: RememberMeSetter,
    private val loginUserUseCase: SignInFlow,
    private val revokeUserAccessUseCase: LogoutUseCase,
    private val webAuthRepository: WebAuthStore,
    private val schedulerProvider: SchedulerProvider,
    private val scopeManager: SessionController,
    private val gdprUtil: TermsEligibility,
    private val resourceProvider: ResourceProvider,
    private val buildInfoProvider: BuildInfoProvider,
    private val authDevAnalytics: CombinedAuthDevAnalytics,
    private val forceAppUpdateAnalytics: UpdateTracker,
    private val inAppImmediateUpdateUseCase: UpdateChecker,
    private val isBiometricsAvailableUseCase: BiometricAvailability,
    private val fingerprintPromptUseCase: PromptStore
) : DisposableViewModel(), HasResourceProvider {

    /**
     * Backs the imported getString and getQuantityString helpers that build every message and
     * title below.
     */
    override fun getResourceProvider(): ResourceProvider = resourceProvider

    /**
     * Dialog and navigation outcomes such as Idle, Success, Logout and the error dialogs, each
     * wrapped in an Event.
     */
    private val _authEvents = MutableLiveData<Event<ErrorState>>()
    val authEvents: LiveData<Event<ErrorState>>
        get() = _authEvents

    /**
     * Content of the retry or lockout panel, meaning an explanation text plus an optional action;
     * Resource.Loading is set here while a login is running.
     */
    private val _viewData = MutableLiveData<Resource<AuthViewData>>()
    val viewData: LiveData<Resource<AuthViewData>>
        get() = _viewData

    /**
     * remainingSeconds picks the plural form of the lockout text, and no action is offered while
     * the countdown runs.
     */
    private fun lockoutMessageState(remainingSeconds: Int): AuthViewData {
        return AuthViewData(
            tryAgainExplanation = getQuantityString(R.plurals.try_again_lockout, remainingSeconds),
            tryAgainAction = null
        )
    }

    private fun emptyViewState(): AuthViewData {
        return AuthViewData(tryAgainExplanation = null, tryAgainAction = null)
    }

    /**
     * A permanent lock still offers an action, but that action tries fingerprint unlock rather
     * than a password login.
     */
    private fun permanentLockoutState(): AuthViewData {
        return AuthViewData(
            tryAgainExplanation = getString(R.string.try_again_permanent_lockout),
            tryAgainAction = { tryFingerprintLogin() }
        )
    }

    /**
     * Shared retry panel; the caller chooses whether the button reruns performLogin or
     * tryFingerprintLogin.
     */
    private fun unlockRetryState(event: () -> Unit): AuthViewData {
        return AuthViewData(
            tryAgainExplanation = getString(R.string.try_again_to_unlock),
            tryAgainAction = event
        )
    }

    private fun isBiometricsAvailable(): Boolean {
        return isBiometricsAvailableUseCase.isAvailable()
    }

    /**
     * Needs both a remembered login from LoggedInChecker and biometrics reported as available.
     */
    private fun isFingerprintAvailableAndEnabled(): Boolean {
        return isFingerprintEnabledUseCase.isLoggedIn() && isBiometricsAvailable()
    }

    /**
     * True only while biometrics are available and the prompt has not yet been marked;
     * onFingerprintSkipped and onFingerprintEnabled mark it.
     */
    private fun isFingerprintPromptNeeded(): Boolean {
        return isBiometricsAvailable() && !fingerprintPromptUseCase.hasBeenPrompted()
    }

    /**
     * Returns whether fingerprint unlock can be used. When it can, it first resets authEvents to
     * Idle and clears the panel; otherwise it leaves both untouched so that start falls back to
     * performLogin.
     */
    private fun tryFingerprintLogin(): Boolean {
        if (isFingerprintAvailableAndEnabled()) {
            _authEvents.value = Event(Idle)
            _viewData.value = Resource.Data(emptyViewState())
        }
        return isFingerprintAvailableAndEnabled()
    }

    // Shows loading, logs the user in and hands the result to the scope manager.
    private fun performLogin() {
        // doOnSubscribe fires on the calling thread as soon as subscribe runs, so Loading shows
        // before any work starts. The second observeOn makes onLoginSuccess, which has to run on
        // the main thread, get its callback there even if observeSession completes on another
        // thread.
        loginUserUseCase.execute()
            .doOnSubscribe { _viewData.value = Resource.Loading() }
            .observeOn(schedulerProvider.mainThread())
            .flatMapCompletable { scopeManager.observeSession(it) }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onLoginSuccess, ::onLoginFailure)
            .bind()
    }

    /**
     * NB: This must be run on the main thread
     */
    private fun onLoginSuccess() {
        val profile = getProfileUseCaseProvider.profileUseCase.getCachedProfile()
        // Order matters here. A pending fingerprint prompt wins even without a profile, so
        // Dismissed is emitted before the profile is checked, and the prompt callbacks mark the
        // prompt and call this again. Otherwise a missing profile means Logout, a profile failing
        // isIdvPassOrNoFile means Success, and a passing profile that needs terms gets
        // ShowTermsAndConditions, else Retry.
        _authEvents.value = Event(
            when {
                isFingerprintPromptNeeded() -> Dismissed
                profile == null -> Logout(LogoutReason.UserInitiated)
                !profile.isIdvPassOrNoFile() -> Success
                gdprUtil.isTermsActionRequired(profile) -> ShowTermsAndConditions(profile)
                else -> Retry
            }
        )
    }

    private fun onLoginFailure(throwable: Throwable) {
        // NoValidUserStatus is checked first, and it is the only failure tracked in analytics
        // before logout.
        if (throwable is NoValidUserStatus) {
            authDevAnalytics.trackLoginFailure()
            revokeAccess(LogoutReason.UserInitiated)
        } else {
            // Each remaining case gives a dialog event paired with whether the panel offers a
            // login retry. The logout cases return early, so no dialog and no panel update follows
            // them.
            val (event, retry) = when (throwable) {
                is BadCredentialsException -> {
                    // Carries the exception's oneAttemptRemaining flag into the logout reason.
                    revokeAccess(LogoutReason.WrongCredentials(throwable.oneAttemptRemaining))
                    return
                }
                is RefreshTokenNotStoredException,
                is UnrecoverableAuthorizationException -> {
                    revokeAccess(LogoutReason.UserInitiated)
                    return
                }
                is TemporarilyLockedException -> {
                    // Temporary and permanent locks only post their dialog, and the panel is
                    // cleared. The countdown or permanent message comes later, through
                    // startLockoutCountdown.
                    TempLock(
                        title = getString(R.string.temporary_lock_title),
                        message = getString(R.string.temporary_lock_message)
                    ) to false
                }
                is PermanentlyLockedException -> {
                    PermLock(
                        title = getString(R.string.account_locked_title),
                        message = getString(R.string.account_locked_message)
                    ) to false
                }
                is ServiceUnavailableException -> {
                    MaintenanceError(
                        title = getString(R.string.something_went_wrong),
                        message = getString(R.string.service_unavailable_error_message)
                    ) to true
                }
                is DupLockedUserStatus, is DupLockedException -> {
                    // The profile-status form and the exception form of a duplicate lock share one
                    // dialog, and its negative button only posts Loading through onSendEmail.
                    DupLock(
                        title = getString(R.string.something_went_wrong),
                        message = getString(R.string.duplicate_locked),
                        negativeButtonText = getString(R.string.email_us),
                        onNegativeButton = ::onSendEmail
                    ) to false
                }
                is UnknownHostException -> {
                    // A failed host lookup is treated as a lost connection and can be retried.
                    ConnectionNotAvailable(
                        title = getString(R.string.something_went_wrong),
                        message = getString(R.string.connection_lost_message)
                    ) to true
                }
                is VersionNoLongerSupported -> {
                    // The positive button leads to onForceUpdateAgreed, and no login retry is
                    // offered.
                    ForceUpgradeDialog(
                        title = getString(R.string.force_update_title),
                        message = getString(R.string.force_update_description),
                        positiveButtonText = getString(R.string.force_update_button),
                        onPositiveButton = ::onForceUpdateAgreed,
                        negativeButtonText = getString(R.string.cancel)
                    ) to false
                }
                else -> {
                    // Any failure not matched above, including other network errors, gets a
                    // generic dialog that can be retried.
                    GenericError(
                        title = getString(R.string.something_went_wrong),
                        message = getString(R.string.generic_server_error_message_message)
                    ) to true
                }
            }
            _authEvents.value = Event(event)
            // Maintenance, connection and generic errors get a button that reruns performLogin,
            // while the rest get an empty panel. For example, an UnknownHostException posts
            // ConnectionNotAvailable and shows the try-again-to-unlock text with a retry button.
            val nextState = if (retry) unlockRetryState { performLogin() } else emptyViewState()
            _viewData.value = Resource.Data(nextState)
        }
    }

    private fun onSendEmail() {
        // postValue delivers Loading on a later main-thread pass rather than at once.
        _authEvents.postValue(Event(Loading))
    }

    private fun revokeAccess(logoutReason: LogoutReason) {
        // Both callbacks call showAuthScreen, so a failed revoke still leads to the logout screen
        // with the same reason.
        revokeUserAccessUseCase.execute()
            .observeOn(schedulerProvider.mainThread())
            .subscribe({ showAuthScreen(logoutReason) }, { showAuthScreen(logoutReason) })
            .bind()
    }

    private fun showAuthScreen(logoutReason: LogoutReason) {
        // Ends the session before posting Logout, so the session is already finished by the time
        // the view reacts to the event.
        scopeManager.finishUserSession()
        _authEvents.postValue(Event(Logout(logoutReason)))
    }

    ///////////////////////////////////////////////////////////////////////////
    // User inputs
    ///////////////////////////////////////////////////////////////////////////

    fun logout() {
        // An explicit logout from this screen reports SessionTimeout as the reason, unlike the
        // UserInitiated reason that failed logins use.
        authDevAnalytics.trackLogout(LogoutOrigin.AuthScreen.value)
        revokeAccess(LogoutReason.SessionTimeout)
    }

    fun start() {
        // A stored code verifier forces a direct login even when fingerprint unlock is possible.
        // Because of short-circuiting, tryFingerprintLogin and its Idle event are skipped when a
        // verifier exists; otherwise login runs only if it returns false.
        if (webAuthRepository.getCodeVerifier() != null || !tryFingerprintLogin()) {
            _viewData.value = Resource.Data(emptyViewState())
            performLogin()
        }
    }

    fun showRetryToUnlock() {
        // Same panel as showUnlockRetryAgain, and both point the button at fingerprint unlock, not
        // at a password login.
        _viewData.value = Resource.Data(unlockRetryState { tryFingerprintLogin() })
    }

    fun showUnlockRetryAgain() {
        _viewData.value = Resource.Data(unlockRetryState { tryFingerprintLogin() })
    }

    fun startLockoutCountdown(permanent: Boolean) {
        if (permanent) {
            // A permanent lock shows a fixed message with no countdown.
            _viewData.value = Resource.Data(permanentLockoutState())
        } else {
            // Counts down 30 seconds: interval ticks 0, 1, 2 and so on map to 30, 29, 28.
            // takeUntil lets the 0 value through and then completes, so the tick 30 seconds in
            // replaces the plural message with the retry panel. interval emits on Rx's computation
            // scheduler, which is why postValue is used here.
            Observable
                .interval(1, TimeUnit.SECONDS)
                .map(LockoutCountdownMapper(30L))
                .takeUntil(ZeroCountdownPredicate)
                .doOnNext { remainingSeconds ->
                    if (remainingSeconds == 0) {
                        _viewData.postValue(Resource.Data(unlockRetryState { tryFingerprintLogin() }))
                    } else {
                        _viewData.postValue(Resource.Data(lockoutMessageState(remainingSeconds)))
                    }
                }
                .subscribeEmpty()
                .bind()
        }
    }

    fun onRetryLogin() {
        performLogin()
    }

    fun onFingerprintSkipped() {
        // Marks the prompt without turning on remember-me, then reruns the success routing, which
        // can move past Dismissed once the prompt is marked.
        fingerprintPromptUseCase.markPrompted()
        onLoginSuccess()
    }

    fun onFingerprintEnabled() {
        // Sets remember-me to true before marking the prompt and rerunning the success routing.
        setFingerprintEnabledUseCase.setRememberMe(true)
        fingerprintPromptUseCase.markPrompted()
        onLoginSuccess()
    }

    fun onForceUpdateAgreed() {
        when {
            // With no in-app update available, MoveToPlayStore is posted with this build's app id
            // and the out-of-app path is tracked; otherwise Empty is posted and the in-app update
            // is tracked.
            !inAppImmediateUpdateUseCase.isUpdateAvailable() -> {
                _authEvents.postValue(Event(MoveToPlayStore(buildInfoProvider.appId())))
                forceAppUpdateAnalytics.trackOutOfAppUpdate()
            }
            else -> {
                _authEvents.postValue(Event(Empty))
                forceAppUpdateAnalytics.trackInAppUpdate()
            }
        }
    }
}
