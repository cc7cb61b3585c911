/*
 * Shows a screen with a lock icon, a retry message and button, and a logout button, and turns
 * LoginViewModel output into UI and navigation. onCreate obtains the view model from the injected
 * factory and starts it. onViewCreated then subscribes to two streams: viewData is rendered
 * through onLoading and onNext, and authEvents are routed by onEvent to dialogs, the biometric
 * prompt, the terms screen, the store or an update flow. Biometric callbacks log to analytics and
 * then call back into the view model, so each challenge result comes back as new state or events.
 * A pending prompt is cancelled in onPause.
 */
package com.zaltelor.mobile.authentication.presentation.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.zaltelor.mobile.R
import com.zaltelor.mobile.activities.utils.TermsNavigator
import com.zaltelor.mobile.appupdate.InAppUpdateHelper
import com.zaltelor.mobile.authentication.presentation.view.lock.AuthViewData
import com.zaltelor.mobile.authentication.presentation.view.lock.Dismissed
import com.zaltelor.mobile.authentication.presentation.view.lock.Empty
import com.zaltelor.mobile.authentication.presentation.view.lock.ErrorDialog
import com.zaltelor.mobile.authentication.presentation.view.lock.ErrorState
import com.zaltelor.mobile.authentication.presentation.view.lock.Idle
import com.zaltelor.mobile.authentication.presentation.view.lock.Loading
import com.zaltelor.mobile.authentication.presentation.view.lock.Logout
import com.zaltelor.mobile.authentication.presentation.view.lock.LogoutReason
import com.zaltelor.mobile.authentication.presentation.view.lock.MoveToPlayStore
import com.zaltelor.mobile.authentication.presentation.view.lock.Retry
import com.zaltelor.mobile.authentication.presentation.view.lock.ShowTermsAndConditions
import com.zaltelor.mobile.authentication.presentation.view.lock.Success
import com.zaltelor.mobile.authentication.login.LoginViewModel
import com.zaltelor.mobile.biometrics.BiometricsAuthenticationListener
import com.zaltelor.mobile.biometrics.BiometricsError
import com.zaltelor.mobile.biometrics.BiometricsPromptController
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrInvisible
import com.zaltelor.mobile.core.binding.toInvisibleVisibility
import com.zaltelor.mobile.core.navigator.ActivityNavigator
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.utils.PromptFragment
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_authentication.*

