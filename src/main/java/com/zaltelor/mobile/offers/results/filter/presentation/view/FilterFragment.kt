/*
 * Shows a list of filter and sorting controls whose data a view model loads from the arguments
 * packed by newInstance, and reports the chosen filters to a listener. onViewCreated gets the view
 * model, subscribes to its view data and its one-shot events, builds the recycler adapter whose
 * delegates send user interactions back to the view model, and then starts the load. Each new view
 * data replaces the adapter items and refreshes the result count and the call-to-action buttons. A
 * FilteredResults event hands the results and the selected filters to listener.
 */
package com.zaltelor.mobile.offers.results.filter.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateAdapter
import com.zaltelor.mobile.core.presentation.adapterdelegates.DelegateManager
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.ResultObserver
import com.zaltelor.mobile.core.observe.ViewModelFactory
import com.zaltelor.mobile.core.binding.obtainViewModel
import com.zaltelor.mobile.core.binding.observeResource
import com.zaltelor.mobile.core.binding.observeWithOwner
import com.zaltelor.mobile.core.binding.setVisibleOrGone
import com.zaltelor.mobile.core.utils.IntentFactory
import com.zaltelor.mobile.offers.R
import com.zaltelor.mobile.filter.model.ResultsData
import com.zaltelor.mobile.filters.viewdata.FilterItem
import com.zaltelor.mobile.filters.viewdata.FilterViewData
import com.zaltelor.mobile.filter.adapters.CheckboxFilterAdapter
import com.zaltelor.mobile.filter.adapters.RadioFilterAdapter
import com.zaltelor.mobile.filter.adapters.ToggleFilterAdapter
import com.zaltelor.mobile.filter.adapters.SortingFilterAdapter
import com.zaltelor.mobile.offers.results.filter.presentation.FilterViewModel
import com.zaltelor.mobile.offers.results.state.FilteredResults
import com.zaltelor.mobile.offers.results.state.ResultsState
import com.zaltelor.mobile.offers.results.state.ToggleState
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_filter.*

class FilterFragment : Fragment(), ResultObserver<FilterViewData> {
    @Inject
    lateinit var intentUtils: IntentFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<FilterViewModel>

    // Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var viewModel: FilterViewModel

    // Assigned in setupRecyclerView and refilled on every onNext.
    private lateinit var componentAdapter: DelegateAdapter<FilterItem>

    // Read from the arguments in onViewCreated and read again on each onNext, where it picks
    // between the clear/view-results button pair and the single CTA with a result count.
    private var showClearFunctionality = false

    // When this is null, FilteredResults events are dropped without effect.
    var listener: FilterListener? = null

    interface FilterListener {
        fun onFiltersApplied(resultsData: ResultsData, filters: Map<String, Any>)
    }

