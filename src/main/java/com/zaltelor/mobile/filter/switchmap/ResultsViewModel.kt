/*
 * Drives an offers results screen: loadResults fetches results through the repository, maps them
 * to ResultsViewData and publishes them as Loading, Data or Error states on one LiveData, while
 * one-shot navigation, toast and dialog actions go out as Events on a second LiveData. Sorting and
 * filtering refetch through two ResultsSource instances and land in onFilterUpdateSuccess, which
 * keeps the selected toggle and scrolls to the top. requestData, currentViewData, selectedSortId
 * and filtersSelected are shared by the handlers, and most handlers dereference requestData with
 * !!, so loadResults must run before them. Every Rx subscription is handed to bind from
 * DisposableViewModel.
 */
package com.zaltelor.mobile.filter.switchmap

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.forms.FormsResultsData
import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.i.reminder.ReminderChoice
import com.zaltelor.mobile.i.reminder.ReminderListener
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.offers.results.repository.OffersVerticalAction
import com.zaltelor.mobile.offers.results.repository.ResultsRepository
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.offers.crosssell.tracking.CrossSellTracker
import com.zaltelor.mobile.feature.offers.common.analytics.OffersAnalytics
import com.zaltelor.mobile.offers.viewdata.CrossSellItemViewData
import com.zaltelor.mobile.offers.viewdata.Cta
import com.zaltelor.mobile.offers.viewdata.FilterOption
import com.zaltelor.mobile.offers.viewdata.InAppReviewItem
import com.zaltelor.mobile.offers.viewdata.OffersError
import com.zaltelor.mobile.offers.viewdata.ResultItemViewData
import com.zaltelor.mobile.offers.viewdata.ResultsViewData
import com.zaltelor.mobile.offers.results.flags.ExperimentFlags
import com.zaltelor.mobile.offers.results.mapper.OffersResultsMapper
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
import kotlin.properties.Delegates
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * sortUseCase serves sortResults and getFilterUseCase serves applyFilter; both share the
 * ResultsSource type but are called separately, and both feed onFilterUpdateSuccess.
 */
