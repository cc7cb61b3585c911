/*
 * Shows one debt-overview category as a list. It reads a category id from the navigation
 * arguments, asks the presenter to load it, and renders each emitted view data into the toolbar
 * title and a delegate-driven RecyclerView. The presenter's viewData is observed twice: once for
 * rendering through onNext and once by the ContentStateLayout, whose retry action reloads the same
 * category. Clicks inside list items call back into the presenter, which answers through
 * navigationEvents. onEvent turns those events into navigator calls or deep links, falling back to
 * handleCtaClick. Dependencies are injected in onAttach, before the view model is first touched.
 */
package com.zaltelor.mobile.report.debtOverview.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.observeResourceCallbacks
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.core.utils.handleCtaClick
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.common.ContentStateLayout
import com.zaltelor.mobile.feature.R
import com.zaltelor.mobile.debtoverview.adapter.DisclaimerAdapter
import com.zaltelor.mobile.debtoverview.adapter.FooterAdapter
import com.zaltelor.mobile.debtoverview.adapter.HeaderAdapter
import com.zaltelor.mobile.debtoverview.presenter.DebtOverviewPresenter
import com.zaltelor.mobile.report.overview.adapter.DebtOverviewCardDelegate
import com.zaltelor.mobile.report.overview.adapter.OverviewViewMode
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryEvent
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.DebtOverviewCategoryViewData
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.Navigate
import com.zaltelor.mobile.report.debtOverview.presentation.view.viewdata.OpenDeeplink
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class DebtOverviewCategoryFragment : BaseFragment(), FullscreenConfigProvider {

    @Inject lateinit var factory: ViewModelFactory<DebtOverviewPresenter>
    @Inject lateinit var intentUtils: IntentFactory
    @Inject lateinit var screenNavigator: Navigator

    /**
     * Resolved lazily on first access, so factory must already be injected; onAttach does that
     * before onViewCreated first reads it.
     */
    private val viewModel: DebtOverviewPresenter by viewModels { factory }

    /**
     * Keeps the bottom navigation bar visible and content below the status bar, tinted with the
     * given colour; fullscreenConfiguration returns this same instance.
     */
    private val fullscreenConfig = FullscreenConfig(
        hidesBottomNavigationBar = false,
        drawsBehindStatusbar = false,
        statusbarColor = R.color.pickled_bluewood
    )
    override val fullscreenConfiguration: FullscreenConfig
        get() = fullscreenConfig

    /**
     * Lazy because its callbacks are method references bound to viewModel. Header, footer and
     * disclaimer rows route to openDestination; cards, shown in DETAIL mode, route to
     * openAccountDetail.
     */
    private val delegateAdapter by lazy {
        DelegateManager(
            HeaderAdapter(viewModel::openDestination),
            DebtOverviewCardDelegate(OverviewViewMode.DETAIL, viewModel::openAccountDetail),
            FooterAdapter(viewModel::openDestination),
            DisclaimerAdapter(viewModel::openDestination)
        )
    }

    /**
     * The same instance is kept for the fragment's lifetime; onNext attaches it to whichever
     * RecyclerView the current view holds.
     */
    private val adapter by lazy {
        DelegateAdapter(delegateAdapter)
    }

    override val layoutResource: Int
        get() = R.layout.fragment_report_debt_overview_category

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before the view model or adapters are first used in
        // onViewCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar's navigation icon pops the navigation back stack.
        view.findViewById<Toolbar>(R.id.toolbar)!!.setNavigationOnClickListener { findNavController().navigateUp() }

        // requireArguments throws if the fragment was opened without arguments.
        val args = DebtOverviewCategoryFragmentArgs.fromBundle(requireArguments())
        val categoryId = args.categoryId
        // Retry reloads the categoryId captured here; contact-us starts an email intent built by
        // intentUtils.
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!.setClickListeners(
            retryClickListener = { viewModel.loadCategory(categoryId) },
            contactUsClickListener = { startActivity(intentUtils.createDefaultEmailIntent(requireContext())) }
        )

        // Runs on every view creation, including a return from the back stack, so each new view
        // starts a fresh load.
        viewModel.loadCategory(categoryId)

        val viewData = viewModel.viewData
        // onNext renders each emitted value, while ContentStateLayout below receives the same
        // LiveData and observes it separately.
        viewData.observeResourceCallbacks(viewLifecycleOwner, onNext = ::onNext)
        view.findViewById<ContentStateLayout>(R.id.contentStateLayout)!!.observe(
            liveData = viewData,
            owner = viewLifecycleOwner
        )

        // Item clicks forwarded to the presenter come back here as navigation events.
        viewModel.navigationEvents.observeWithOwner(viewLifecycleOwner, ::onEvent)
    }

    private fun onEvent(event: Event<DebtOverviewCategoryEvent>) {
        // A null result or any other event type falls into the else branch and is ignored.
        when (val viewEvent = event.getContentIfNotHandled()) {
            is Navigate -> screenNavigator.navigateTo(viewEvent.id, viewEvent.bundle)
            is OpenDeeplink -> {
                val url = viewEvent.destination
                // A false result means the navigator did not handle the url, so handleCtaClick
                // receives it instead.
                if (!screenNavigator.openDeeplink(url, viewEvent.source)) {
                    handleCtaClick(url)
                }
            }
            else -> Unit
        }
    }

    private fun onNext(viewData: DebtOverviewCategoryViewData) {
        // The toolbar is looked up again on every emission rather than cached, so it always
        // belongs to the current view.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.title = viewData.sectionTitle

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        // Reassigning on each emission reattaches the long-lived adapter after the view has been
        // recreated.
        recyclerView.adapter = adapter

        // The whole list is replaced and every row is rebound; no diffing happens in this method.
        adapter.setItems(viewData.items)
        adapter.notifyDataSetChanged()
    }
}
