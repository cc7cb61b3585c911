/*
 * Shows a list of offer results: it reads a FormsResultsData from the arguments, asks
 * ResultsViewModel to load results, and renders what comes back into a delegate-based list, toggle
 * tabs, a toolbar filter icon, and the sort, refine and promoted filter views. A ViewFlipper
 * switches between four children: loading (0), results (1), error (2) and an embedded
 * FilterFragment (3). The fragment observes the view model's view data through its ResultObserver
 * callbacks. It also observes a stream of ViewAction events, which it turns into navigation,
 * links, toasts or the end of loading. The fragment keeps its own copies of filters, sortedBy and
 * sortUrl in step with incoming view data and with the filter screen, and passes them back to the
 * view model for filtering, sorting and refinement.
 */
package com.zaltelor.mobile.offers.results.presentation.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.isVisible
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.forms.FormCreationData
import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.core.forms.ResultsLoadingContentData
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.webview.callbacks.WebViewListener
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.core.utils.ScrollPositionTracker
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfig
import com.zaltelor.mobile.core.utils.navigation.FullscreenConfigProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.design.base.BaseFragment
import com.zaltelor.mobile.design.dashboard.helpview.HelpViewContract
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsBundleData
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.info.presentation.view.OffersInfoFragment
import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragmentArgs
import com.zaltelor.mobile.offers.results.filter.presentation.view.FilterFragment
import com.zaltelor.mobile.offers.adapters.AlphaResultsAdapterDelegate
import com.zaltelor.mobile.offers.adapters.BetaResultsAdapterDelegate
import com.zaltelor.mobile.offers.adapters.CarouselDelegate
import com.zaltelor.mobile.offers.adapters.CategoryAdapterDelegate
import com.zaltelor.mobile.offers.adapters.CrossSellDelegate
import com.zaltelor.mobile.offers.adapters.DeltaResultsAdapterDelegate
import com.zaltelor.mobile.offers.adapters.DividerAdapterDelegate
import com.zaltelor.mobile.offers.adapters.EchoResultsAdapterDelegate
import com.zaltelor.mobile.offers.adapters.ExplanationAdapterDelegate
import com.zaltelor.mobile.offers.adapters.GammaResultsAdapterDelegate
import com.zaltelor.mobile.offers.adapters.InAppReviewDelegate
import com.zaltelor.mobile.offers.adapters.LearnMoreAdapterDelegate
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData
import com.zaltelor.mobile.offers.viewdata.Cta
import com.zaltelor.mobile.offers.viewdata.FilterOption
import com.zaltelor.mobile.offers.viewdata.OffersError
import com.zaltelor.mobile.offers.viewdata.ResultsViewData
import com.zaltelor.mobile.offers.viewdata.ViewData
import com.zaltelor.mobile.filter.switchmap.ResultsViewModel
import com.zaltelor.mobile.filter.switchmap.action.BackAction
import com.zaltelor.mobile.filter.switchmap.action.CancelAction
import com.zaltelor.mobile.filter.switchmap.action.DismissAction
import com.zaltelor.mobile.filter.switchmap.action.FilterIconClicked
import com.zaltelor.mobile.filter.switchmap.action.GoToDeepLink
import com.zaltelor.mobile.filter.switchmap.action.LaunchNextBestActions
import com.zaltelor.mobile.filter.switchmap.action.LaunchWeb
import com.zaltelor.mobile.filter.switchmap.action.OffersShowInfoScreen
import com.zaltelor.mobile.filter.switchmap.action.OffersShowOfferDetails
import com.zaltelor.mobile.filter.switchmap.action.OffersShowRefine
import com.zaltelor.mobile.filter.switchmap.action.OffersShowWebContent
import com.zaltelor.mobile.filter.switchmap.action.RefreshAction
import com.zaltelor.mobile.filter.switchmap.action.RetryAction
import com.zaltelor.mobile.filter.switchmap.action.ShowToast
import com.zaltelor.mobile.filter.switchmap.action.ViewAction
import com.zaltelor.mobile.filter.switchmap.action.ViewAllIneligibleProducts
import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragmentArgs
import com.google.android.material.tabs.TabLayout
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_offers_results.*
import java.util.HashMap
import javax.inject.Inject