class AuthenticationFragment :
    BaseFragment(),
    ResultObserver<AuthViewData>,
    BiometricsAuthenticationListener,
    WebViewListener,
    PromptFragment.PromptListener {
    companion object {
        private const val FINGERPRINT_QUESTION_DIALOG = "FingerprintQuestionDialog"
        /**
         * Request code passed to the in-app update flow started for the Empty event.
         */
        private const val REQUEST_INFO_FLOW = 144

        fun create() = AuthenticationFragment()
    }

    @Inject internal lateinit var factory: ViewModelFactory<LoginViewModel>

    @Inject lateinit var startTermsActivityUtil: TermsNavigator

    @Inject lateinit var intentUtils: IntentFactory

    @Inject lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject lateinit var biometricsAnalytics: BiometricsAnalytics

    @Inject lateinit var activityNavigator: ActivityNavigator

    private lateinit var viewModel: LoginViewModel
    // Created lazily on first use, so the first onPause creates it even if authenticate was never
    // called.
    private val biometricsController by lazy { BiometricsPromptController(this) }
    override val layoutResource: Int = R.layout.fragment_authentication

    // Closes the whole hosting activity, not only this fragment.
    override fun onDismiss() {
        activity?.finish()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory and other injected fields are set
        // before onCreate reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = obtainViewModel(factory, LoginViewModel::class.java)
        // Starts the view model before any view exists; its output is only observed once
        // onViewCreated attaches the observers.
        viewModel.start()
    }

    override fun onLoading(isLoading: Boolean) {
        val loadingVisibility = isLoading.toInvisibleVisibility()
        // The content controls get the negated flag, so they and the spinner switch places
        // whenever loading changes.
        val contentVisibility = (!isLoading).toInvisibleVisibility()
        progressBar.visibility = loadingVisibility
        lockIcon.visibility = contentVisibility
        tryAgainCopy.visibility = contentVisibility
        tryAgainButton.visibility = contentVisibility
        logoutButton.visibility = contentVisibility
    }

    override fun onPause() {
        // Cancelled before super.onPause so a biometric prompt does not stay active behind a
        // screen that is no longer in front.
        biometricsController.cancel()
        super.onPause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()
        // The fragment is its own ResultObserver, so this stream ends up in onLoading, onNext and
        // onError.
        viewModel.viewData.observeResource(this, observer = this)
        viewModel.authEvents.observeWithOwner(this, ::onEvent)
        logoutButton.setOnClickListener { viewModel.logout() }
    }

    override fun onNext(viewData: AuthViewData) {
        // Example: explanation "x" with a null action shows the text and a disabled button; a null
        // explanation hides both, whatever the action is.
        val hasError = viewData.tryAgainExplanation != null
        val tryAgainEnabled = viewData.tryAgainAction != null
        tryAgainCopy.apply {
            text = viewData.tryAgainExplanation
            setVisibleOrInvisible(hasError)
        }
        tryAgainButton.apply {
            setVisibleOrInvisible(hasError)
            // The listener is replaced on each emission, so a click runs the action of the latest
            // viewData.
            setOnClickListener { viewData.tryAgainAction?.invoke() }
            isEnabled = tryAgainEnabled
        }
    }

    // Errors on the viewData stream change nothing on screen.
    override fun onError(error: Throwable) = Unit

    override fun onAuthenticationError(error: BiometricsError) {
        biometricsAnalytics.trackChallengeFailure(error)
        // A failed challenge is logged, then the view model is asked for the retry-unlock state.
        viewModel.showUnlockRetryAgain()
    }

    override fun onAuthenticationSucceeded() {
        biometricsAnalytics.trackChallengeSuccess()
        // A passed challenge is logged, then the login is retried through the view model.
        viewModel.onRetryLogin()
    }

    override fun onAgree(promptFragment: PromptFragment?) {
        // Only the fingerprint prompt is recognised; a null or differently tagged prompt is
        // ignored.
        when (promptFragment?.fragmentTag) {
            FINGERPRINT_QUESTION_DIALOG -> viewModel.onFingerprintEnabled()
        }
    }

    override fun onDisagree(promptFragment: PromptFragment?) {
        when (promptFragment?.fragmentTag) {
            FINGERPRINT_QUESTION_DIALOG -> viewModel.onFingerprintSkipped()
        }
    }

    private fun onEvent(event: Event<ErrorState>) {
        // Deep link the activity was launched with, passed on to the next screen
        val redirectionUri = activity?.intent?.data

        // getContentIfNotHandled yields the state only the first time, so re-observing after the
        // view is recreated does not replay navigation. An already handled event gives null, which
        // falls to the else branch and does nothing.
        when (val state = event.getContentIfNotHandled()) {
            is Logout -> finishWithResult(state.logoutReason)
            // Loading opens the default email intent built by IntentFactory.
            Loading -> startMainActivity()
            // Idle starts a biometric challenge, whose result comes back through the listener
            // callbacks below.
            Idle -> onBiometricsEnabled()
            Dismissed -> showFingerprintQuestion()
            // Retry and Success both pass on the launch URI, which may be null, and finish the
            // activity, but through different navigator methods.
            Retry -> navigateToUriAndFinish(redirectionUri)
            Success -> navigateToLinkAndFinish(redirectionUri)
            is ShowTermsAndConditions -> openTermsActivity(state.accountModel, redirectionUri)
            is MoveToPlayStore -> openIntentForUrl(state.appId)
            is ErrorDialog -> showAlertDialog(state)
            // Empty starts the in-app update flow with REQUEST_INFO_FLOW as its request code.
            Empty -> requestInAppUpdate()
            else -> Unit
        }
    }

    private fun onBiometricsEnabled() {
        biometricsAnalytics.openChallengeScreen()
        biometricsAnalytics.trackChallengeStart()
        biometricsController.authenticate()
    }

    private fun showAlertDialog(errorDialog: ErrorDialog) {
        // Returns without a dialog when the fragment is detached or the activity is finishing,
        // because a dialog cannot be shown on a window that is going away.
        val fragmentActivity = activity ?: return
        if (fragmentActivity.isFinishing) return
        AlertDialog.Builder(requireContext())
            .run {
                setTitle(errorDialog.title)
                setMessage(errorDialog.message)
                // Not cancelable, so back or an outside touch cannot close it; only its buttons
                // can.
                setCancelable(false)
                // A null button text falls back to the OK string, and a null callback falls back
                // to dismissing the dialog.
                setPositiveButton(errorDialog.positiveButtonText ?: getString(R.string.ok)) { dialog, _ ->
                    (errorDialog.onPositiveButton ?: { dialog.dismiss() }).invoke()
                }
                // The negative button is added only when the event provides its text.
                errorDialog.negativeButtonText?.let {
                    setNegativeButton(it) { dialog, _ ->
                        (errorDialog.onNegativeButton ?: { dialog.dismiss() }).invoke()
                    }
                }
                show()
            }
    }

    private fun startMainActivity() {
        val emailIntent = intentUtils.createDefaultEmailIntent(requireContext())
        startActivity(emailIntent)
    }

    private fun openTermsActivity(
        accountModel: AccountModel,
        redirectionUri: Uri?
    ) {
        startTermsActivityUtil.navigateToTerms(
            activity = activity!!,
            accountModel = accountModel,
            uri = redirectionUri
        )
    }

    private fun finishWithResult(logoutReason: LogoutReason) {
        activityNavigator.navigateToLogin(
            activity = requireActivity(),
            fromLogoutClick = logoutReason == LogoutReason.UserInitiated
        )
        activity?.finish()
        // Called after finish so the transition applies to this exit: the login screen fades in
        // and there is no exit animation.
        activity?.overridePendingTransition(R.anim.activity_delayed_fade_in, 0)
    }

    private fun navigateToLinkAndFinish(redirectionUri: Uri?) {
        activityNavigator.navigateToLink(activity = requireActivity(), deepLink = redirectionUri)
        activity?.finish()
        // No enter animation, and the closing screen fades out over the destination.
        activity?.overridePendingTransition(0, R.anim.activity_delayed_fade_out)
    }

    private fun navigateToUriAndFinish(redirectionUri: Uri?) {
        activityNavigator.navigateToUri(activity = requireActivity(), uri = redirectionUri)
        activity?.finish()
        activity?.overridePendingTransition(0, R.anim.activity_delayed_fade_out)
    }

    // The store intent for appId goes through startActivitySafely rather than plain startActivity.
    private fun openIntentForUrl(appId: String) = intentUtils.startActivitySafely(requireActivity(), intentUtils.createPlayStoreIntent(appId))

    private fun requestInAppUpdate() = inAppUpdateHelper.startUpdateFlow(requireActivity(), REQUEST_INFO_FLOW)

    private fun showFingerprintQuestion() {
        // Checking the tag keeps repeated Dismissed events or a recreated view from stacking a
        // second prompt.
        val alreadyShown = childFragmentManager.findFragmentByTag(FINGERPRINT_QUESTION_DIALOG) != null
        if (!alreadyShown) {
            val promptFragment = PromptFragment.newInstance(
                getString(R.string.biometrics_question),
                getString(R.string.biometrics_oauth_explanation),
                R.drawable.ic_fingerprint,
                FINGERPRINT_QUESTION_DIALOG
            )
            // Added as a child fragment inside content_container, and its tag is what onAgree and
            // onDisagree match on.
            childFragmentManager.beginTransaction()
                .add(R.id.content_container, promptFragment, FINGERPRINT_QUESTION_DIALOG)
                .commit()
        }
    }

    override fun onLockoutChanged(isLocked: Boolean) {
        biometricsAnalytics.trackChallengeLockout(isLocked)
        // The lockout flag is passed to the view model, which runs the countdown.
        viewModel.startLockoutCountdown(isLocked)
    }

    override fun onCancelled() {
        biometricsAnalytics.trackChallengeCancelled()
        // A cancelled prompt leads to showRetryToUnlock, a different view model call from the one
        // used on error.
        viewModel.showRetryToUnlock()
    }
}
