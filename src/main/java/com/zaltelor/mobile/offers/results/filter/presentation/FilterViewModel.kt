/*
 * Runs the filter screen. loadFilters stores the request context and starts a fetch. Filter, sort,
 * reset and retry actions then update the selection or sort id and fetch again. Each fetch first
 * cancels the one still running, and its result is published through viewData as a Resource and
 * through eventData as ToggleState events. The raw ResultsData from the latest success is kept so
 * onResultsUpdate can pass the results and current selections on as FilteredResults.
 */
package com.zaltelor.mobile.offers.results.filter.presentation

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.offers.results.ResultsSource
import com.zaltelor.mobile.offers.results.VerticalSelector
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.offers.filter.analytics.OffersFilterTracker
import com.zaltelor.mobile.filters.viewdata.AbstractFilterViewData
import com.zaltelor.mobile.filters.viewdata.FilterInteraction
import com.zaltelor.mobile.filters.viewdata.FilterViewData
import com.zaltelor.mobile.filters.viewdata.SortingInteraction
import com.zaltelor.mobile.offers.results.filter.mapping.FilterSelectionMapper
import com.zaltelor.mobile.offers.results.filter.mapping.FilterViewMapper
import com.zaltelor.mobile.offers.results.state.FilteredResults
import com.zaltelor.mobile.offers.results.state.ResultsState
import com.zaltelor.mobile.offers.results.state.ToggleState

