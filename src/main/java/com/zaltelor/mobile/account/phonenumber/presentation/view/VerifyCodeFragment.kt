/*
 * Drives the code-entry step of phone number verification. The fragment reads the country code,
 * phone number and initial cool-down from its navigation arguments and passes them to the view
 * model. It forwards button taps, text changes and received SMS messages to the view model. Back
 * from the view model, view data updates the labels, the attempts warning and the enabled and
 * loading states, while one-shot result events open a success or failure dialog or move to the
 * failed-verification screen. Injection in onAttach sets the fields that onViewCreated and
 * onResume read later.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeFailed
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeIdle
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeResult
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeSucceeded
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyCodeViewData
import com.zaltelor.mobile.phonenumber.verification.VerifyCodeViewModel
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
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.design.text.body.CSBody1
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyCodeFragment : BaseFragment(), FullscreenConfigProvider {
    @LayoutRes
    override val layoutResource: Int = R.layout.fragment_verify_code

    override fun onAttach(context: Context) {
        // Runs first so the lateinit vmFactory and listener factory are set before onViewCreated
        // and onResume read them; reading either unset throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var vmFactory: ViewModelFactory<VerifyCodeViewModel>

    @Inject
    lateinit var smsBroadcastListenerProvider: ListenerFactory

    /**
     * Assigned in onViewCreated, which precedes onResume, so the viewModel::onSmsReceived
     * reference taken there finds it set.
     */
    lateinit var viewModel: VerifyCodeViewModel

    /**
     * Keeps the listener registered in onResume so that onPause unregisters that same instance; it
     * is null before the first resume.
     */
    private var smsListener: ActivityHook? = null

    /**
     * Parsed once, on first use; null when the fragment has no arguments, which makes the three
     * derived values below null as well.
     */
    private val argsLazy = lazy { arguments?.let(VerifyCodeFragmentArgs::fromBundle) }

    /**
     * Null only when there are no arguments at all; a Bundle lacking the key gives 0 through
     * fromBundle.
     */
    private val initialCoolDownLazy = lazy { args?.initialCoolDownSeconds }

    private val countryCodeLazy = lazy { args?.countryCode }

    private val phoneNumberLazy = lazy { args?.phoneNumber }

    private val args: VerifyCodeFragmentArgs?
        get() = argsLazy.value

    private val initialCoolDownSeconds: Int?
        get() = initialCoolDownLazy.value

    private val countryCode: String?
        get() = countryCodeLazy.value

    private val phoneNumber: String?
        get() = phoneNumberLazy.value

    override fun onPause() {
        smsListener?.unregister(requireActivity())
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Listen for incoming SMS codes while the screen is visible
        smsListener = smsBroadcastListenerProvider.create(viewModel::onSmsReceived)
        // A new listener is created on every resume and replaces the reference to the one that
        // onPause already unregistered.
        smsListener?.register(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireView().findViewById(R.id.toolbar) as Toolbar).apply {
            addTopPaddingForStatusBar()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        (requireView().findViewById(R.id.contentView) as ConstraintLayout).ignoreTopPaddingForStatusBar()

        // The handlers look up the viewModel property only when they fire, so assigning it a few
        // lines below is enough.
        requireView().findViewById<CSTertiaryButton>(R.id.resendActionText)
            .setOnClickListener { viewModel.resendCode() }

        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton)
            .setOnClickListener { viewModel.verifyCode() }

        requireView().findViewById<CSInputField>(R.id.codeInput).onTextChanged {
            // Null text is passed on as null, not as an empty string.
            viewModel.updateEnteredCode(it?.toString())
        }

        // ViewModelProviders scopes the view model to this fragment, so a recreated view gets the
        // same instance and keeps its state.
        viewModel = ViewModelProviders.of(this, vmFactory).get(VerifyCodeViewModel::class.java)

        // Requires countryCode and phoneNumber arguments, because each !! throws when its value is
        // null.
        viewModel.setupPhoneNumber(
            countryCode = countryCode!!,
            phoneNumber = phoneNumber!!,
            coolDownSeconds = initialCoolDownSeconds
        )

        // viewData carries the screen state to onViewData, while dialogData delivers one-shot
        // result events to onEvent.
        viewModel.viewData.observeResourceCallbacks(this, onNext = ::onViewData)
        viewModel.dialogData.observeWithOwner(this, ::onEvent)
    }

    private fun onEvent(data: Event<VerifyCodeResult>) {
        // contentIfNotHandled lets each event act once, so a re-delivered event after rotation
        // does not reopen a dialog or navigate twice; a handled event comes back null and is
        // ignored.
        when (val contents = data.getContentIfNotHandled()) {
            is VerifyCodeSucceeded -> AlertDialog.Builder(requireContext()).run {
                setTitle(contents.title)
                setMessage(contents.message)
                // Because it cannot be cancelled, this dialog closes only through its button, and
                // that button is what moves on to the account navigation.
                setCancelable(false)
                setPositiveButton(contents.positiveButtonLabel) { _, _ ->
                    findNavController().navigate(R.id.action_global_navigation_account)
                }
            }.show()

            is VerifyCodeFailed -> AlertDialog.Builder(requireContext()).run {
                setTitle(contents.title)
                setMessage(contents.message)
                setCancelable(false)
                // A null listener only dismisses the dialog and leaves the user on this screen to
                // retry.
                setPositiveButton(contents.positiveButtonLabel, null)
            }.show()

            // An idle result received as an event leaves this screen for the failed-verification
            // destination and passes on the same country code and phone number.
            VerifyCodeIdle -> {
                findNavController().navigate(
                    R.id.navigation_failed_code_verification,
                    FailedCodeVerificationFragmentArgs(countryCode, phoneNumber).toBundle()
                )
            }
            null -> Unit
        }
    }

    /**
     * Sets every widget from the given snapshot, so nothing depends on what the previous view data
     * set.
     */
    private fun onViewData(viewData: VerifyCodeViewData) {
        (requireView().findViewById(R.id.toolbar) as Toolbar).apply {
            title = viewData.title
        }
        requireView().findViewById<CSBody1>(R.id.explanation)
            .text = viewData.explanation
        requireView().findViewById<CSTertiaryButton>(R.id.resendActionText)
            .setText(viewData.resendCopy)

        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).apply {
            isEnabled = viewData.verifyCtaEnabled
        }
        // Null or blank attempts text clears the warning; any other text is shown as the input
        // field's warning state.
        if (viewData.numberOfAttemptsLeft.isNullOrBlank()) {
            requireView().findViewById<CSInputField>(R.id.codeInput).clearWarningState()
        } else {
            requireView().findViewById<CSInputField>(R.id.codeInput).setWarningState(viewData.numberOfAttemptsLeft)
        }

        // While loading, resend and input are disabled whatever resendEnabled says; otherwise
        // resend follows resendEnabled and input is re-enabled. In both cases verifyCtaEnabled
        // alone sets whether the verify button is enabled.
        if (viewData.verifyCtaLoading) {
            requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setLoading(true)
            requireView().findViewById<CSTertiaryButton>(R.id.resendActionText).isEnabled = false
            requireView().findViewById<CSInputField>(R.id.codeInput).isEnabled = false
        } else {
            requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setLoading(false)
            requireView().findViewById<CSTertiaryButton>(R.id.resendActionText).isEnabled = viewData.resendEnabled
            requireView().findViewById<CSInputField>(R.id.codeInput).isEnabled = true
        }
    }
}
