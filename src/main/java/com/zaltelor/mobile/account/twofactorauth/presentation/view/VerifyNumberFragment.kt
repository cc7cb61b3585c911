/*
 * Phone-number entry screen of the two-factor flow, where the user picks a country calling code
 * and types a number. onViewCreated wires the views, subscribes to the view model's view data and
 * one-shot navigation events, and then calls start(). Events fill in the inputs, update the
 * country code, or move on to the code-verification screen. Text changes, the submit button and
 * retry all feed PhoneNumberViewModel. A calling code chosen on the country-code screen returns
 * through the graph-scoped countryCallingCodesViewModel and is forwarded to updateCountryCode.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.zaltelor.mobile.account.R
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragmentArgs
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.model.CountryCallingCodeViewData
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.CountryCodeState
import com.zaltelor.mobile.account.twofactorauth.presentation.view.state.VerifyNumberViewData
import com.zaltelor.mobile.account.twofactorauth.viewmodel.PhoneNumberViewModel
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
import com.zaltelor.mobile.design.animation.addTopPaddingForStatusBar
import com.zaltelor.mobile.design.animation.ignoreTopPaddingForStatusBar
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.input.CSDropDownField
import com.zaltelor.mobile.design.input.CSInputField
import com.zaltelor.mobile.design.text.body.CSBody2
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod
import com.zaltelor.mobile.privacy.usecase.OpenPrivacyWebDocumentUseCase
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VerifyNumberFragment :
    BaseFragment(),
    FullscreenConfigProvider {

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_two_factor_authentication_verify_number

    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var vmFactory: ViewModelFactory<PhoneNumberViewModel>

    @Inject
    lateinit var openPrivacyWebDocumentUseCase: OpenPrivacyWebDocumentUseCase

    override val layoutResource: Int
        get() = layoutId

    // Both view models are scoped to the two-factor navigation graph so they are shared across its screens
    private val viewModel: PhoneNumberViewModel by navGraphViewModels(R.id.two_factor_authentication_graph) { vmFactory }

    /**
     * No factory lambda is given, so the graph back-stack entry's default factory creates it. The
     * same graph id is passed to the calling-codes screen in setupCountrySelection.
     */
    private val countryCallingCodesViewModel: ObservableViewModel<CountryCallingCodeViewData> by navGraphViewModels(
        R.id.two_factor_authentication_graph
    )

    /**
     * Injection runs before super.onAttach so vmFactory and the other fields are set before
     * onViewCreated first reads the navGraphViewModels delegates.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupContentView()
        // Both observers are registered before start(), so whatever start() publishes reaches this
        // fragment.
        observeViewData()
        observeNavigationEvents()
        viewModel.start()
        setupNumberInput()
        setupCTA()
        setupContentState()
        setupDescription()
        setupCountrySelection()
        observeCountryCallingCodesEvents()
    }

    private fun observeNavigationEvents() {
        viewModel.navigationEvents.observeWithOwner(this, ::onEvent)
    }

    private fun onEvent(event: Event<CountryCodeState>) {
        // getContentIfNotHandled yields null for an event that was already consumed. A
        // re-delivered event therefore falls into the null branch and does not repeat a navigation
        // or overwrite the inputs.
        when (val content = event.getContentIfNotHandled()) {
            is CountryCodeState.InitialPhone -> {
                requireView().findViewById<CSDropDownField>(R.id.countrySelection)
                    .setText(content.countryCode)
                requireView().findViewById<CSInputField>(R.id.numberInput)
                    .setText(content.number)
            }

            is CountryCodeState.CountryCodeSelection -> requireView().findViewById<CSDropDownField>(R.id.countrySelection)
                .setText(content.countryCode)

            is CountryCodeState.Success -> navigateToVerificationCode(
                content.initialCoolDownSeconds,
                content.countryCode,
                content.phoneNumber,
                content.state
            )

            // Loading opens the privacy policy and Error opens the terms. Progress and error
            // display for view data are handled by contentView instead.
            CountryCodeState.Loading -> openPrivacyWebDocumentUseCase(requireActivity())

            CountryCodeState.Error -> openPrivacyWebDocumentUseCase.openTerms(requireActivity())

            null -> { //do nothing
            }

            else -> throw IllegalStateException("Event not handled.")
        }
    }

    /**
     * Passes the view model's cooldown, country code, number and state string to the verify-code
     * destination as a bundle. The country code and number may be null, but state may not.
     */
    private fun navigateToVerificationCode(
        initialCoolDownSeconds: Int,
        countryCode: String?,
        phoneNumber: String?,
        state: String
    ) {
        findNavController()
            .navigate(
                R.id.navigation_verify_code,
                VerifyCodeFragmentArgs(
                    initialCoolDownSeconds = initialCoolDownSeconds,
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                    state = state
                ).toBundle()
            )
    }

    private fun observeViewData() {
        val viewData = viewModel.viewData
        // Only successful values reach onViewData. The ContentStateLayout below observes the same
        // LiveData and renders its loading and error states itself.
        viewData.observeResourceCallbacks(
            this,
            onNext = ::onViewData
        )

        requireView().findViewById<ContentStateLayout>(R.id.contentView)
            .observe(viewData, this)
    }

    /**
     * Example: inputError true and ctaEnabled false shows the validation warning on the number
     * field and disables the button. Both false clears the warning and still leaves the button
     * disabled.
     */
    private fun onViewData(viewData: VerifyNumberViewData) {
        val isForcedToUpdateErrorState = viewData.inputError
        val areCTAsEnabled = viewData.ctaEnabled
        if (isForcedToUpdateErrorState) {
            requireView().findViewById<CSInputField>(R.id.numberInput)
                .setWarningState(getString(R.string.verify_number_input_validation))
        } else {
            requireView().findViewById<CSInputField>(R.id.numberInput).clearWarningState()
        }
        requireView().findViewById<FrameLayout>(R.id.primaryButton)
            .isEnabled = areCTAsEnabled
    }

    private fun setupDescription() {
        val descriptionTextView = requireView().findViewById<CSBody2>(R.id.description)
        val string = descriptionTextView.getString(R.string.verify_number_description)
        descriptionTextView.text = string.parseHtml()
        // Taps on links inside the HTML description are delegated to the view model's
        // linkSpanHandler.
        descriptionTextView.movementMethod =
            LinkClickMovementMethod(viewModel.linkSpanHandler)
    }

    private fun setupToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .addTopPaddingForStatusBar()

        // The keyboard is hidden before navigating up so it does not stay open over the previous
        // screen.
        requireView().findViewById<Toolbar>(R.id.toolbar)
            .setNavigationOnClickListener {
                hideKeyboard()
                findNavController().navigateUp()
            }
    }

    private fun setupNumberInput() {
        // Runs on every edit, and null text is passed through as null to updateVerificationCode.
        requireView().findViewById<CSInputField>(R.id.numberInput).onTextChanged {
            viewModel.updateVerificationCode(it?.toString())
        }
    }

    private fun setupCTA() {
        requireView().findViewById<CSPrimaryButton>(R.id.primaryButton).setOnClickListener {
            submitVerifyNumber()
        }
    }

    private fun setupContentState() {
        // Retry repeats the same submission as the primary button. Contact us launches the default
        // email intent built by intentUtils.
        requireView().findViewById<ContentStateLayout>(R.id.contentView)
            .setClickListeners(retryClickListener = {
                submitVerifyNumber()
            }, contactUsClickListener = {
                startActivity(intentUtils.createDefaultEmailIntent(requireContext()))
            })
    }

    /**
     * Shared by the primary button and retry, so both hide the keyboard before confirming the
     * number.
     */
    private fun submitVerifyNumber() {
        hideKeyboard()
        viewModel.confirmPhoneNumber()
    }

    private fun setupContentView() {
        requireView().findViewById<ContentStateLayout>(R.id.contentView)
            .ignoreTopPaddingForStatusBar()
    }

    private fun setupCountrySelection() {
        // Taps land on an overlay above the drop-down field. It opens the calling-codes screen
        // with the currently selected code, which may be null, and the graph id whose scoped view
        // model receives the choice.
        requireView().findViewById<View>(R.id.countrySelectionOverlay)
            .setOnClickListener {
                findNavController()
                    .navigate(
                        R.id.navigation_account_country_calling_codes,
                        CountryCallingCodesFragmentArgs(
                            viewModel.currentPhoneNumber?.countryCode,
                            R.id.two_factor_authentication_graph
                        ).toBundle()
                    )
            }
    }

    private fun observeCountryCallingCodesEvents() {
        // Each value the calling-codes view model emits is forwarded as its code to
        // PhoneNumberViewModel.
        countryCallingCodesViewModel.getViewData().observeWithOwner(this) {
            viewModel.updateCountryCode(it.code)
        }
    }
}
