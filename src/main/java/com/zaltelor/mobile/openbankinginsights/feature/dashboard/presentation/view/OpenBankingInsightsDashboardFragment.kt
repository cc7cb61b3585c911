/*
 * Hosts the insights dashboard screen, rendering a DashboardViewModel's state and reacting to its
 * one-shot actions. onAttach injects the navigator, intent factory and view-model factory, and the
 * view model is created lazily from that factory on first use. onViewCreated wires the buttons to
 * view-model calls and observes two streams. viewData is drawn into the header and the optional
 * section views, and is also fed to the ContentStateLayout. navigationEvents are turned into
 * navigation or loading-view changes. Section views get this fragment as their
 * SectionInteractionListener, and each callback forwards to one view-model method.
 */
package com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.ModalScreen
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSTertiaryButton
import com.zaltelor.mobile.design.cells.CSCellTitleDescription
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.design.loading.RoundedImageLoadingView
import com.zaltelor.mobile.design.loading.rounded.RoundedImageLoadingViewData
import com.zaltelor.mobile.design.text.body.CSBody1
import com.zaltelor.mobile.design.text.heading.CSHeading3
import com.zaltelor.mobile.openbankinginsights.R
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.affordability.AffordabilitySectionView
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.DashboardAction
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.Dismiss
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.HideLoadingAnimation
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.NavigateBack
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.OpenBankingInsightsDashboardViewData
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowDashboard
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowEmptyState
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowError
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowFindOutMoreScreen
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowLoadingAnimation
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowOffline
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.ShowRetry
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.dashboardviewdata.StartReAuthentication
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.info_screens.SectionInteractionListener
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.safetybuffer.SafetyBufferSectionView
import com.zaltelor.mobile.openbanking.dashboard.viewmodel.DashboardViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements SectionInteractionListener so that onViewData can pass this fragment to each section
 * view's bind call as its listener.
 */