class ResultsViewModel(
    private val useCase: ResultsRepository,
    private val sortUseCase: ResultsSource,
    private val getFilterUseCase: ResultsSource,
    private val viewDataMapper: OffersResultsMapper,
    private val schedulerProvider: SchedulerProvider,
    private val resultsListAnalytics: OffersAnalytics,
    private val ineligibleOffersAnalytics: OfferAnalytics,
    private val devAnalytics: CrashReporter,
    private val clearUseCase: OffersVerticalAction,
    private val inAppReviewHandler: ReminderListener,
    private val crossSellManager: CrossSellTracker,
    private val experimentService: ExperimentFlags,
    private val resourceProvider: ResourceProvider
) : DisposableViewModel() {

    /**
     * Product id taken from the request data; when shouldSelectPendingItem is set, onSuccess looks
     * it up in the fresh results and opens its details. It is cleared only when a matching offer
     * is found.
     */
    private var pendingItemId: String? = null
    private var shouldSelectPendingItem: Boolean = false
    /**
     * Single source for currentResults(): any handler that reads the shown results sees null while
     * this holds Loading or Error.
     */
    private val viewDataLiveData = MutableLiveData<Resource<ResultsViewData>>()
    private val eventLiveData = MutableLiveData<Event<ViewAction>>()
    /**
     * Last mapped result as delivered by onSuccess or onFilterUpdateSuccess, before any toggle,
     * scroll or item-removal tweaks; restoreViewData republishes exactly this value.
     */
    private var currentViewData: ResultsViewData? = null
    private var selectedSortId: String? = null // Store the selected sort id reported by viewData
    /**
     * Makes the clearCache call to selectVertical happen at most once for this view model, even if
     * loadResults runs again with clearCache set.
     */
    private var clearOffersSent: Boolean = false
    /**
     * Set together with linkStatus by setLinkResult; both start blank, so showLinkToast shows
     * nothing until a link result arrives.
     */
    private var providerName: String = ""
    private var linkStatus: String = ""
    /**
     * Last filter map given to applyFilter; sortResults resends it so a new sort keeps the applied
     * filters.
     */
    private var filtersSelected: Map<String, Any?> = emptyMap()

    /**
     * True when the repository already holds this vertical and the call is not a forced refresh
     * with a request URL; it chooses between the loading screen and showing results at once.
     */
    private var dataReady: Boolean = false

    // The data used to launch the offers journey
    private var requestData: FormsResultsData? by Delegates.observable(null) { _, _, _ ->
        observeDataExpiry()
    }

    private fun onSuccess(viewData: ResultsViewData) {
        currentViewData = viewData
        selectedSortId = viewData.sorting?.sortedBy  //Need to set the sort id
        // Cached data (dataReady) is shown at once. Fresh results wait behind the loading screen:
        // BackAction ends the loader, whose completion calls restoreViewData to show them.
        if (dataReady) {
            emitLoadedState()
            viewDataLiveData.value = Resource.Data(viewData)
        } else {
            eventLiveData.value = Event(BackAction)
        }
        // Runs in both branches above, after the result is stored; the flag is cleared after one
        // attempt whether or not the item is found.
        if (shouldSelectPendingItem) {
            selectPendingItem(viewData)
            shouldSelectPendingItem = false
        }
    }

    /**
     * Every path that shows results calls this, and providerName and linkStatus are only
     * overwritten, never reset, so the link toast appears each time once a link result has been
     * set.
     */
    private fun emitLoadedState() {
        eventLiveData.value = Event(DismissAction)
        showLinkToast()
    }

    /**
     * Each assignment to requestData runs this and binds a new subscription. The vertical id is
     * compared with requestData at emission time, and postValue is used because no observeOn is
     * applied, so the emission may arrive off the main thread.
     */
    private fun observeDataExpiry() {
        val dataExpiryDisposable = useCase.observeVerticalIds().doOnNext { verticalId ->
            if (requestData?.verticalId == verticalId) {
                eventLiveData.postValue(Event(RefreshAction))
            }
        }.subscribe()
        bind(dataExpiryDisposable)
    }

    /**
     * Needs requestData to be set; the !! throws otherwise.
     */
    private fun trackResultsEvent(event: String) {
        resultsListAnalytics.trackExplain(
            requestData?.verticalId!!,
            useCase.getVerticalTitle(requestData?.verticalId!!),
            "results_list",
            event
        )
    }

    /**
     * Collects result items from one component list per toggle, or only the first list when there
     * are no toggles. Example: two toggles and three lists search lists 0 and 1 only. The code
     * assumes there are at least as many lists as toggles.
     */
    private fun selectPendingItem(viewData: ResultsViewData) {
        pendingItemId?.let { itemId ->
            val offers = mutableListOf<ResultItemViewData>()
            if (viewData.toggles.isNotEmpty()) {
                for (i in viewData.toggles.indices) {
                    offers.addAll(viewData.components[i].filterIsInstance<ResultItemViewData>())
                }
            } else if (viewData.components.isNotEmpty()) {
                offers.addAll(viewData.components[0].filterIsInstance<ResultItemViewData>())
            }

            // Matches on productId, but the details event below is built from the offer's id and
            // detailsPath.
            val offer = offers.firstOrNull { it.productId == itemId }
            if (offer != null) {
                pendingItemId = null
                eventLiveData.value = Event(
                    OffersShowOfferDetails(
                        offer.id,
                        offer.detailsPath,
                        requestData?.verticalId!!,
                        viewData.overseerVerticalId,
                        useCase.getVerticalTitle(requestData?.verticalId!!)
                    )
                )
            } else {
                // No offer with that product id: pendingItemId is kept and the view gets a retry
                // action.
                eventLiveData.value = Event(RetryAction)
            }
        }
    }

    /**
     * Returns null unless the LiveData currently holds Data.
     */
    private fun currentResults(): ResultsViewData? {
        return (viewDataLiveData.value as? Resource.Data<ResultsViewData>)?.data
    }

    private fun onError(throwable: Throwable) {
        resultsListAnalytics.trackError(
            requestData?.verticalId!!,
            useCase.getVerticalTitle(requestData?.verticalId!!),
            "results_list",
            throwable.message
        )
        // Same repository call that loadResults makes for clearCache, done here before the error
        // is built.
        clearUseCase.selectVertical(requestData?.verticalId!!)
        // Timeouts and missing hosts get a retry CTA; an error that is already an
        // OffersError is shown as is; anything else gets a generic network message
        // with a back-to-offers CTA.
        val error = when (throwable) {
            is SocketTimeoutException -> {
                OffersError(
                    R.string.offers_results_error_generic_title,
                    R.string.offers_result_error_timeout_description,
                    Cta.Retry,
                    null,
                    null,
                    null
                )
            }
            is UnknownHostException -> {
                OffersError(
                    R.string.offers_results_error_generic_title,
                    R.string.offers_results_error_offline_description,
                    Cta.Retry,
                    null,
                    null,
                    null
                )
            }
            is OffersError -> {
                // Passed through unchanged, so its own CTA and image fields reach the view.
                throwable
            }
            else -> {
                // Only unrecognised failures print their stack trace.
                throwable.printStackTrace()
                OffersError(
                    R.string.offers_results_error_network_title,
                    R.string.offers_results_error_network_description,
                    Cta.BackToOffers,
                    null,
                    null,
                    null
                )
            }
        }
        viewDataLiveData.value = Resource.Error(error)
    }

    /**
     * Keeps the toggle the user is on, or 0 when no data is shown. Example: on toggle 2, a filter
     * result appears on toggle 2, scrolled to the top. Unlike onSuccess, this always publishes at
     * once and never waits for the loader.
     */
    private fun onFilterUpdateSuccess(viewData: ResultsViewData) {
        currentViewData = viewData
        val currentItems = currentResults()
        val newViewData = viewData.copy(
            currentToggle = currentItems?.currentToggle ?: 0,
            scrollToTop = true
        )
        emitLoadedState()
        viewDataLiveData.value = Resource.Data(newViewData)
    }

    /**
     * Needs loadResults to have run. The sort id travels as sessionId together with the current
     * filtersSelected.
     */
    fun sortResults(
        sortUrl: String,
        sortId: String
    ) {
        sortUseCase.fetchResults(
            verticalId = requestData!!.verticalId,
            path = sortUrl,
            query = requestData!!.requestBody,
            jobId = requestData!!.jobId,
            appliedFilters = filtersSelected,
            sessionId = sortId
        ).map(viewDataMapper::mapResults)
            .observeOn(schedulerProvider.mainThread())
            .doOnSuccess {
                // doOnSuccess runs before the subscriber, so selectedSortId is updated before
                // onFilterUpdateSuccess publishes, and only if the fetch succeeds.
                selectedSortId = sortId  // Store the selected sort id
            }
            .subscribe(::onFilterUpdateSuccess, ::onError)
            .also { bind(it) }
    }

    /**
     * Needs both requestData and currentViewData, so at least one successful load must have
     * happened.
     */
    fun onCtaClicked(
        destinationUrl: String,
        ctaLocation: OfferAnalytics.CtaProperty,
        ctaCopy: String,
        categoryId: String
    ) {
        ineligibleOffersAnalytics.trackIneligibleCtaClicked(
            requestData!!.verticalId,
            useCase.getVerticalTitle(requestData!!.verticalId),
            "results_list",
            destinationUrl,
            ctaLocation,
            ctaCopy,
            categoryId
        )
        eventLiveData.value = Event(
            ViewAllIneligibleProducts(
                destinationUrl,
                requestData!!.verticalId,
                requestData!!.jobId,
                currentViewData!!.overseerVerticalId,
                requestData!!.verticalTitle
            )
        )
    }

    /**
     * Uses forceRefresh false and no pending selection, so if the repository still holds the
     * vertical, the results come back without the loading screen.
     */
    fun refresh() {
        requestData?.let { rq ->
            loadResults(rq, shouldSelectPendingItem = false, forceRefresh = false)
            return
        }
        // Show an error as we should always have a request data at this point
        onError(RuntimeException("refresh attempted with null requestData"))
    }

    /**
     * A pair with either value null is ignored and the previous pair stays in place.
     */
    fun setLinkResult(couplingType: String?, status: String?) {
        if (couplingType != null && status != null) {
            providerName = couplingType
            linkStatus = status
        }
    }

    /**
     * The when has no else, so each new FilterOption constant needs a branch here. The two groups
     * are opposites: with optimised refine on, the funnel icon, filter-page sorting and
     * filter-page clear show, and the promoted filter and list sorting hide.
     */
    fun isFeatureEnabled(feature: FilterOption): Boolean {
        return when (feature) {
            FilterOption.PROMOTED_FILTER, FilterOption.SORTING_ON_LIST_PAGE -> !experimentService.isOptimisedRefine()
            FilterOption.FILTER_FUNNEL_ICON, FilterOption.FILTER_PAGE_SORTING, FilterOption.FILTER_PAGE_CLEAR -> experimentService.isOptimisedRefine()
        }
    }

    /**
     * Only the exact status "complete" gives the success text; any other non-blank status gives
     * the error text.
     */
    fun showLinkToast() {
        if (providerName.isNotBlank() && linkStatus.isNotBlank()) {
            val toastText = if (linkStatus == "complete") {
                resourceProvider.getFormattedString(R.string.open_banking_linked_success_toast, providerName)
            } else {
                resourceProvider.getFormattedString(R.string.open_banking_linked_error_toast, providerName)
            }
            eventLiveData.value = Event(ShowToast(toastText))
        }
    }

    /**
     * position must be a valid index into toggles. Nothing happens when no results are shown.
     */
    fun onItemSelected(position: Int) {
        currentResults()?.let { currentItems ->
            val newViewData = currentItems.copy(
                currentToggle = position,
                scrollToTop = true
            )
            viewDataLiveData.value = Resource.Data(newViewData)
            // track toggle click
            val selectedToggle = currentItems.toggles[position]
            resultsListAnalytics.trackToggleClicked(
                requestData?.verticalId!!,
                selectedToggle.label
            )
        }
    }

    /**
     * Publishes externally supplied results directly, without touching currentViewData, so a later
     * restoreViewData would show the older value instead.
     */
    fun onResultsLoaded(resultsData: ResultsData) {
        val viewData = viewDataMapper.mapResults(resultsData)
        viewDataLiveData.value = Resource.Data(viewData)
        eventLiveData.value = Event(CancelAction)
    }

    fun getViewData(): MutableLiveData<Resource<ResultsViewData>> {
        return viewDataLiveData
    }

    /**
     * The order matters: requestData is assigned first, which starts the expiry observer, then the
     * pending item is set, the one-time cache clear runs, and dataReady is computed before the
     * fetch reads it.
     */
    fun loadResults(
        requestData: FormsResultsData,
        shouldSelectPendingItem: Boolean,
        forceRefresh: Boolean
    ) {
        this.requestData = requestData
        pendingItemId = requestData.productId
        this.shouldSelectPendingItem = shouldSelectPendingItem
        if (!clearOffersSent && requestData.clearCache) {
            clearOffersSent = true
            clearUseCase.selectVertical(requestData.verticalId)
        }
        // Example: vertical cached and forceRefresh true with an empty requestUrl gives true; the
        // same with a non-empty requestUrl gives false, so the loader shows.
        dataReady = useCase.hasVertical(requestData.verticalId) && !(forceRefresh && requestData.requestUrl.isNotEmpty())

        // The second argument is !dataReady, so the repository is asked for fresh data exactly
        // when the loader is shown.
        val disposable = useCase
            .fetchResults(requestData, !dataReady)
            .map(viewDataMapper::mapResults)
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe {
                // Runs at subscription, before any result, so cached loads dismiss the loader and
                // show the toast immediately.
                if (!dataReady) {
                    viewDataLiveData.value = Resource.Loading()
                } else {
                    emitLoadedState()
                }
            }
            .subscribe(::onSuccess, ::onError)
        bind(disposable)
    }

    fun showInfo(title: String, description: String) {
        trackResultsEvent(title)
        eventLiveData.value = Event(OffersShowInfoScreen(title, description))
    }

    /**
     * Records the dismissed cross-sell under a key and removes it; in the error state the key is
     * the error's imageResourceName. If not dismissing, title is used as the link target for the
     * CTA.
     */
    fun onCrossSellCtaClicked(title: String?, crossSellId: String, ctaType: CtaType, shouldDismiss: Boolean, callbackUrl: String?) {
        resultsListAnalytics.trackCrossSellClicked(requestData?.verticalId!!, title, crossSellId, shouldDismiss, callbackUrl)
        if (shouldDismiss) {
            // The filtered copy is built from currentViewData, not from the displayed value, with
            // scrollToTop false so the list stays in place.
            if (viewDataLiveData.value is Resource.Data<*>) {
                crossSellManager.addCrossSell(currentResults()!!.overseerVerticalId, crossSellId)
                val currentViewData = currentViewData!!
                val newViewData: ResultsViewData = currentViewData.copy(
                    components = currentViewData.components.map { item -> item.filterNot { it is CrossSellItemViewData && it.id == crossSellId } },
                    scrollToTop = false
                )
                viewDataLiveData.value = Resource.Data(newViewData)
            } else if (viewDataLiveData.value is Resource.Error<*>) {
                val error = viewDataLiveData.value as Resource.Error<ResultsViewData>
                if (error.throwable is OffersError) {
                    val throwable = (viewDataLiveData.value as Resource.Error<ResultsViewData>).throwable as OffersError
                    crossSellManager.addCrossSell(throwable.imageResourceName!!, crossSellId)
                    // Rebuilds the error with every field copied except the fourth constructor
                    // argument, which becomes null.
                    viewDataLiveData.value = Resource.Error(
                        OffersError(
                            throwable.title,
                            throwable.description,
                            throwable.cta,
                            null,
                            throwable.imageResourceName,
                            throwable.imageUrl
                        )
                    )
                }
            }
        } else if (title != null) {
            when (ctaType) {
                CtaType.DEEP_LINK -> eventLiveData.value = Event(GoToDeepLink(title, "cross_sell"))
                CtaType.WEB -> eventLiveData.value = Event(LaunchWeb(title))
                else -> resultsListAnalytics.trackCrossSellUnhandled(requestData?.verticalId!!, crossSellId)
            }
        }
    }

    fun onVerticalViewed(verticalTitle: String) {
        resultsListAnalytics.trackSpinnerDataMissing(verticalTitle)
    }

    /**
     * Uses the shown results' verticalName as the title and does nothing when no data is shown.
     */
    fun showCustomInfo(description: String) {
        currentResults()?.verticalName?.let {
            eventLiveData.value = Event(OffersShowInfoScreen(it, description))
        }
    }

    fun getEvents(): MutableLiveData<Event<ViewAction>> {
        return eventLiveData
    }

    fun onFiltersChanged(filterUrl: String, filtersSelected: Map<String, Any?>) {
        var nonIneligibleCount = -1

        currentResults()?.let { currentItems ->
            nonIneligibleCount = currentItems.components[currentItems.currentToggle]
                .filter { false }
                .size
        }

        // The filtersSelected parameter shadows the field here, so previouslyFiltered reflects the
        // map passed in.
        resultsListAnalytics.trackFilterClicked(
            verticalId = requestData?.verticalId!!,
            jobId = requestData?.jobId!!,
            previouslyFiltered = filtersSelected.isNotEmpty(),
            numberOfResults = nonIneligibleCount
        )

        // Counts result items across all component lists of every toggle. Example: lists holding 3
        // and 2 result items plus one cross-sell item give 5.
        val count = currentResults()?.components?.flatten()
            ?.filterIsInstance<ResultItemViewData>()?.size ?: 0

        eventLiveData.value = Event(FilterIconClicked(filterUrl, count))
    }

    fun onPageViewed() {
        resultsListAnalytics.trackCrossSellDismissed(
            verticalId = requestData?.verticalId!!,
            jobId = useCase.getVerticalTitle(requestData?.verticalId!!))
    }

    fun showContextualHelp() {
        currentResults()?.helpContent?.let {
            trackResultsEvent("contextual_help")
            eventLiveData.value = Event(OffersShowWebContent(it))
        }
    }

    /**
     * Forwards the choice, then removes every in-app review item from all lists without scrolling;
     * nothing happens when no data is shown.
     */
    fun onUserAction(action: ReminderChoice) {
        currentResults()?.let { oldViewData ->
            inAppReviewHandler.onChoiceSelected(action)
            val newViewData = oldViewData.copy(
                components = oldViewData.components.map { item -> item.filterNot { it is InAppReviewItem } },
                scrollToTop = false
            )

            viewDataLiveData.value = Resource.Data(newViewData)
        }
    }

    /**
     * Needs results to be shown, because currentResults()!! supplies the overseer vertical id.
     */
    fun onOfferClicked(
        itemPosition: Int,
        categoryId: String,
        productName: String,
        numberOfFilters: Int,
        offerId: String,
        path: String
    ) {
        // send analytics
        ineligibleOffersAnalytics.trackIneligibleOfferClicked(
            requestData!!.verticalId,
            useCase.getVerticalTitle(requestData!!.verticalId),
            "results_list",
            itemPosition,
            categoryId,
            productName,
            numberOfFilters
        )

        // handle offer click
        eventLiveData.value = Event(
            OffersShowOfferDetails(
                offerId,
                path,
                requestData!!.verticalId,
                currentResults()!!.overseerVerticalId,
                useCase.getVerticalTitle(requestData?.verticalId!!)
            )
        )
    }

    /**
     * The CTA location is always CAROUSEL_HEADER here; CTA types other than the three handled are
     * tracked but open nothing.
     */
    fun onCarouselCtaClicked(
        destinationUrl: String,
        ctaCopy: String,
        ctaType: CtaType,
        categoryId: String
    ) {
        // Analytics
        ineligibleOffersAnalytics.trackIneligibleCtaClicked(
            requestData!!.verticalId,
            useCase.getVerticalTitle(requestData!!.verticalId),
            "results_list",
            destinationUrl,
            OfferAnalytics.CtaProperty.CAROUSEL_HEADER,
            ctaCopy,
            categoryId
        )

        // Handle click
        when (ctaType) {
            CtaType.DEEP_LINK -> eventLiveData.value = Event(GoToDeepLink(destinationUrl, "results_list"))
            CtaType.WEB -> eventLiveData.value = Event(LaunchWeb(destinationUrl))
            CtaType.NEXT_BEST_ACTION -> eventLiveData.value = Event(LaunchNextBestActions(destinationUrl, requestData!!.verticalId))
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Called when the loader finishes, after onSuccess has set currentViewData; the !! throws if
     * no success has arrived yet.
     */
    fun restoreViewData() {
        viewDataLiveData.value = Resource.Data(currentViewData!!)
        emitLoadedState()
    }

    /**
     * Uses the requestData argument, not the field. The filter map is stored before the fetch, so
     * a later sort reuses it even if this fetch fails; selectedSortId keeps the current sort.
     */
    fun applyFilter(
        requestData: FormsResultsData,
        filterId: String,
        filtersSelected: Map<String, Any?>
    ) {
        val toggleValue = filtersSelected[filterId]
        resultsListAnalytics.trackFilterToggleClicked(requestData.verticalId, toggleValue, requestData.jobId)

        this.filtersSelected = filtersSelected

        currentResults()?.filterUrl?.let { filterUrl ->
            getFilterUseCase.fetchResults(
                verticalId = requestData.verticalId,
                path = filterUrl,
                query = requestData.requestBody,
                jobId = requestData.jobId,
                appliedFilters = this.filtersSelected,
                sessionId = selectedSortId
            )
                .map(viewDataMapper::mapResults)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::onFilterUpdateSuccess, ::onError)
                .also { bind(it) }
            return
        }
        // With no filter URL in the shown results, only this custom error is reported and no fetch
        // is made.
        devAnalytics.trackCustomError("offers_filter_url_empty")
    }

    /**
     * sorting must not be null: the !! in the event below throws otherwise.
     */
    fun onRefineClicked(source: String, refineUrl: String, sorting: String?) {
        resultsListAnalytics.trackRefineClicked(
            requestData?.verticalId!!,
            useCase.getVerticalTitle(requestData?.verticalId!!),
            source
        )

        eventLiveData.value = Event(OffersShowRefine(
            refineUrl,
            requestData?.verticalId!!,
            sorting!!,
            source))
    }

    /**
     * Opens the same details as onOfferClicked but sends no analytics, and it also needs results
     * to be shown.
     */
    fun onItemClicked(id: String, path: String) {
        eventLiveData.value = Event(
            OffersShowOfferDetails(
                id,
                path,
                requestData!!.verticalId,
                currentResults()!!.overseerVerticalId,
                useCase.getVerticalTitle(requestData?.verticalId!!)
            )
        )
    }
}