class FilterViewModel(
    private val getFilterUseCase: ResultsSource,
    private val cacheFilterUserCase: VerticalSelector,
    private val viewDataMapper: FilterViewMapper,
    private val schedulerProvider: SchedulerProvider,
    private val filterSubmissionUtility: FilterSelectionMapper,
    private val filterAnalytics: OffersFilterTracker,
    private val devAnalytics: CrashReporter
) : DisposableViewModel() {

    /**
     * These lateinit fields are set only in loadFilters, so calling any other public method first
     * fails when it reads them.
     */
    private lateinit var filterUrl: String
    private var sourcePage: String? = null
    private lateinit var jobId: String
    private lateinit var verticalId: String

    private var selectedFilters: Map<String, Any?> = emptyMap()
    private var pageIndex: Int = VERTICAL_PAGE_INDEX_UNKNOWN

    /**
     * A snapshot taken in loadFilters; later interactions do not change it, so analytics on update
     * report the filters the screen opened with.
     */
    private lateinit var previouslyAppliedFilters: Map<String, Any?>
    /**
     * Holds the unmapped response of the last successful fetch; it stays null until a fetch
     * succeeds.
     */
    private var resultsData: ResultsData? = null

    /**
     * Set by onFilterInteraction so that the next successful fetch reports the filter identified
     * by selectedFilterId as applied.
     */
    private var awaitingSelection: Boolean = false
    private var selectedFilterId: String? = null
    private var sortId: String? = null
    /**
     * Disposes the subscription of the most recent fetch.
     */
    private var cancelFetch: (() -> Unit)? = null

    companion object {
        private const val VERTICAL_PAGE_INDEX_UNKNOWN = -1
        private const val MISSING_AVAILABLE_REMAINING_OFFERS_VALUE = -1
    }

    /**
     * Starts in Loading until the first fetch finishes.
     */
    val viewData = MutableLiveData<Resource<FilterViewData>>().apply { value = Resource.Loading() }
    internal val eventData = MutableLiveData<Event<ResultsState>>()

    private fun fetchFilters(
        url: String,
        sourcePage: String?,
        selectedFilters: Map<String, Any?>,
        sortId: String?
    ) {
        // Disposing the previous subscription stops an older request's result from replacing a
        // newer one.
        cancelFetch?.invoke()
        getFilterUseCase.fetchResults(verticalId, url, sourcePage, jobId, selectedFilters, sortId)
            .doOnSuccess { resultsData = it }
            .map { viewDataMapper.mapResultData(it) }
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    onFetchFiltersSuccess(it)
                },
                {
                    onFetchFiltersError(it)
                }
            )
            .also { disposable ->
                bind(disposable)
                // Keeps this subscription so the next fetch can cancel it.
                cancelFetch = { disposable.dispose() }
            }
    }

    private fun onFetchFiltersError(e: Throwable) {
        viewData.value = Resource.Error(e)
        // Both outcomes switch the progress toggle off, matching the ToggleState(true) set in
        // onFilterInteraction.
        eventData.value = Event(ToggleState(false))
    }

    private fun onFetchFiltersSuccess(filterViewData: FilterViewData) {
        viewData.value = Resource.Data(filterViewData)
        eventData.value = Event(ToggleState(false))

        // The flag is cleared by the first success after it is set, whichever fetch that is. A
        // sort that cancels a pending interaction fetch still triggers the tracking.
        if (awaitingSelection) {
            awaitingSelection = false

            // If the interacted filter is missing from the new data, nothing is tracked.
            val interactedWithFilter = filterViewData.filters.firstOrNull { it is AbstractFilterViewData && it.id == selectedFilterId }

            interactedWithFilter?.also { item ->
                filterAnalytics.trackFilterApplied(verticalId, jobId, filterViewData.remainingOffers, item as AbstractFilterViewData)
            }
        }
    }

    fun loadFilters(
        url: String,
        sourcePage: String?,
        jobId: String,
        verticalId: String,
        selectedFilters: Map<String, Any?>,
        pageIndex: Int,
        sortId: String?
    ) {
        this.filterUrl = url
        this.sourcePage = sourcePage
        this.jobId = jobId
        this.verticalId = verticalId

        this.selectedFilters = selectedFilters
        // Both maps start equal; only selectedFilters changes afterwards.
        this.previouslyAppliedFilters = selectedFilters

        this.pageIndex = pageIndex
        this.sortId = sortId

        fetchFilters(filterUrl, sourcePage, selectedFilters, sortId)
    }

    /**
     * Reports the reset, then refetches with an empty selection while keeping the current sort id.
     */
    fun reloadFilters() {
        filterAnalytics.trackFilterReset(verticalId, jobId)
        // The reset clears selectedFilters, so a later retry or sort uses no filters.
        selectedFilters = emptyMap()
        fetchFilters(filterUrl, sourcePage, selectedFilters, sortId)
    }

    fun onFilterInteraction(interaction: FilterInteraction) {
        // Shows progress until onFetchFiltersSuccess or onFetchFiltersError turns it off.
        eventData.value = Event(ToggleState(true))

        // This reads filters only from displayed Data, with the sorting item removed. While the
        // state is Loading or Error this is null, so buildSelectionMap returns an empty map.
        val currentFilters = (viewData.value as? Resource.Data<FilterViewData>)?.data?.filters?.filterIsInstance<AbstractFilterViewData>()

        // Combinations of requested filter interaction and any other filters that are applied
        selectedFilters = filterSubmissionUtility.buildSelectionMap(currentFilters, interaction)
        awaitingSelection = true
        selectedFilterId = interaction.filterId

        fetchFilters(filterUrl, sourcePage, selectedFilters, sortId)
    }

    /**
     * Only the sort changes; the selection is kept and no filter-applied event is tracked.
     */
    fun onSortInteraction(interaction: SortingInteraction) {
        sortId = interaction.sortingId
        fetchFilters(filterUrl, sourcePage, selectedFilters, sortId)
    }

    /**
     * Without results, or with an empty results list, it logs a custom error keyed by vertical and
     * sends no event.
     */
    fun onResultsUpdate() {
        val results = resultsData
        if (results == null || results.results.isEmpty()) {
            val errorData = mapOf<String, String>("vertical" to verticalId)

            devAnalytics.trackCustomError("offers_filter_result_data_empty_on_update", customKeys = errorData)
            return
        }

        cacheFilterUserCase.selectVertical(verticalId)

        // This may include the sorting item, because it is not filtered by type.
        val availableFilters = (viewData.value as? Resource.Data<FilterViewData>)?.data?.filters

        results.run {
            // A missing remaining count is reported as -1.
            filterAnalytics.trackFilterUpdated(
                verticalId,
                jobId,
                pageIndex,
                remainingOffers ?: MISSING_AVAILABLE_REMAINING_OFFERS_VALUE,
                availableFilters,
                previouslyAppliedFilters
            )

            // The cast is not checked at runtime; the map is passed on as it is.
            @Suppress("UNCHECKED_CAST")
            eventData.value = Event(FilteredResults(this, selectedFilters as Map<String, Any>))
        }
    }

    /**
     * Repeats the last request with the current url, selection and sort id.
     */
    fun retryFetch() {
        fetchFilters(filterUrl, sourcePage, selectedFilters, sortId)
    }
}
