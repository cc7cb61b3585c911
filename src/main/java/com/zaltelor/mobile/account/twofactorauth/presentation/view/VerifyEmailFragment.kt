/*
 * Lets the user enter an email address and submit it for verification, with a ViewModel driving
 * what the screen shows. Dagger injection in onAttach must come before onViewCreated, which
 * creates the ViewModel, subscribes to its view data and one-shot events, and only then calls
 * start. Edits in the input field are forwarded to the ViewModel, and the view data it sends back
 * sets the field's warning and the button's enabled flag. An Idle event shows a success dialog
 * that leaves the screen, and an InitialEmail event pre-fills the field.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.Idle
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.InitialEmail
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyEmailViewData
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.ViewState
import com.zaltelor.mobile.account.twofactorauth.viewmodel.EmailVerificationViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.text.CallbackTextWatcher
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.input.CSInputField
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyEmailFragment : BaseFragment(), FullscreenConfigProvider {

    override val layoutResource: Int = R.layout.fragment_verify_email

    /**
     * Not injected: it is assigned in onViewCreated, so anything reading it before then, such as
     * the text watcher, fails as an uninitialized lateinit.
     */
    lateinit var viewModel: EmailVerificationViewModel
    @Inject lateinit var vmFactory: ViewModelFactory<EmailVerificationViewModel>
    @Inject lateinit var intentUtils: IntentFactory

    override fun onAttach(context: Context) {
        // Injects before super.onAttach so that vmFactory and intentUtils are set before any
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The watcher is a fragment-level object that outlives each view, so it is detached here
        // while requireView still returns the old view.
        requireView().findViewById<CSInputField>(R.id.emailInput).apply {
            removeTextChangedListener(textWatcher)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            // The toolbar takes the status-bar inset, while the content layout below opts out of
            // it, so the inset is applied only once.
            addTopPaddingForStatusBar()
            setNavigationOnClickListener {
                this@VerifyEmailFragment.hideKeyboard()
                findNavController().navigateUp()
            }
        }
        requireView().findViewById<ContentStateLayout>(R.id.contentView).apply {
            ignoreTopPaddingForStatusBar()
            // Scoped to the fragment, so a recreated view gets the same ViewModel instance back,
            // not a fresh one.
            viewModel = ViewModelProviders.of(this@VerifyEmailFragment, vmFactory).get(EmailVerificationViewModel::class.java)
            val viewData = viewModel.viewData
            viewData.observeResourceCallbacks(this@VerifyEmailFragment, onNext = ::onViewData)
            // Lets the layout switch between content, loading and error states
            observe(viewData, this@VerifyEmailFragment)
            viewModel.events.observeWithOwner(this@VerifyEmailFragment) {
                onEvent(it)
            }
            viewModel.start()
        }
        requireView().findViewById<CSInputField>(R.id.emailInput).apply {
            // Attached only after viewModel is assigned, because the watcher's callback
            // dereferences viewModel.
            addTextChangedListener(textWatcher)
        }
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener { submitEmail() }
        setupContentState()
    }

    /**
     * Sends the full text after every change, so the ViewModel re-evaluates the whole address each
     * time rather than a diff.
     */
    private val textWatcher = CallbackTextWatcher(afterTextChangedListener = {
        viewModel.onEmailChanged(it.toString())
    })

    private fun onViewData(viewData: VerifyEmailViewData) {
        requireView().findViewById<CSInputField>(R.id.emailInput).apply {
            if (viewData.inputError) {
                // Shows the warning whenever inputError is true; otherwise clearState removes any
                // earlier warning.
                setWarningState(getString(R.string.verify_email_input_error))
            } else {
                clearState()
            }
        }
        // The submit button is usable only while the view data allows it, for example disabled
        // when inputError is true, if the ViewModel sets it that way.
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).apply { isEnabled = viewData.ctaEnabled }
    }

    private fun onEvent(event: Event<ViewState>) {
        // A null result, such as an event that was already consumed, falls to the null branch and
        // does nothing. Any other unhandled ViewState type throws, so each new event type needs
        // its own branch.
        when (val viewEvent = event.getContentIfNotHandled()) {
            Idle           -> {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(R.string.verify_email_success_title)
                    setMessage(R.string.verify_email_success_message)
                    // Confirming the dialog pops this screen off the navigation stack.
                    setPositiveButton(R.string.verify_email_success_positive_button) { _, _ ->
                        findNavController().navigateUp()
                    }
                    show()
                }
            }
            is InitialEmail -> {
                requireView().findViewById<CSInputField>(R.id.emailInput).setText(viewEvent.email)
            }
            null           -> Unit
            else           -> throw IllegalStateException("Event not handled.")
        }
    }

    private fun setupContentState() {
        // Retry resubmits whatever text is currently in the field, not a cached value.
        requireView().findViewById<ContentStateLayout>(R.id.contentView).setClickListeners(
                retryClickListener = { submitEmail() },
                contactUsClickListener = {
                    startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
                }
        )
    }

    private fun submitEmail() {
        // Hides the keyboard first so it does not cover the loading or error state that the
        // submission may trigger.
        this@VerifyEmailFragment.hideKeyboard()
        viewModel.submitEmail(requireView().findViewById<CSInputField>(R.id.emailInput).text.toString())
    }
}
