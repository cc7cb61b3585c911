/*
 * Shows the resolve landing screen, with a greeting and a list of missed payments, and routes user
 * actions through the view model. The view model and the injected helpers are set up in onAttach.
 * onViewCreated wires the buttons and then observes viewData in two ways: as a resource that
 * delivers onNext, onError and onLoading to this fragment, and through the ContentStateLayout. It
 * also observes viewActions, whose one-shot events drive navigation. onNext caches the delivered
 * payments, and navigateToMissedPayments later forwards that cached list to the next destination.
 * Taps inside ResolveMissedPaymentsView come back through the listener methods and go on to the
 * view model.
 */
package com.zaltelor.mobile.resolve.landingpage.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.dashboard.helpview.HelpView
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageState
import com.zaltelor.mobile.resolve.landingpage.presentation.view.model.ResolveLandingPageViewData
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveLandingPageViewModel
import com.zaltelor.mobile.resolve.landingpage.presentation.ResolveLandingPageViewModelFactory
import com.zaltelor.mobile.resolve.missedpayments.view.data.ResolveMissedPayments
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveLandingFragment :
    BaseFragment(),
    FullscreenConfigProvider,
    ResultObserver<ResolveLandingPageViewData>,
    ResolveMissedPaymentsListener {

    private lateinit var viewModel: ResolveLandingPageViewModel

    @Inject
    lateinit var factory: ResolveLandingPageViewModelFactory

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * Holds the last list delivered by onNext and stays empty until the first successful load, so
     * navigating to missed payments before then passes an empty list.
     */
    private var missedPayments: List<ResolveMissedPayments> = emptyList()

    /**
     * Keeps the bottom navigation bar visible and does not draw behind the status bar, which is
     * tinted pickled_bluewood.
     */
    private val fullscreenConfig = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        statusbarColor = R.color.pickled_bluewood
    )
    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    override val layoutResource = R.layout.fragment_resolve_landing

    override fun onAttach(context: Context) {
        // Injection comes first because both factory and intentUtils must be set before
        // obtainViewModel or any click handler uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        viewModel = obtainViewModel(factory, ResolveLandingPageViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        view.findViewById<CSPrimaryButton>(R.id.primaryCta)!!.setOnClickListener {
            viewModel.onPrimaryCtaClicked()
        }

        view.findViewById<CSTertiaryButton>(R.id.secondaryCta)!!.setOnClickListener {
            viewModel.onCopyReferenceClicked()
        }

        setupContentLayout()
        setupHelpButton()

        // One LiveData feeds two observers: this fragment through observeResource, and the
        // ContentStateLayout, which also observes it directly.
        val viewDataLiveData = viewModel.viewData
        viewDataLiveData.observeResource(this, observer = this)
        view.findViewById<ContentStateLayout>(R.id.contentLayout)!!
            .observe(viewDataLiveData, this)

        // viewActions carries one-shot navigation events, which are handled in onEvent.
        viewModel.viewActions.observeWithOwner(this, ::onEvent)
    }

    private fun setupHelpButton() {
        requireView().findViewById<HelpView>(R.id.helpButton)!!.setOnClickListener {
            viewModel.openFaq()
        }
    }

    /**
     * Retry reloads the missed payments through the view model, and contact us builds an email
     * intent from the injected IntentFactory and starts it.
     */
    private fun setupContentLayout() {
        val contentLayout = requireView().findViewById<ContentStateLayout>(R.id.contentLayout)!!
        contentLayout.setClickListeners(
            retryClickListener = viewModel::loadMissedPayments,
            contactUsClickListener = {
                val intent = intentUtils.createEmailIntent(requireContext())
                startActivity(intent)
            }
        )
    }

    /**
     * Each event is consumed once; a null result, meaning the event was already handled, falls to
     * else, as does any unlisted state. AlreadyPaid and ShowNoMissedPayments both pass firstName,
     * but to different generated directions, while PrimaryCta goes straight to the options list.
     */
    private fun onEvent(resolveLandingPageEvent: Event<out ResolveLandingPageState>) {
        when (val event = resolveLandingPageEvent.getContentIfNotHandled()) {
            is ResolveLandingPageState.AlreadyPaid ->
                navigateToPage(event.firstName)
            is ResolveLandingPageState.PrimaryCta ->
                findNavController().navigate(R.id.navigation_resolve_options_list)
            is ResolveLandingPageState.ShowNoMissedPayments ->
                navigateToSection(event.firstName)
            is ResolveLandingPageState.RetryRequest -> navigateToMissedPayments()
            else -> Unit
        }
    }

    private fun navigateToSection(firstName: String) {
        val sectionDestination =
            ResolveLandingPageDirections.actionToNoMissedPayments(firstName)
        findNavController().navigate(sectionDestination)
    }

    private fun navigateToPage(firstName: String) {
        val pageDestination =
            ResolveLandingPageDirections.actionToResolvedMissedPayments(firstName)
        findNavController().navigate(pageDestination)
    }

    /**
     * The cached list is copied into an ArrayList because putParcelableArrayList takes one, and
     * the destination must read it under the same key.
     */
    private fun navigateToMissedPayments() {
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            "missed_payments_list",
            ArrayList(missedPayments)
        )
        findNavController().navigate(
            R.id.navigation_resolve_missed_payments,
            bundle
        )
    }

    /**
     * View all calls the view model's retry handler instead of navigating directly; navigation
     * happens only when viewActions emits an event.
     */
    override fun onViewAllClicked() {
        viewModel.onRetryClicked()
    }

    override fun onSomethingNotRightClicked() {
        viewModel.onSomethingNotRightClicked()
    }

    /**
     * The list is cached before it is shown, so later navigation sends what the user sees, and
     * this fragment is registered as the view's listener.
     */
    override fun onNext(viewData: ResolveLandingPageViewData) {
        missedPayments = viewData.missedPayments
        requireView().findViewById<ResolveMissedPaymentsView>(
            R.id.missedPaymentsView
        )!!.showMissedPayments(missedPayments, this)

        // Fills resolve_greeting_message with the delivered first name.
        requireView().findViewById<TextView>(R.id.greetingMessage)!!.text = getString(
            R.string.resolve_greeting_message,
            viewData.firstName
        )
    }

    /**
     * Errors are not handled here, although the ContentStateLayout observes the same LiveData.
     */
    override fun onError(error: Throwable) {
        // no-op
    }

    override fun onLoading(isLoading: Boolean) {
        // NO-OP
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