    // newInstance writes the argument bundle with these keys and onViewCreated reads it back with
    // the same keys, so a rename must change both sides.
    companion object {
        private const val FILTER_URL_KEY = "filterUrlKey"
        private const val REQUEST_BODY_KEY = "requestBodyKey"
        private const val JOB_ID_KEY = "jobIdKey"
        private const val VERTICAL_ID_KEY = "verticalIdKey"
        private const val FILTERS_APPLIED_KEY = "filtersAppliedKey"
        private const val RESULTS_BEFORE_FILTERING = "resultsBeforeFiltering"
        private const val SORTING_CRITERION = "sortingCriterion"
        private const val SHOW_SORTING_FUNCTIONALITY = "showSortingFunctionality"
        private const val SHOW_CLEAR_FILTER_FUNCTIONALITY = "showClearFunctionality"

        fun newInstance(
            filterUrl: String,
            requestBody: String?,
            jobId: String,
            verticalId: String,
            filtersSelected: HashMap<String, Any>,
            resultsBeforeFiltering: Int,
            sortingCriterion: String?,
            showSortingFunctionality: Boolean,
            showClearFunctionality: Boolean
        ): FilterFragment {
            // The filter map goes in as a HashMap, which is Serializable, so onViewCreated can
            // read it back with getSerializable. requestBody and sortingCriterion may be stored as
            // null.
            return FilterFragment().apply {
                arguments = bundleOf(
                    FILTER_URL_KEY to filterUrl,
                    REQUEST_BODY_KEY to requestBody,
                    JOB_ID_KEY to jobId,
                    VERTICAL_ID_KEY to verticalId,
                    FILTERS_APPLIED_KEY to filtersSelected,
                    RESULTS_BEFORE_FILTERING to resultsBeforeFiltering,
                    SORTING_CRITERION to sortingCriterion,
                    SHOW_SORTING_FUNCTIONALITY to showSortingFunctionality,
                    SHOW_CLEAR_FILTER_FUNCTIONALITY to showClearFunctionality
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection fills intentUtils and viewModelFactory, so it has to happen before
        // onViewCreated uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = obtainViewModel(viewModelFactory, FilterViewModel::class.java)

        viewModel.viewData.observeResource(this, true, this)
        viewModel.eventData.observeWithOwner(this) { onEvent(it) }

        // This must come after the view model is assigned, because createComponents binds method
        // references on viewModel.
        setupRecyclerView()

        // A missing filter URL, job id, vertical id or filter map throws a NullPointerException
        // here; only requestBody and sortingCriterion may be absent.
        val filterUrl = arguments?.getString(FILTER_URL_KEY)!!
        val requestBody = arguments?.getString(REQUEST_BODY_KEY)
        val jobId = arguments?.getString(JOB_ID_KEY)!!
        val verticalId = arguments?.getString(VERTICAL_ID_KEY)!!
        val filtersAppliedKey = arguments?.getSerializable(FILTERS_APPLIED_KEY)!! as Map<String, Any?>
        // getInt returns 0 when the key is missing, so the !! only fails when there are no
        // arguments at all.
        val resultsBeforeFiltering = arguments?.getInt(RESULTS_BEFORE_FILTERING)!!
        val sortingCriterion = arguments?.getString(SORTING_CRITERION)

        viewModel.loadFilters(filterUrl, requestBody, jobId, verticalId, filtersAppliedKey, resultsBeforeFiltering, sortingCriterion)
        errorView.retryClickListener = {
            viewModel.retryFetch()
        }

        errorView.contactUsClickListener = {
            startActivity(intentUtils.createEmailIntent(activity!!))
        }

        // getBoolean already defaults to false for a missing key; the elvis operator covers the
        // case where arguments is null.
        showClearFunctionality = arguments?.getBoolean(SHOW_CLEAR_FILTER_FUNCTIONALITY) ?: false
        val showSortingFunctionality = arguments?.getBoolean(SHOW_SORTING_FUNCTIONALITY) ?: false
    }

    private fun setupRecyclerView() {
        val componentsManager = createComponents()

        componentAdapter = DelegateAdapter(componentsManager)

        filterComponentsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = componentAdapter
        }
    }

    // Each delegate gets a callback into the view model. Sorting items report to
    // onSortInteraction, while checkbox, radio and toggle items all report to onFilterInteraction.
    private fun createComponents(): DelegateManager<FilterItem> {
        return DelegateManager(
            SortingFilterAdapter(viewModel::onSortInteraction),
            CheckboxFilterAdapter(viewModel::onFilterInteraction),
            RadioFilterAdapter(viewModel::onFilterInteraction),
            ToggleFilterAdapter(viewModel::onFilterInteraction)
        )
    }

    // Replaces the whole list and redraws it with notifyDataSetChanged, so no item-level diffing
    // is done. For example, with remainingOffers = 1 the singular plural form is chosen, and with
    // 3 the plural form is chosen and 3 fills its placeholder.
    override fun onNext(viewData: FilterViewData) {
        componentAdapter.setItems(viewData.filters)
        componentAdapter.notifyDataSetChanged()

        updateCtaVisibility(showClearFunctionality)

        if (showClearFunctionality) {
            viewResultsCta.text = resources.getQuantityString(
                R.plurals.view_filtered_result_count,
                viewData.remainingOffers,
                viewData.remainingOffers
            )
            clearFiltersCta.setText(R.string.filter_clear_filters)
        } else {
            resultCount.text = resources.getQuantityString(
                R.plurals.filter_result_count,
                viewData.remainingOffers,
                viewData.remainingOffers
            )
        }
    }

    // Only ToggleState and FilteredResults cause any action. A null content or any other state
    // matches none of the is branches and falls to else.
    private fun onEvent(event: Event<out ResultsState>) {
        when (val state = event.getContentIfNotHandled()) {
            is ToggleState -> {
                // While the toggle state is enabled, the overlay is shown over the filters.
                setFilterOverlayVisible(state.isEnabled)
            }
            is FilteredResults -> {
                listener?.onFiltersApplied(state.resultsData, state.selectedFilters)
            }
            else -> Unit
        }
    }

    private fun setFilterOverlayVisible(visible: Boolean) {
        filterDisableOverlay.setVisibleOrGone(visible)
    }

    // With visible = true, the clear and view-results buttons are shown and filterCta and
    // resultCount are hidden; with false it is the reverse. This runs on every onNext, but
    // setOnClickListener replaces the previous listener, so the handlers do not pile up.
    private fun updateCtaVisibility(visible: Boolean) {
        filterCta.setVisibleOrGone(!visible)
        resultCount.setVisibleOrGone(!visible)
        clearFiltersCta.setVisibleOrGone(visible)
        viewResultsCta.setVisibleOrGone(visible)

        if (visible) {
            clearFiltersCta.setOnClickListener {
                viewModel.reloadFilters()
            }
            viewResultsCta.setOnClickListener {
                viewModel.onResultsUpdate()
            }
        } else {
            ctaHolder.setOnClickListener {
                viewModel.onResultsUpdate()
            }
        }
    }

    // Any loading change hides the error view, so a retry clears the previous error before the
    // spinner appears.
    override fun onLoading(loading: Boolean) {
        errorView.hide()
        loadingSpinner.setVisibleOrGone(loading)
    }

    // The error view's retry listener calls retryFetch, and its contact action opens an email
    // intent.
    override fun onError(error: Throwable) {
        errorView.show()
    }
}