class OffersResultsFragment : BaseFragment(),
    ResultObserver<ResultsViewData>, FullscreenConfigProvider, WebViewListener, FilterFragment.FilterListener {

    /**
     * Holds a reference to onTabSelected, so a tab tap is forwarded to the view model as the tab's
     * position.
     */
    private val tabSelectedListener = TabSelectedListener(::onTabSelected)

    @Inject
    lateinit var screenNavigator: Navigator
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ResultsViewModel>
    @Inject
    lateinit var webUtils: LinkLauncher
    @Inject
    lateinit var resourceProvider: ResourceProvider
    lateinit var viewModel: ResultsViewModel

    /**
     * Set in onCreate from the "form_result" argument and reused for loading, filtering and
     * opening the filter screen.
     */
    private lateinit var formsData: FormsResultsData
    /**
     * The sort endpoint. It is only set by onNext when SORTING_ON_LIST_PAGE is enabled. Until
     * then, onSortingChanged does nothing.
     */
    private var sortUrl: String? = null
    private var loadingContent: ResultsLoadingContentData? = null
    private var sortedBy: String? = null
    /**
     * True only when the form data carries a productId. It is cleared after the first loadResults
     * call in onViewCreated.
     */
    private var hasRequestData: Boolean = false
    /**
     * True only when the form data arrived with a non-empty applied-filters map. It is reset the
     * same way as hasRequestData.
     */
    private var hasFilters: Boolean = false
    /**
     * The filters currently applied. It starts from the form data, is replaced by view data, by
     * the filter screen and by promoted filters, and is sent back with each filter request.
     */
    private var filters: Map<String, Any> = mapOf()
    private lateinit var componentAdapter: DelegateAdapter<ViewData>
    /**
     * Only the most recently shown toast is kept, so clearToast can cancel that one alone.
     */
    private var toast: Toast? = null
    private lateinit var crossSellNoResultsAdapter: DelegateAdapter<CrossSellItemViewData>

    override val layoutResource: Int = R.layout.fragment_offers_results

    override val fullscreenConfiguration: FullscreenConfig =
        FullscreenConfig(false, false, R.color.pickled_bluewood)

    private lateinit var verticalTitle: String
    /**
     * Chooses between the two loaders. When true, legacyLoadingSpinner is used; otherwise
     * loadingView is used in onLoading, DismissAction and BackAction.
     */
    private var legacySpinnerEnabled: Boolean = false

    /**
     * Saves the list position in onPause and restores it at the end of each onNext.
     */
    private val scrollPositionTracker = ScrollPositionTracker()

    /**
     * Only a true value has an effect: it shows the loading child and starts the loader chosen by
     * legacySpinnerEnabled. A false value leaves the screen as it is; the results child is shown
     * later by DismissAction.
     */
    override fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            viewFlipper.setDisplayedChild(0)
            loadingView.setVisibleOrGone(!legacySpinnerEnabled)
            legacyLoadingSpinner.setVisibleOrGone(legacySpinnerEnabled)
            if (legacySpinnerEnabled) {
                legacyLoadingSpinner.start()
            } else {
                // A null loadingContent starts the animation with no image and an empty list.
                loadingView.startLoading(loadingContent?.imageUrl, loadingContent?.copyList.orEmpty(), viewModel::restoreViewData)
            }
        }
    }

    /**
     * Fills the error child. The toolbar falls back to verticalTitle only when no title has been
     * set yet.
     */
    override fun onError(error: Throwable) {
        if (toolbar.title.isNullOrEmpty()) {
            toolbar.title = verticalTitle
        }

        // Only an OffersError sets the texts and the button action. For any other Throwable, the
        // button's listener is removed and the texts keep whatever they held before.
        if (error is OffersError) {
            errorTitleTextView.setText(error.title)
            errorDescriptionTextView.setText(error.description)
            errorButton.setText(error.cta.label)
            error.crossSellOptions?.let { crossSellNoResultsAdapter.setItems(it) }
            // The cross-sell list appears only when the error carries options. Those options are
            // loaded into the adapter set up by setupCrossSellList.
            crossSellList.setVisibleOrGone(error.crossSellOptions != null)

            // Each Cta type gives the button its own action: return to offers, refine with source
            // "no_results", or reload through viewModel.refresh().
            when (val cta = error.cta) {
                is Cta.BackToOffers -> {
                    errorButton.setOnClickListener {
                        findNavController().navigate(R.id.navigation_offers)
                    }
                }
                is Cta.Refine -> {
                    errorButton.setOnClickListener {
                        viewModel.onRefineClicked("no_results", cta.url, cta.spinnerText)
                    }
                }
                is Cta.Retry -> {
                    errorButton.setOnClickListener {
                        viewModel.refresh()
                    }
                }
            }
        } else {
            errorButton.setOnClickListener(null)
        }

        viewFlipper.setDisplayedChild(2)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields, including viewModelFactory,
        // are set before onCreate needs them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The host activity has to provide the help view contract
        context as HelpViewContract
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both !! operators throw if the arguments or the "form_result" parcelable are missing, so
        // the fragment cannot start without form data.
        arguments!!.getParcelable<FormsResultsData>("form_result").let {
            formsData = it!!
            verticalTitle = formsData.verticalTitle
            loadingContent = formsData.resultsLoadingContentData
            legacySpinnerEnabled = formsData.shouldUseLegacyResultsLoader
            hasRequestData = formsData.productId != null
            // The let block saves the applied filters into filters and yields whether the map is
            // non-empty. For example, {"price" to 10} gives hasFilters = true; an empty map gives
            // false; a null map leaves filters empty and gives false.
            @Suppress("UNCHECKED_CAST")
            hasFilters = formsData.appliedFilters?.let { filter -> filters = filter as Map<String, Any>; return@let filter.isNotEmpty() } ?: false
        }
        // The view model must exist before onViewCreated, because isFeatureEnabled and every
        // adapter callback use it.
        viewModel = obtainViewModel(viewModelFactory, ResultsViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters are created before observeViewModel registers observers, because onNext and
        // onError write into these lateinit adapters.
        setupRecyclerView()
        setupCrossSellList()
        observeViewModel()

        toolbar.setNavigationOnClickListener { onDismiss() }
        // Either value may be null when its argument key is missing.
        viewModel.setLinkResult(
            arguments?.getString("open_banking_bank_name"),
            arguments?.getString("open_banking_link_result")
        )
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        if (legacySpinnerEnabled) {
            // The legacy spinner finishes by calling restoreViewData, the same callback that
            // onLoading gives to loadingView.
            legacyLoadingSpinner.setAnimationCompleteListener(LoadingCompleteAdapter(viewModel::restoreViewData))
        }

        refineView.setOnClickListener {
            // A click does nothing while refineView has no view data. Otherwise it refines with
            // source "offer_list".
            refineView.viewData?.apply {
                viewModel.onRefineClicked(
                    "offer_list",
                    linkUrl,
                    fpbCategory
                )
            }
        }
        // The promoted filter listener is only attached when the feature flag is on, matching the
        // check in onNext.
        if (isFeatureEnabled(FilterOption.PROMOTED_FILTER)) {
            promotedFilterView.setOnFilterAppliedListener(object : OffersPromotedFilterView.FilterAppliedListener {
                override fun onFilterApplied(filterId: String, filterValue: Any) {
                    onPromotedFilterApplied(filterId, filterValue)
                }
            })
        }

        setLoadingOverlay(false)
        helpButton.setOnClickListener { viewModel.showContextualHelp() }

        // The request and filter flags are used once and then set to false. If the view is created
        // again for the same fragment instance, loadResults is called with both flags false.
        viewModel.loadResults(formsData, hasRequestData, hasFilters)
        hasRequestData = false
        hasFilters = false

        // Attached after setupRecyclerView, because componentsList must already have its adapter
        // and layout manager.
        scrollPositionTracker.attachRecyclerView(componentsList)

        sortView.sortingSelected = ::onSortingChanged
    }

    override fun onPause() {
        super.onPause()
        scrollPositionTracker.saveScrollPosition()
        clearToast()
    }

    override fun onStop() {
        // Stops the loading view's timer while the fragment is not visible.
        loadingView.cancelTimer()
        super.onStop()
    }

    private fun onTabSelected(tab: TabLayout.Tab) = viewModel.onItemSelected(tab.position)

    private fun onPromotedFilterApplied(filterId: String, filterValue: Any) {
        // plus returns a new map in which a repeated key replaces the old value. For example,
        // {a=1} plus (a to 2) gives {a=2}.
        filters = filters.plus(filterId to filterValue)
        // The overlay blocks the list and disables the filter icon until DismissAction clears
        // it.
        setLoadingOverlay(true)
        viewModel.applyFilter(formsData, filterId, filters)
    }

    private fun setupRecyclerView() {
        // Stable IDs let the RecyclerView match rows across the full refresh done in onNext.
        componentAdapter = DelegateAdapter(createComponentDelegates()).apply { setHasStableIds(true) }
        componentsList
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = componentAdapter
            }
    }

    private fun setupCrossSellList() {
        // A separate adapter for the cross-sell options shown in the error child, with the same
        // CTA callback as the main list.
        crossSellNoResultsAdapter = DelegateAdapter(
            DelegateManager(
                CrossSellDelegate(viewModel::onCrossSellCtaClicked)
            )
        ).apply { setHasStableIds(true) }
        crossSellList
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = crossSellNoResultsAdapter
            }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // The fragment itself is passed as the ResultObserver, so its onLoading, onNext and
            // onError receive the view data.
            getViewData()
                .observeResource(this@OffersResultsFragment, false, this@OffersResultsFragment)
            getEvents().observeWithOwner(this@OffersResultsFragment, this@OffersResultsFragment::onEvent)
        }
    }

    /**
     * Each delegate renders one kind of row and forwards its clicks to the view model. All five
     * result delegates share onItemClicked.
     */
    private fun createComponentDelegates() = DelegateManager(
        CategoryAdapterDelegate(viewModel::showInfo),
        AlphaResultsAdapterDelegate(viewModel::onItemClicked),
        BetaResultsAdapterDelegate(viewModel::onItemClicked),
        GammaResultsAdapterDelegate(viewModel::onItemClicked),
        DeltaResultsAdapterDelegate(viewModel::onItemClicked),
        EchoResultsAdapterDelegate(viewModel::onItemClicked),
        InAppReviewDelegate(viewModel::onUserAction),
        LearnMoreAdapterDelegate(viewModel::showCustomInfo),
        ExplanationAdapterDelegate(),
        CrossSellDelegate(viewModel::onCrossSellCtaClicked),
        CarouselDelegate(
            viewModel::onOfferClicked,
            viewModel::onCarouselCtaClicked,
            viewModel::onCtaClicked
        ),
        DividerAdapterDelegate()
    )

    override fun onNext(viewData: ResultsViewData) {
        // Tabs are built only while tabLayout is still GONE, so they are created once. Later
        // onNext calls do not add them again.
        if (viewData.toggles.isNotEmpty()
            && tabLayout.visibility == View.GONE
        ) {
            // For example, three toggles switch the layout to scrollable tabs, while two toggles
            // keep the default mode.
            if (viewData.toggles.size > 2) tabLayout.tabMode = TabLayout.MODE_SCROLLABLE

            viewData.toggles.forEach { toggle ->
                val tab = tabLayout.newTab().setText(toggle.label)
                tabLayout.addTab(tab)
                // Only toggles whose isSelected is exactly true are selected. A null value counts
                // as not selected.
                if (toggle.isSelected == true) tab.select()
            }
            tabLayout.visibility = View.VISIBLE
        }

        // Only the components for the current toggle are shown. The whole list is redrawn, and it
        // jumps to the top only when scrollToTop is set.
        componentAdapter.setItems(viewData.components[viewData.currentToggle])
        componentAdapter.notifyDataSetChanged()
        if (viewData.scrollToTop) componentsList.scrollToPosition(0)

        toolbar.title = viewData.verticalName
        viewData.filters.let { filters = it }
        // When sorting is null, sortedBy also becomes null, because let still runs on the null
        // result.
        viewData.sorting?.sortedBy.let { sortedBy = it }

        // The icon is chosen from two conditions: whether extra filters are available and whether
        // any filters are applied, with a funnel variant when the flag is on. For example, filters
        // available, none applied and the funnel flag on gives ic_filter_funnel. Filters applied
        // with the flag off gives ic_filter_applied. No extra filters gives null, which hides the
        // icon.
        val toolbarBackground: Int? = if (viewData.additionalFiltersAvailable && filters.isNullOrEmpty() && isFeatureEnabled(
								FilterOption.FILTER_FUNNEL_ICON)
				) {
					R.drawable.ic_filter_funnel
				} else if (viewData.additionalFiltersAvailable && filters.isNullOrEmpty()) {
					R.drawable.ic_filter
				} else if (viewData.additionalFiltersAvailable && filters.isNullOrEmpty().not() && isFeatureEnabled(FilterOption.FILTER_FUNNEL_ICON)) {
					R.drawable.ic_filter_funnel_applied
				} else if (viewData.additionalFiltersAvailable && filters.isNullOrEmpty().not()) {
					R.drawable.ic_filter_applied
				} else {
					null
				}

        // A null choice becomes resource 0, which removes the background before the icon is
        // hidden.
        toolbarFilterIcon.setBackgroundResource(toolbarBackground ?: 0)
        toolbarFilterIcon.setVisibleOrGone(toolbarBackground != null)
        // The click listener is set only when the icon is visible and filterUrl is present. The
        // current filters are read when the listener is created.
        if (toolbarFilterIcon.isVisible()) {
            viewData.filterUrl?.let { filterUrl ->
                toolbarFilterIcon.setOnClickListener { viewModel.onFiltersChanged(filterUrl, filters) }
            }
        }

        // sortUrl only changes when sorting is present. A null sorting hides the view but keeps
        // the previous URL.
        if (isFeatureEnabled(FilterOption.SORTING_ON_LIST_PAGE)) {
            sortView.viewData = viewData.sorting
            sortView.setVisibleOrGone(viewData.sorting != null)
            viewData.sorting?.let { sortUrl = it.url }
        }

        refineView.viewData = viewData.refineData
        refineView.setVisibleOrGone(viewData.refineData != null)

        helpButton.setVisibleOrGone(viewData.helpContent != null)

        if (isFeatureEnabled(FilterOption.PROMOTED_FILTER)) {
            promotedFilterView.viewData = viewData.promotedFilter
            promotedFilterView.setVisibleOrGone(viewData.promotedFilter?.enabled == true)
            // The divider appears only when both the refine view and the promoted filter are
            // visible.
            refineFilterDivider.setVisibleOrGone(refineView.isVisible() && promotedFilterView.isVisible())
        }

        // Restored after the adapter has new items, so the saved offset applies to the new list.
        scrollPositionTracker.restoreScrollPosition()
    }

    /**
     * Called by FilterFragment through FilterListener. It takes the chosen filters and sorting,
     * passes the results to the view model, and returns from the filter child to the list.
     */
    override fun onFiltersApplied(resultsData: ResultsData, filtersSelected: Map<String, Any>) {
        filters = filtersSelected
        sortedBy = resultsData.sorting?.sortedBy
        viewModel.onResultsLoaded(resultsData)
        setToolbarForFilter(false)
        viewFlipper.setDisplayedChild(1)
    }

    /**
     * Any toast on screen is cleared before switching to the filter child. Its toolbar shows a
     * close icon and the filter title.
     */
    private fun showFilters(filterUrl: String, numberOfResults: Int) {
        clearToast()

        viewFlipper.setDisplayedChild(3)
        setToolbarForFilter(true)

        val requestBody: String? = formsData.requestBody
        val jobId: String = formsData.jobId
        val verticalId: String = formsData.verticalId

        // A new HashMap copy of the current filters is passed, so the filter screen gets its own
        // map instead of the fragment's field.
        val filtersData = HashMap<String, Any>()
        filtersData.putAll(filters)

        val filterFragment: FilterFragment = FilterFragment.newInstance(filterUrl, requestBody, jobId, verticalId, filtersData,
        numberOfResults, sortedBy, isFeatureEnabled(FilterOption.FILTER_PAGE_SORTING), isFeatureEnabled(FilterOption.FILTER_PAGE_CLEAR))

        filterFragment.listener = this
        // replace puts one FilterFragment at a time in the container, so opening the filters again
        // swaps the previous instance.
        childFragmentManager.beginTransaction()
            .replace(R.id.filterFragment, filterFragment)
            .commit()
    }

    private fun setToolbarForFilter(isFilterOpen: Boolean) {
        if (isFilterOpen) {
            toolbar.setNavigationIcon(R.drawable.ic_close_white)
            toolbarFilterIcon.setVisibleOrGone(false)
            toolbar.title = getString(R.string.filter_title)
        } else {
            // mutate gives this screen its own drawable state, so the white tint does not reach
            // other users of the same drawable. The !! throws if the drawable cannot be loaded.
            // Without an activity, the AppCompat back icon is used instead.
            activity?.let {
                toolbar.setNavigationIcon(
                    AppCompatResources.getDrawable(it, R.drawable.ic_arrow_back)
                        ?.mutate()!!
                        .apply { setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP) }
                    )
                } ?: toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
            toolbarFilterIcon.setVisibleOrGone(true)
            toolbar.title = verticalTitle
        }
    }

    override fun onDismiss() {
        // In the filter child, back or close returns to the list. Anywhere else, it leaves for the
        // offers destination.
        if (viewFlipper.displayedChild == 3) {
            setToolbarForFilter(false)
            viewFlipper.setDisplayedChild(1)
        } else {
            findNavController().navigate(R.id.navigation_offers)
        }
    }

    private fun clearToast() {
        toast?.cancel()
    }

    private fun onSortingChanged(sortId: String) {
        // Sorting is ignored until onNext has stored a sort URL.
        sortUrl?.let { viewModel.sortResults(it, sortId) }
    }

    private fun setLoadingOverlay(isLoading: Boolean) {
        // bringToFront draws the overlay above its siblings. Disabling the filter icon stops a new
        // filter screen from opening while an update is running.
        updateLoadingOverlay.setVisibleOrGone(isLoading)
        updateLoadingOverlay.bringToFront()
        toolbarFilterIcon.isEnabled = !isLoading
    }

    private fun onEvent(event: Event<out ViewAction>?) {
        // A null event gives a null action, which falls through to else and does nothing.
        when (val action = event?.getContentIfNotHandled()) {
            is RefreshAction -> findNavController().navigate(R.id.navigation_offers)
            is OffersShowOfferDetails -> {
                // The fragment adds its own verticalTitle to the details bundle; the remaining
                // fields come from the action.
                val extras = OffersDetailsBundleData(
                    action.offerId,
                    action.path,
                    action.verticalId,
                    action.overseerVerticalId,
                    verticalTitle,
                    action.jobId
                )
                findNavController().navigate(R.id.navigation_offers_detail, OffersDetailsFragment.createBundle(extras))
            }
            is OffersShowInfoScreen -> {
                val extras = OffersInfoFragment.newInstance(
                    action.title,
                    action.description
                )
                findNavController().navigate(R.id.navigation_offers_info, extras)
            }
            is DismissAction -> {
                // Loaded results end loading: child 1 is shown and whichever loader is in use is
                // finished.
                viewFlipper?.setDisplayedChild(1)
                if (legacySpinnerEnabled) {
                    legacyLoadingSpinner?.markSelectionDone()
                } else {
                    loadingView.completeLoading()
                }
                setLoadingOverlay(isLoading = false)
            }
            is OffersShowRefine -> {
                // A refine starts the forms flow again with this screen as the destination, and
                // passes on the loader choice and loading content so the next results load looks
                // the same.
                val bundle = Bundle().apply {
                    putParcelable(
                        "form_creation", FormCreationData(
                            schemaPath = action.url,
                            verticalId = action.verticalId,
                            verticalTitle = action.verticalTitle,
                            destinationId = R.id.navigation_offers_results,
                            source = action.source,
                            shouldUseLegacyResultsLoader = legacySpinnerEnabled,
                            resultsLoadingContentData = loadingContent
                        )
                    )
                }

                findNavController().navigate(R.id.navigation_forms, bundle)
            }
            is BackAction -> {
                // The legacy spinner is only marked done while it is running. With the legacy
                // loader on but idle, BackAction does nothing.
                if (legacySpinnerEnabled && legacyLoadingSpinner.isRunning) {
                    legacyLoadingSpinner.markSelectionDone()
                } else if (!legacySpinnerEnabled) {
                    loadingView.completeLoading()
                }
            }
            is ViewAllIneligibleProducts -> openIneligibleList(action.jobId,
                action.overseerVerticalId, action.url, action.verticalId, verticalTitle)
            is LaunchWeb -> webUtils.openLink(requireActivity(), action.url)
            is FilterIconClicked -> showFilters(action.filterUrl, action.currentNumberOfResults)
            is CancelAction -> showFilterUpdatedMessage()
            is RetryAction -> showDeeplinkError()
            is GoToDeepLink -> openWebContentLink(action.deepLink)
            is OffersShowWebContent -> screenNavigator.openWebContent(action.webContent)
            is LaunchNextBestActions -> openNextBestActions(action.url, action.verticalId)
            is ShowToast -> showToastMessage(action.toastMessage)
            else -> Unit
        }
    }

    private fun showFilterUpdatedMessage() {
        // Cancel on the filter screen ends by telling the user that the results were updated.
        showToastMessage(getString(R.string.filter_results_updated))
    }

    private fun showDeeplinkError() {
        showToastMessage(getString(R.string.deeplink_to_product_error))
    }

    private fun showToastMessage(message: String) {
        requireContext().showToast(message)
    }

    private fun Context.showToast(message: String) {
        // The new toast replaces the field's previous value before it is shown. The safe calls
        // skip the black and white styling when the toast has no view.
        toast = Toast.makeText(this, message, Toast.LENGTH_LONG).apply {
            view?.setBackgroundColor(ContextCompat.getColor(this@showToast, R.color.black))
            view?.findViewById<TextView>(android.R.id.message)?.setTextColor(ContextCompat.getColor(this@showToast, R.color.white))
            show()
        }
    }

    private fun openIneligibleList(jobId: String, overseerVerticalId: String, url: String,
                                   vertical: String, verticalTitle: String) {

        // The ineligible-list arguments are given in the order url, vertical, jobId,
        // overseerVerticalId, verticalTitle, which differs from this method's parameter order.
        screenNavigator.navigateTo(R.id.navigation_offers_ineligible_list,
            IneligibleOffersListFragmentArgs(url, vertical, jobId, overseerVerticalId, verticalTitle).toBundle())
    }

    private fun openWebContentLink(url: String) {
        // Deep links from this screen are always opened with the source "cross_sell".
        screenNavigator.openDeeplink(url, "cross_sell")
    }

    private fun isFeatureEnabled(filterOption: FilterOption): Boolean {
        // This depends on viewModel, so it may only be called after onCreate.
        return viewModel.isFeatureEnabled(filterOption)
    }

    private fun openNextBestActions(path: String, vertical: String) {
        // Builds the generated navigation arguments and opens the next-best-actions destination
        // through the shared navigator.
        val bundle = NextBestActionsFragmentArgs(path, vertical).toBundle()

        screenNavigator.navigateTo(R.id.navigation_offers_next_best_actions, bundle)
    }
}