class OpenBankingInsightsDashboardFragment :
    BaseFragment(),
    SectionInteractionListener,
    FullscreenConfigProvider {

    /**
     * These lateinit fields are set only by the injection in onAttach, so reading one before
     * onAttach throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var screenNavigator: Navigator

    @Inject
    lateinit var intentUtils: IntentFactory

    /**
     * The viewModels delegate reads this factory the first time viewModel is accessed, so
     * injection must have run by then.
     */
    @Inject
    lateinit var factory: ViewModelFactory<DashboardViewModel>

    override val layoutResource: Int = R.layout.fragment_open_banking_insights_dashboard

    override val fullscreenConfiguration: FullscreenConfig = FullscreenConfigProvider.presets.defaultConfig

    /**
     * Lazy and scoped to the fragment, so the same DashboardViewModel is kept across view
     * recreation and configuration changes.
     */
    private val viewModel: DashboardViewModel by viewModels { factory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that every injected field, including the
        // factory, is set before any later lifecycle step can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // These listeners are set again on every new view, and each one only calls into the view
        // model.
        view.findViewById<CSTertiaryButton>(R.id.safetyBufferCta).setOnClickListener {
            viewModel.onFaqClicked()
        }

        view.findViewById<CSPrimaryButton>(R.id.reAuthenticateCta).setOnClickListener {
            viewModel.onSecondaryActionClicked()
        }

        view.findViewById<CSTertiaryButton>(R.id.reAuthFindOutMoreCta).setOnClickListener {
            viewModel.onPrimaryActionClicked()
        }

        // The same LiveData drives two observers. The fragment handles only the onNext data, and
        // the ContentStateLayout switches its own loading, error and content states. Both use
        // viewLifecycleOwner, so they are removed when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.viewData.also { liveData ->
            liveData.observeResourceCallbacks(viewLifecycleOwner, onNext = { insightsViewData ->
                onViewData(insightsViewData)
            })
            view.findViewById<ContentStateLayout>(R.id.contentLayout).observe(liveData, viewLifecycleOwner)
        }

        // Actions arrive wrapped in Event so that a redelivery to a new view, for example after
        // rotation, is not handled twice.
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner) {
            onEvent(it)
        }

        // Called after the observers are registered; requireView is valid here because the view
        // already exists.
        setupContentStateLayout()

        // Runs last, after both observers are in place, so anything the view model posts in
        // response reaches this view.
        viewModel.refreshIfSafetyBufferChanged()
    }

    private fun setupContentStateLayout() {
        // Retry reloads the dashboard through the view model. Contact us starts the email intent
        // built by the injected IntentFactory.
        requireView().findViewById<ContentStateLayout>(R.id.contentLayout).setClickListeners(
            retryClickListener = { viewModel.loadDashboard() },
            contactUsClickListener = {
                startActivity(intentUtils.createEmailIntent(requireContext()))
            }
        )
    }

    /**
     * Actions fall into three kinds. ShowLoadingAnimation, Dismiss and ShowDashboard change only
     * the loading view. StartReAuthentication goes to the host activity, which must be a
     * ModalScreen or the cast throws ClassCastException. Every other action navigates through a
     * generated directions object.
     */
    private fun onEvent(event: Event<DashboardAction>) {
        // getContentIfNotHandled yields null once the event has been consumed, and the null
        // branch does nothing, so a re-delivered event does nothing.
        when (val action = event.getContentIfNotHandled()) {
            is HideLoadingAnimation -> {
                // HideLoadingAnimation leads to the affordability info destination as written.
                findNavController().navigate(InsightsDashboardDirections.ActionNavigationInsightsDashboardToAffordabilityInfo())
            }
            is ShowRetry -> {
                findNavController().navigate(InsightsDashboardDirections.ActionNavigationInsightsDashboardToNavigationDebtIncomeInfo())
            }
            is ShowOffline -> {
                findNavController().navigate(InsightsDashboardDirections.ActionNavigationInsightsDashboardToNavigationRiskyTransactionsInfo())
            }
            is NavigateBack -> {
                findNavController().navigate(InsightsDashboardDirections.toSafetyBufferInfo())
            }
            is ShowLoadingAnimation -> showLoadingView(action.loadingViewData)
            is Dismiss -> stopLoadingAnimation()
            is ShowDashboard -> hideLoadingView()
            is ShowEmptyState -> {
                findNavController().navigate(InsightsDashboardDirections.toSafetyBufferDetails())
            }
            is ShowError -> {
                findNavController().navigate(InsightsDashboardDirections.toFeedbackPage())
            }
            is StartReAuthentication -> navigateToScreen(action.deepLink)
            is ShowFindOutMoreScreen -> {
                // isReAuthJourney from the action is passed as the destination's argument, so the
                // find-out-more screen knows which journey opened it.
                findNavController().navigate(
                    InsightsDashboardDirections.toFindOutMore(action.isReAuthJourney)
                )
            }
            null -> {}
        }
    }

    /**
     * Runs for every viewData emission. Each section is shown only when its data is non-null and
     * is bound only then. For example, if affordabilitySectionViewData is null, the section
     * becomes GONE and bindData is skipped, so the hidden view keeps whatever it was last bound
     * with.
     */
    private fun onViewData(viewData: OpenBankingInsightsDashboardViewData) {
        renderHeader(viewData)

        requireView().apply {
            val affordabilityViewData = viewData.affordabilitySectionViewData
            // Visibility is set on the surrounding section container, while the data goes to the
            // inner section view.
            findViewById<View>(R.id.affordabilitySection).setVisibleOrGone(affordabilityViewData != null)
            affordabilityViewData?.let {
                findViewById<AffordabilitySectionView>(R.id.affordabilitySectionView)
                    .bindData(it, this@OpenBankingInsightsDashboardFragment)
            }

            val safetyBufferViewData = viewData.safetyBufferSectionViewData
            findViewById<View>(R.id.safetyBufferSection).setVisibleOrGone(safetyBufferViewData != null)
            safetyBufferViewData?.let {
                findViewById<SafetyBufferSectionView>(R.id.safetyBufferSectionView)
                    .bind(it, this@OpenBankingInsightsDashboardFragment)
            }

            val debtIncomeViewData = viewData.debtToIncomeSectionView
            // Unlike the other sections, visibility here is set on the section view itself, not on
            // a separate container.
            findViewById<DebtToIncomeSectionView>(R.id.debtIncomeSectionView)
                .setVisibleOrGone(debtIncomeViewData != null)
            debtIncomeViewData?.let {
                findViewById<DebtToIncomeSectionView>(R.id.debtIncomeSectionView)
                    .bindData(it, this@OpenBankingInsightsDashboardFragment)
            }

            val riskyTransactionsViewData = viewData.riskyTransactionsSectionView
            findViewById<View>(R.id.riskyTransactionsSection)
                .setVisibleOrGone(riskyTransactionsViewData != null)
            riskyTransactionsViewData?.let {
                findViewById<RiskyTransactionsSectionView>(R.id.riskyTransactionsSectionView)
                    .bindData(it, this@OpenBankingInsightsDashboardFragment)
            }

            // Rebinding on each emission replaces the feedback click listener instead of adding
            // another.
            bindFeedbackCell(viewData)
        }
    }

    /**
     * The two headers never show together. insightsHeader is visible only when both showPreAuth
     * and showReAuth are false, and reAuthHeader whenever either is true. For example,
     * showPreAuth=true with showReAuth=false shows reAuthHeader and hides insightsHeader.
     */
    private fun renderHeader(viewData: OpenBankingInsightsDashboardViewData) {
        requireView().apply {

            findViewById<View>(R.id.insightsHeader)
                .setVisibleOrGone((!viewData.showPreAuth && !viewData.showReAuth))

            findViewById<View>(R.id.reAuthHeader)
                .setVisibleOrGone((viewData.showReAuth || viewData.showPreAuth))

            // When reAuthBannerViewData is null both texts are set to null, which clears any
            // earlier banner copy.
            findViewById<CSHeading3>(R.id.reAuthHeading)
                .text = viewData.reAuthBannerViewData?.reAuthHeader

            findViewById<CSBody1>(R.id.reAuthDescription)
                .text = viewData.reAuthBannerViewData?.reAuthDescription
        }
    }

    /**
     * Used for ShowDashboard; only the visibility changes, with no completion call on the loading
     * view.
     */
    private fun hideLoadingView() {
        requireView().findViewById<RoundedImageLoadingView>(R.id.loadingView).isVisible = false
    }

    /**
     * Used for Dismiss; completeLoading is called while the view's visibility is left as it is.
     */
    private fun stopLoadingAnimation() {
        val loadingView = requireView().findViewById<RoundedImageLoadingView>(R.id.loadingView)
        loadingView.completeLoading()
    }

    /**
     * The view is made visible before startLoading begins. viewModel::onNoticeDismissed is passed
     * as the callback, so the loading view reports its dismissal straight to the view model.
     */
    private fun showLoadingView(loadingViewData: RoundedImageLoadingViewData) {
        val loadingView = requireView().findViewById<RoundedImageLoadingView>(R.id.loadingView)
        loadingView.let {
            it.isVisible = true
            it.startLoading(
                loadingViewData.imageUrl,
                loadingViewData.textList,
                viewModel::onNoticeDismissed
            )
        }
    }

    /**
     * Handles StartReAuthentication: the deep link is handed back to the modal screen rather than
     * opened through this fragment's NavController.
     */
    private fun navigateToScreen(deepLink: String) {
        (activity as ModalScreen).openLink(deepLink)
    }

    /**
     * The cell's visibility follows showFeedback, and a tap on the feedback button calls
     * onBackClicked on the view model.
     */
    private fun bindFeedbackCell(viewData: OpenBankingInsightsDashboardViewData) {
        requireView().findViewById<View>(R.id.feedbackCell).setVisibleOrGone(visible = viewData.showFeedback)
        requireView().findViewById<CSCellTitleDescription>(R.id.feedbackButton).setOnClickListener {
            viewModel.onBackClicked()
        }
    }

    /**
     * Each listener callback below forwards to exactly one view-model method with no arguments,
     * and no two callbacks share a method. Here onUnusedCreditClicked calls onInfoClicked.
     */
    override fun onUnusedCreditClicked() {
        viewModel.onInfoClicked()
    }

    override fun onAvailableCashClicked() {
        viewModel.onReconnectClicked()
    }

    override fun onSectionClicked() {
        viewModel.onSettingsClicked()
    }

    override fun onCtaClicked() {
        viewModel.onLoginClicked()
    }

    override fun onGraphClicked() {
        viewModel.onCloseClicked()
    }

    override fun onInfoClicked() {
        viewModel.onContactClicked()
    }

    /**
     * A back request from a section goes to onHelpClicked. The toolbar's back arrow does not use
     * this path, because it calls navigateUp directly.
     */
    override fun onBackRequested() {
        viewModel.onHelpClicked()
    }

    override fun onDetailsClicked() {
        viewModel.onDismissClicked()
    }

    override fun onDismissed() {
        viewModel.onErrorRetry()
    }

    /**
     * Re-authentication started from a section calls onRefreshClicked. The reAuthenticateCta
     * button instead calls onSecondaryActionClicked.
     */
    override fun onReAuthenticateClicked() {
        viewModel.onRefreshClicked()
    }

    /**
     * A retry from a section calls onLinkBankAccountClicked. The ContentStateLayout retry button
     * calls loadDashboard instead.
     */
    override fun onRetryClicked() {
        viewModel.onLinkBankAccountClicked()
    }
}
