/*
 * Shows a consent screen and turns its view model's one-shot actions into UI effects: opening web
 * pages, navigating, toggling the footer button's loading state and showing an error snackbar.
 * Dagger fills the factory and link launcher in onAttach, and the view model is then built lazily
 * from that factory on first use. onViewCreated wires the toolbar, the collapsible sections, the
 * HTML summary links and the footer button. It then observes consent state and date, and only
 * after that hands the provider-details argument to the view model. Legal links tapped in the
 * summary text go back through the view model rather than being opened here.
 */
package com.zaltelor.mobile.open_banking.consent.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.parseHtml
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.offers.ExpandingHeaderView
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.utils.LinkClickMovementMethod
import com.zaltelor.mobile.open_banking.providerslist.view.data.ProviderDetailsData
import com.zaltelor.mobile.openbanking.R
import com.zaltelor.mobile.openbanking.consent.ConsentViewModel
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ConsentFragment : BaseFragment(), FullscreenConfigProvider, LinkClickMovementMethod.OnLinkClickListener {

    /**
     * Filled by injection in onAttach or through ConsentFragmentBindings; it must be set before
     * viewModel is first read.
     */
    @Inject
    internal lateinit var factory: ViewModelFactory<ConsentViewModel>

    @Inject
    internal lateinit var webUtils: LinkLauncher

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are filled before the
        // superclass's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Lazy, so the factory is read only after injection; the first access happens in onViewCreated
     * when the observers are attached.
     */
    private val viewModel by lazy {
        obtainViewModel(factory, ConsentViewModel::class.java)
    }

    override val fullscreenConfiguration = FullscreenConfigProvider.presets.defaultConfig
    override val layoutResource = R.layout.fragment_consent

    /**
     * Called by LinkClickMovementMethod for taps in the summary texts; spans that are not URLSpan,
     * or have a null url, are ignored.
     */
    override fun onLinkClick(span: ClickableSpan) {
        (span as? URLSpan)?.url?.let {
            viewModel.openLegalLink(it)
        }
    }

    private fun openUrl(initiateUrl: String) {
        // Clears the footer spinner before handing the URL to an external ACTION_VIEW activity.
        setFooterLoading(false)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(initiateUrl)))
    }

    private fun onEvent(event: Event<ConsentViewAction>) {
        // A null result or any action not listed falls through to else and does nothing.
        when (val action = event.getContentIfNotHandled()) {
            is ConsentViewAction.OpenCustomTab -> {
                openWebPage(action.url)
            }
            is ConsentViewAction.NavigateBack -> {
                // NavigateBack is handled by navigating forward through a fixed action id, not by
                // popping the back stack.
                navigateToExperianInfo()
            }
            is ConsentViewAction.NavigateToEnhancedOffers -> {
                navigateToEnhancedOffers(action.providerDetailsData)
            }
            is ConsentViewAction.ShowLoadingIndicator -> setFooterLoading(action.show)
            is ConsentViewAction.LaunchInitiateUrl -> openUrl(action.url)
            is ConsentViewAction.NavigateToDashboard -> showErrorSnackbar()
            else -> Unit
        }
    }

    private fun navigateToEnhancedOffers(providerDetailsData: ProviderDetailsData) {
        // Only the provider name and id are forwarded; other ProviderDetailsData fields do not
        // reach the next screen.
        val toProviderDetails = ConsentNavigationActions.enhancedOffersConsent(providerName = providerDetailsData.providerName, providerId = providerDetailsData.providerId)
        findNavController().navigate(toProviderDetails)
    }

    private fun navigateToExperianInfo() {
        findNavController().navigate(R.id.action_navigation_consent_to_navigation_experian_info)
    }

    private fun showValidationText(validationDateText: String) {
        val validationTextView = requireView().findViewById<CSBody1>(R.id.consentValidationText)
        // Inserts the date string from the view model into the consent_validation_text format
        // resource.
        validationTextView.text = getString(R.string.consent_validation_text, validationDateText)
    }

    private fun openWebPage(url: String) {
        webUtils.openLink(requireActivity(), url)
    }

    /**
     * Shared listener that does nothing, since the headers are bound only for their expand and
     * collapse behaviour.
     */
    private val noExpansionListener = object : ExpandingHeaderView.ExpansionListener {
        override fun onExpanded(view: ExpandingHeaderView) {}
        override fun onCollapsed(view: ExpandingHeaderView) {}
    }

    /**
     * Binds each of the four headers to its info panel, then collapses all of them so the screen
     * opens with every section closed.
     */
    private fun setupExpandingHeaders() {
        val accountDetailsHeader = requireView().findViewById<ExpandingHeaderView>(R.id.accountDetailsHeader)
        accountDetailsHeader.bind(
            (requireView().findViewById<LinearLayout>(R.id.accountDetailsInfo)),
            noExpansionListener
        )

        val accountTransactionsHeader =
            requireView().findViewById<ExpandingHeaderView>(R.id.accountTransactionsHeader)
        accountTransactionsHeader.bind(
            (requireView().findViewById<LinearLayout>(R.id.accountTransactionsInfo)),
            noExpansionListener
        )

        val billingPaymentsHeader =
            requireView().findViewById<ExpandingHeaderView>(R.id.billingPaymentsHeader)
        billingPaymentsHeader.bind(
            (requireView().findViewById<LinearLayout>(R.id.billingPaymentsInfo)),
            noExpansionListener
        )

        val featureBenefitsHeader =
            requireView().findViewById<ExpandingHeaderView>(R.id.featureBenefitsHeader)
        featureBenefitsHeader.bind(
            (requireView().findViewById<LinearLayout>(R.id.featureBenefitsInfo)),
            noExpansionListener
        )

        listOf(
            accountDetailsHeader,
            accountTransactionsHeader,
            billingPaymentsHeader,
            featureBenefitsHeader
        ).forEach {
            it.setExpanded(false)
        }
    }

    private fun setupSummaryText() {
        val summaryView = requireView().findViewById<CSBody1>(R.id.consentSummary)
        val summaryText = getString(R.string.consent_summary)
        // The strings are parsed as HTML, and the movement method forwards taps on their links to
        // onLinkClick.
        summaryView.text = summaryText.parseHtml()
        summaryView.movementMethod = LinkClickMovementMethod(this)

        val cancellationSummaryView = requireView().findViewById<CSBody1>(R.id.consentCancellationSummary)
        val cancellationText = getString(R.string.consent_cancellation_summary)
        cancellationSummaryView.text = cancellationText.parseHtml()
        cancellationSummaryView.movementMethod = LinkClickMovementMethod(this)
    }

    /**
     * Used by both the loading action and openUrl; it looks up footerCta on every call, so it
     * needs a live view, since requireView throws otherwise.
     */
    private fun setFooterLoading(isLoading: Boolean) {
        val nextButton = requireView().findViewById<CSPrimaryButton>(R.id.footerCta)
        nextButton.setLoading(isLoading)
    }

    private fun showErrorSnackbar() {
        val rootView = requireView().findViewById<ConstraintLayout>(R.id.rootView)
        // Anchored to rootView, which must be a ConstraintLayout or the typed findViewById lookup
        // fails.
        val snackbar = Snackbar.make(rootView, R.string.generic_error_message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's back arrow pops the navigation stack directly, without going through the
        // view model.
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        setupExpandingHeaders()
        setupSummaryText()

        val footerCta = requireView().findViewById<CSPrimaryButton>(R.id.footerCta)
        footerCta.setOnClickListener {
            // A tap only asks the view model to start consent; the results come back as actions
            // through the observed consent state.
            viewModel.startConsent()
        }

        // Both observers are attached before setProviderDetails runs, so any updates it triggers
        // arrive at observers that are already registered.
        viewModel.getConsentState().observeWithOwner(this) {
            onEvent(it)
        }

        viewModel.getConsentDate().observeWithOwner(this) {
            showValidationText(it)
        }

        // Reads the "providers_details" Parcelable argument; if there are no arguments or the key
        // is absent, null is passed.
        viewModel.setProviderDetails(arguments?.getParcelable("providers_details"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
