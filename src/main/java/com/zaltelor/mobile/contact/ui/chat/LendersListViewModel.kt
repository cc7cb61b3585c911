/*
 * Loads the list of lenders and either shows it or goes straight to the single lender's details.
 * Fetching starts in init, so a view model built by its factory already has a request running.
 * State reaches the view through viewData as Loading, Data or Error, while navigation carries
 * ShowLenderDetail events. Clicks and screen views are passed to ResolveAnalytics, and the FAQ
 * link goes through Navigator directly rather than through the navigation LiveData.
 */
package com.zaltelor.mobile.contact.ui.chat

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.core.utils.navigation.Navigator
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.contact.mapping.ResolveAnalytics
import com.zaltelor.mobile.contact.mapping.ResolveScreen
import com.zaltelor.mobile.lender.data.LendersUseCase
import com.zaltelor.mobile.contact.ui.call.ResolveDataMapper2
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveAction
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ResolveLendersListViewData
import com.zaltelor.mobile.resolve.lenders.presentation.view.h.ShowLenderDetail

class LendersListViewModel(
    private val getLendersUseCase: LendersUseCase,
    private val lendersListViewDataMapper: ResolveDataMapper2,
    private val schedulerProvider: SchedulerProvider,
    private val screenNavigator: Navigator,
    private val resolveAnalytics: ResolveAnalytics
) : DisposableViewModel() {

    val viewData = MutableLiveData<Resource<ResolveLendersListViewData>>()
    val navigation = MutableLiveData<Event<ResolveAction>>()

    init {
        fetchLendersList()
    }

    /**
     * Public so the view can retry; each call posts Loading again before the new result arrives.
     */
    fun fetchLendersList() {
        val single = getLendersUseCase.loadLenders()
            .map(lendersListViewDataMapper::mapLenders)
            .observeOn(schedulerProvider.mainThread())
            .doOnSubscribe { viewData.postValue(Resource.Loading()) }
            .subscribe(::lendersListFetchSuccess, ::lendersListFetchError)

        bind(single)
    }

    private fun lendersListFetchError(throwable: Throwable) = run { viewData.postValue(Resource.Error(throwable)) }

    private fun lendersListFetchSuccess(data: ResolveLendersListViewData) {
        // With a single lender the list is skipped and its details open directly.
        if (data.lenders.size == 1) {
            // single() cannot throw here because the size check guarantees exactly one element; an
            // empty list takes the else branch and is shown as Data.
            val loneLender = data.lenders.single()
            // This path passes true as the third argument, while onLenderClicked passes false;
            // viewData is left at Loading here.
            navigation.postValue(Event(ShowLenderDetail(loneLender.lenderName, loneLender.contentId, true)))
        } else {
            viewData.postValue(Resource.Data(data))
        }
    }

    fun onLenderClicked(lenderName: String, contentId: String) {
        navigation.postValue(Event(ShowLenderDetail(lenderName, contentId, false)))
        resolveAnalytics.trackSeeDetailsClicked(lenderName)
    }

    fun onFaqClicked() {
        resolveAnalytics.trackHelpTooltipClicked("lenders_list")
        screenNavigator.navigateTo(R.id.navigation_resolve_faq)
    }

    fun trackScreenView() {
        resolveAnalytics.trackScreenViewed(ResolveScreen.LENDERS_LIST)
    }
}
