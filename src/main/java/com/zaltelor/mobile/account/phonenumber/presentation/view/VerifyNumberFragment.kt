/*
 * Runs the screen where the user enters a phone number to receive a verification code, or deletes
 * an existing one. Both view models are scoped to the mobile_number_graph navigation graph, so
 * they outlive this fragment while the user moves to the country picker or the code screen. State
 * flows one way: viewModel's view data enables inputs and shows buttons, and its one-shot events
 * set text, open dialogs or navigate. Injection must run in onAttach before either view model is
 * first read. retryAction holds whichever view-model call last started, so the error state's retry
 * button repeats that step.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragmentArgs
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodeViewData
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.PhoneNumberViewEvent
import com.zaltelor.mobile.account.phonenumber.presentation.view.state.VerifyNumberViewData
import com.zaltelor.mobile.accountfeature.R
import com.zaltelor.mobile.phonenumber.verification.PhoneNumberViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ObservableViewModel
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.getString
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.parseHtml
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.hideKeyboard
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_phone_number_verify_number.*

class VerifyNumberFragment :
    BaseFragment(),
    FullscreenConfigProvider {

    @LayoutRes
    override val layoutResource = R.layout.fragment_phone_number_verify_number

    @Inject
    lateinit var vmFactory: ViewModelFactory<PhoneNumberViewModel>

    @Inject
    lateinit var openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase

    @Inject
    lateinit var intentUtils: IntentFactory

    // The graph-scoped lookup returns the same instance to every fragment in mobile_number_graph,
    // and the lambda defers reading vmFactory until first access.
    private val viewModel: PhoneNumberViewModel by navGraphViewModels(R.id.mobile_number_graph) { vmFactory }

    // No factory is given, so the default one builds it; each code emitted here is forwarded to
    // viewModel as the selected country code.
    private val countryCodesViewModel: ObservableViewModel<CountryCallingCodeViewData>
        by navGraphViewModels(R.id.mobile_number_graph)

    // Re-run when the retry button of the error state is pressed.
    private var retryAction: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the lateinit fields before any lifecycle callback
        // can read vmFactory; reading it uninjected would throw.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.addTopPaddingForStatusBar()
        toolbar.setNavigationOnClickListener {
            hideKeyboard()
            findNavController().popBackStack()
        }

        contentView.ignoreTopPaddingForStatusBar()

        // The same view data drives two observers: onViewData updates inputs and buttons, while
        // contentView renders its own state, whose retry and contact-us buttons are set up in
        // setupContentState.
        val viewData = viewModel.getViewData()
        viewData.observeResourceCallbacks(this, onNext = ::onViewData)
        contentView.observe(viewData, this)

        viewModel.getEvents().observeWithOwner(this, ::onEvent)

        // Retry defaults to start, so a failed initial load reruns it; submitNumber and the delete
        // confirmation later swap in their own calls.
        retryAction = viewModel::start
        viewModel.start()

        countryCodesViewModel.getViewData().observeWithOwner(this) {
            viewModel.onCountryCodeChanged(it.code)
        }

        setupClickListeners()
        setupContentState()
        setupDescription()
    }

    private fun setupDescription() {
        val descriptionView: TextView = description
        // Parsing the string as HTML turns its links into spans, and the movement method passes
        // link taps to the view model's span listener.
        descriptionView.text = descriptionView.getString(R.string.phone_number_verify_number_description).parseHtml()
        descriptionView.movementMethod = LinkClickMovementMethod(viewModel.getSpanClickListener())
    }

    private fun setupContentState() {
        contentView.setClickListeners(
            retryClickListener = { retryAction?.invoke() },
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )
    }

    private fun onViewData(viewData: VerifyNumberViewData) {
        // Clearing in the else branch removes a stale warning once the number is valid again.
        if (viewData.inputError) {
            numberInput.setWarningState(getString(R.string.verify_number_input_validation))
        } else {
            numberInput.clearWarningState()
        }
        // The country field and its click overlay are toggled together, so the picker cannot open
        // while input is disabled.
        countrySelection.isEnabled = viewData.inputEnabled
        countrySelectionOverlay.isEnabled = viewData.inputEnabled
        numberInput.isEnabled = viewData.inputEnabled
        // Each button has its own status, so for example send-code can be visible while both
        // delete buttons are hidden.
        primarySendCodeButton.isEnabled = viewData.primaryCtaSendCodeStatus.isEnabled
        primarySendCodeButton.isVisible = viewData.primaryCtaSendCodeStatus.isVisible
        primaryDeleteNumberButton.isEnabled = viewData.primaryCtaDeleteNumberStatus.isEnabled
        primaryDeleteNumberButton.isVisible = viewData.primaryCtaDeleteNumberStatus.isVisible
        secondaryDeleteNumberButton.isEnabled = viewData.secondaryCtaDeleteNumberStatus.isEnabled
        secondaryDeleteNumberButton.isVisible = viewData.secondaryCtaDeleteNumberStatus.isVisible
    }

    private fun setupClickListeners() {
        // Every edit is forwarded; a null text is passed on as null rather than an empty string.
        numberInput.onTextChanged {
            viewModel.onNumberChanged(it?.toString())
        }

        primarySendCodeButton.setOnClickListener { submitNumber() }

        primaryDeleteNumberButton.setOnClickListener { requestDeleteNumber() }
        secondaryDeleteNumberButton.setOnClickListener { requestDeleteNumber() }

        countrySelectionOverlay.setOnClickListener {
            // The current code is null when no phone number is set yet; the picker gets it with
            // the graph id so its result lands in the shared graph scope.
            val selectedCallingCode = viewModel.getPhoneNumber()?.countryCode
            val arguments = CountryCallingCodesFragmentArgs(
                selectedCallingCode,
                R.id.mobile_number_graph
            )

            findNavController().navigate(
                R.id.navigation_account_country_calling_codes,
                arguments.toBundle()
            )
        }
    }

    private fun submitNumber() {
        hideKeyboard()
        // Retry is switched before the call so that if adding fails, the retry button resends the
        // number instead of reloading.
        retryAction = viewModel::addPhoneNumber
        viewModel.addPhoneNumber()
    }

    private fun requestDeleteNumber() {
        hideKeyboard()
        viewModel.showDeleteConfirmation()
    }

    private fun onEvent(event: Event<PhoneNumberViewEvent>) {
        // getContentIfNotHandled returns the content only once, then null, so an event seen again
        // after the view is recreated does not repeat navigation or dialogs.
        when (val viewEvent = event.getContentIfNotHandled()) {
            is PhoneNumberViewEvent.InitialValue -> {
                countrySelection.setText(viewEvent.countryCode)
                numberInput.setText(viewEvent.number)
            }
            is PhoneNumberViewEvent.CountryCodeSelection ->
                countrySelection.setText(viewEvent.countryCode)
            is PhoneNumberViewEvent.AddNumberSuccess ->
                findNavController().navigate(
                    R.id.navigation_verify_code,
                    VerifyCodeFragmentArgs(
                        viewEvent.initialCoolDownSeconds,
                        viewEvent.countryCode,
                        viewEvent.phoneNumber
                    ).toBundle()
                )

            is PhoneNumberViewEvent.DeleteNumberConfirmation -> {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(viewEvent.title)
                builder.setMessage(viewEvent.message)
                // Choosing the positive button makes deletion the retry action before deleting, so
                // a failed delete can be retried.
                builder.setPositiveButton(viewEvent.positiveButtonLabel) { _, _ ->
                    retryAction = viewModel::deletePhoneNumber
                    viewModel.deletePhoneNumber()
                }
                // A null listener means Cancel only closes the dialog and the number stays.
                builder.setNegativeButton(getString(R.string.cancel), null)
                builder.show()
            }
            is PhoneNumberViewEvent.DeleteRequest ->
                findNavController().navigate(R.id.action_global_navigation_account)
            PhoneNumberViewEvent.TermsLinkClicked ->
                openPrivacyWebDocumentUseCase.openTerms(requireActivity())
            PhoneNumberViewEvent.PrivacyLinkClicked ->
                openPrivacyWebDocumentUseCase(requireActivity())
            // A consumed event yields null and is ignored; any event type not listed here throws.
            null -> Unit
            else -> throw IllegalStateException("Event not handled.")
        }
    }
}
