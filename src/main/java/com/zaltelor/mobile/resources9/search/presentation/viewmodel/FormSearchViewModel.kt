/*
 * Drives a form search box: each new query value either fetches suggestions or clears them, and
 * results reach observers through viewData as Loading, Data or Error. User actions leave as
 * one-shot events on eventData. searchPath must be set before a query long enough to fetch, or
 * reading the lateinit property throws.
 */
package com.zaltelor.mobile.resources9.search.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.forms.domain.FormSearchResults
import com.zaltelor.mobile.forms.domain.GetFormUseCase
import com.zaltelor.mobile.forms.search.ui.SearchDismissedEvent
import com.zaltelor.mobile.forms.search.ui.SearchEvent
import com.zaltelor.mobile.forms.search.ui.SuggestionSelected
import com.zaltelor.mobile.forms.ui.FormUiMapper
import com.zaltelor.mobile.forms.ui.FormsSearchViewData
import com.zaltelor.mobile.forms.ui.NameValuePair
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class FormSearchViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val formsViewDataMapper: FormUiMapper,
    private val formUseCase: GetFormUseCase
) : DisposableViewModel() {

    private val viewData = MutableLiveData<Resource<FormsSearchViewData>>()
    private val eventData = MutableLiveData<Event<SearchEvent>>()

    /**
     * Every assignment passes through QueryObservable; the initial empty value does not trigger
     * afterChange, so nothing is fetched at construction.
     */
    var query: String by QueryObservable("", "", this)
    lateinit var searchPath: String

    // Reacts to every change of the query text by refreshing the suggestions.
    private class QueryObservable(
        private val placeholder: String,
        initialValue: String, private val viewModel: FormSearchViewModel
    ) : ObservableProperty<String>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: String,
            newValue: String
        ) {

            // Assigning the same text again is ignored, so repeated identical assignments cause no
            // extra request.
            if (newValue == oldValue) {
                return
            }

            viewModel.onQueryChanged(newValue)
        }
    }

    init {
        // Starts with an empty suggestion list so observers get Data rather than nothing before
        // the first query.
        viewData.postValue(Resource.Data(FormsSearchViewData(emptyList())))
    }

    fun openSearch() {
        eventData.postValue(Event(SearchDismissedEvent))
    }

    fun getEventData(): MutableLiveData<Event<SearchEvent>> = eventData
    fun getViewData(): MutableLiveData<Resource<FormsSearchViewData>> = viewData

    fun onSuggestionSelected(suggestion: NameValuePair) {
        eventData.postValue(Event(SuggestionSelected(suggestion)))
    }

    private fun clearSuggestions() = viewData.postValue(Resource.Data(FormsSearchViewData(emptyList())))

    private fun fetchSuggestions() {

        viewData.postValue(Resource.Loading())

        // The current query is read here; earlier requests are not cancelled, so several can be in
        // flight and onSuggestions filters out the stale ones.
        formUseCase.getFormsSuggestions(searchPath, query)
            .observeOn(schedulerProvider.mainThread())
            .subscribe(::onSuggestions, ::onSuggestionsError)
            .bind()
    }

    private fun onQueryChanged(value: String) {

        // Example: "a" clears, "ab" fetches, and two spaces clear because the text is blank
        // despite having two characters.
        val useLongTermSearch = !value.isBlank() && value.length >= MIN_QUERY_LENGTH

        if (useLongTermSearch) {
            fetchSuggestions()
        } else {
            clearSuggestions()
        }
    }

    private fun onSuggestions(results: FormSearchResults) {

        // A result for an older query, e.g. "ab" arriving after the user typed "abc", is discarded
        // so the list matches the text shown.
        if (results.query == query) {

            val suggestions = with(formsViewDataMapper) { results.suggestions.toNameValuePairs() }

            viewData.postValue(Resource.Data(FormsSearchViewData(suggestions)))
        }
    }

    private fun onSuggestionsError(e: Throwable) = viewData.postValue(Resource.Error(e))
}

private const val MIN_QUERY_LENGTH = 2
