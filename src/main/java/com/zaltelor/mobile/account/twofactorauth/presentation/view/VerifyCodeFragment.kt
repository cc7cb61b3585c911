/*
 * Shows the screen where the user types a verification code and sends typed codes, resend taps and
 * incoming SMS messages to a VerifyPhoneViewModel. Navigation arguments are read lazily and passed
 * to startVerification once the view exists. The fragment then renders each VerifyCodeViewData it
 * observes and reacts to one-off VerifyCodeState events with dialogs or navigation. An SMS
 * listener is created on every resume and unregistered on pause, so messages reach the view model
 * only while the screen is in the foreground.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.phonenumber.presentation.view.FailedCodeVerificationFragmentArgs
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CodeFailed
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CodeSucceeded
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Ready
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyCodeState
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyCodeViewData
import com.zaltelor.mobile.account.twofactorauth.viewmodel.VerifyPhoneViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.provider.ActivityHook
import com.zaltelor.mobile.core.provider.ListenerFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_verify_code.*

class VerifyCodeFragment: BaseFragment(), FullscreenConfigProvider {

    // Supplied by AndroidSupportInjection in onAttach, so it is set before onViewCreated builds
    // the view model.
    @Inject
    lateinit var vmFactory: ViewModelFactory<VerifyPhoneViewModel>

    @Inject
    lateinit var smsBroadcastListenerProvider: ListenerFactory

    // Assigned in onViewCreated. onResume and the click handlers read it, which relies on the view
    // having been created first.
    lateinit var viewModel: VerifyPhoneViewModel

    override val layoutResource: Int = R.layout.fragment_verify_code

    // Null when the fragment has no arguments bundle. The four properties below then also resolve
    // to null.
    private val args: VerifyCodeFragmentArgs? by lazy { arguments?.let { VerifyCodeFragmentArgs.fromBundle(it) } }
    private val argCodeLength: Int? by lazy { args?.initialCoolDownSeconds }
    private val argPhoneNumber: String? by lazy { args?.countryCode }
    private val argVerificationId: String? by lazy { args?.phoneNumber }
    private val argUserId: String? by lazy { args?.state }

    private var smsBroadcastListener: ActivityHook? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for everything
        // that follows.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so a listener is never left
        // registered while paused.
        smsBroadcastListener?.unregister(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is built on every resume and forwards each received SMS to
        // viewModel.onSmsReceived.
        smsBroadcastListener = smsBroadcastListenerProvider.create(viewModel::onSmsReceived)
        smsBroadcastListener?.register(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.apply {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        contentView.ignoreTopPaddingForStatusBar()

        resendActionText.setOnClickListener { viewModel.resendCode() }
        primaryButton.setOnClickListener { viewModel.verifyCode() }
        // Each edit sends the current text, or null when there is none, so the view model can
        // decide whether verify is enabled.
        codeInput.onTextChanged { viewModel.updateCode(it?.toString()) }

        viewModel = ViewModelProviders.of(this, vmFactory).get(VerifyPhoneViewModel::class.java)
        // The !! casts throw if any of these three arguments is missing. argCodeLength may be
        // null.
        viewModel.startVerification(
            countryCode = argPhoneNumber!!,
            phoneNumber = argVerificationId!!,
            state = argUserId!!,
            cooldown = argCodeLength
        )
        // Views are refreshed only from view data, so all screen state comes from the view model.
        viewModel.viewData.observeResourceCallbacks(this, onNext = ::onViewData)
        viewModel.events.observeWithOwner(this, ::onEvent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onViewData(viewData: VerifyCodeViewData) {
        with(viewData) {
            toolbar.title = title
            this@VerifyCodeFragment.explanation.text = explanation
            resendActionText.setText(resendCopy)
            primaryButton.isEnabled = verifyCtaEnabled

            codeInput.run {
                // A null or blank value clears the warning. Any other text, such as "2 attempts
                // left", is shown as the input's warning.
                takeIf { numberOfAttemptsLeft.isNullOrBlank() }?.clearWarningState()
                    ?: setWarningState(numberOfAttemptsLeft.orEmpty())
            }

            // While a verification runs, resend and input are disabled so the code cannot change
            // or be resent mid-request.
            if (verifyCtaLoading) {
                primaryButton.setLoading(true)
                resendActionText.isEnabled = false
                codeInput.isEnabled = false
            } else {
                primaryButton.setLoading(false)
                // When idle, resend follows the view model's resendEnabled flag, for example
                // during a cooldown.
                resendActionText.isEnabled = resendEnabled
                codeInput.isEnabled = true
            }
        }
    }

    private fun onEvent(event: Event<VerifyCodeState>) {
        // Only non-null content is acted on. A null result falls through to the last branch and
        // does nothing.
        when (val state = event.getContentIfNotHandled()) {
            is CodeFailed -> AlertDialog.Builder(requireContext()).run {
                setTitle(state.title)
                setMessage(state.message)
                setCancelable(false)
                // A null listener means the button only closes the dialog. Since it cannot be
                // cancelled, this button is the only way out.
                setPositiveButton(state.positiveButtonLabel, null)
                show()
            }
            is CodeSucceeded -> AlertDialog.Builder(requireContext()).run {
                setTitle(state.title)
                setMessage(state.message)
                setCancelable(false)
                // Navigation to the 2FA overview happens only when the user confirms the success
                // dialog.
                setPositiveButton(state.positiveButtonLabel) { _, _ ->
                    findNavController().navigate(R.id.navigation_account_2fa_overview_action)
                }
                show()
            }
            Ready -> {
                // Passes the same country code and phone number values that were given to
                // startVerification.
                findNavController().navigate(
                    R.id.navigation_failed_code_verification,
                    FailedCodeVerificationFragmentArgs(
                        countryCode = argPhoneNumber,
                        phoneNumber = argVerificationId
                    ).toBundle()
                )
            }
            null -> Unit
        }
    }
}
