/*
 * Loads the ineligible-offers list through the gateway, maps it to view data, and posts Loading,
 * Data or Error states to viewData for the screen to observe. loadIneligibleOffers must run first,
 * because it stores the vertical, job, overseer vertical and title that trackPageView and both
 * click handlers read from lateinit fields. Each click handler records an analytics event and then
 * posts a navigation Event to eventData. The fetch subscription is passed to bind() from
 * DisposableViewModel.
 */
package com.zaltelor.mobile.action.switchmap

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.ineligible.list.IneligibleOffersListGateway
import com.zaltelor.mobile.offers.analytics.OfferAnalytics
import com.zaltelor.mobile.ineligibleoffers.viewdata.IneligibleOffersListViewData
import com.zaltelor.mobile.offers.ineligible.list.mapping.IneligibleOffersListViewDataMapper
import com.zaltelor.mobile.navigation.action2.GoToDeepLink
import com.zaltelor.mobile.navigation.action2.LaunchNextBestActions
import com.zaltelor.mobile.navigation.action2.LaunchWeb
import com.zaltelor.mobile.navigation.action2.NavigationAction
import com.zaltelor.mobile.navigation.action2.OffersShowOfferDetails

class IneligibleOffersListPresenter(
        private val getIneligibleOffersListUseCase: IneligibleOffersListGateway,
        private val viewDataMapper: IneligibleOffersListViewDataMapper,
        private val schedulerProvider: SchedulerProvider,
        private val ineligibleOffersAnalytics: OfferAnalytics
) : DisposableViewModel() {

    /**
     * These four are set only by loadIneligibleOffers, and reading any of them before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var verticalId: String
    private lateinit var jobId: String
    private lateinit var overseerVerticalId: String
    private lateinit var verticalTitle: String

    /**
     * This holds Loading from init until the fetch finishes. postValue can be called from any
     * thread, and if several values are posted before the main thread runs, only the last one is
     * delivered.
     */
    val viewData = MutableLiveData<Resource<IneligibleOffersListViewData>>()

    /**
     * Each click posts a new Event that wraps the navigation target, so every click produces its
     * own navigation request.
     */
    val eventData = MutableLiveData<Event<NavigationAction>>()

    init {
        // The screen sees a loading state before any fetch has been started.
        viewData.postValue(Resource.Loading())
    }

    private fun onError(e: Throwable) {
        viewData.postValue(Resource.Error(e))
    }

    private fun onSuccess(t: IneligibleOffersListViewData) {
        viewData.postValue(Resource.Data(t))
    }

    /**
     * This reads verticalId, so it must be called after loadIneligibleOffers.
     */
    fun trackPageView() {
        ineligibleOffersAnalytics.trackIneligibleResultsViewed(verticalId = verticalId)
    }

    fun loadIneligibleOffers(
            ineligibleResultsUrl: String,
            jobId: String,
            verticalId: String,
            overseerVerticalId: String,
            verticalTitle: String,
    ) {
        // The arguments are kept so that later clicks can attach the same vertical and job to
        // analytics and navigation.
        this.verticalId = verticalId
        this.jobId = jobId
        this.overseerVerticalId = overseerVerticalId
        this.verticalTitle = verticalTitle

        // The mapper runs before observeOn, so it runs on whatever thread the gateway emits on,
        // and only onSuccess or onError run on the main thread. An exception thrown inside map
        // also ends in onError.
        getIneligibleOffersListUseCase.fetchIneligibleOffers(
                url = ineligibleResultsUrl,
                jobId = jobId
        )
                .map(viewDataMapper::mapDataToViewData)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::onSuccess, ::onError)
                .bind()
    }

    fun onViewAllClicked(
            detailsUrl: String,
            categoryId: String,
            productName: String,
            productPosition: Int,
            productCount: Int,
            offerId: String) {
        // Analytics is recorded before the navigation event is posted, and its source is always
        // "view_all_page".
        ineligibleOffersAnalytics.trackIneligibleOfferClicked(
            verticalId = verticalId,
            jobId = jobId,
            source = "view_all_page",
            position = productPosition,
            categoryId = categoryId,
            productName = productName,
            ineligibleOffersCount = productCount
        )
        eventData.postValue(
            Event(
                OffersShowOfferDetails(
                    offerId = offerId,
                    path = detailsUrl,
                    verticalId = verticalId,
                    overseerVerticalId = overseerVerticalId,
                    verticalTitle = verticalTitle,
                    jobId = jobId
                )
            )
        )
    }

    fun onCtaClicked(destinationUrl: String, ctaCopy: String, ctaType: CtaType, categoryId: String) {
        ineligibleOffersAnalytics.trackIneligibleCtaClicked(
            verticalId = verticalId,
            jobId = jobId,
            source = "view_all_page",
            destinationUrl = destinationUrl,
            ctaProperty = OfferAnalytics.CtaProperty.INELIGIBLE_LIST_PAGE_HEADER,
            ctaCopy = ctaCopy,
            categoryId = categoryId
        )

        // Only WEB, NEXT_BEST_ACTION and DEEP_LINK navigate. Any other CTA type is still tracked
        // above but posts no event.
        when (ctaType) {
            CtaType.WEB -> eventData.postValue(
                Event(LaunchWeb(url = destinationUrl))
            )
            CtaType.NEXT_BEST_ACTION -> eventData.postValue(
                Event(LaunchNextBestActions(url = destinationUrl, verticalId = verticalId))
            )
            CtaType.DEEP_LINK -> eventData.postValue(
                Event(GoToDeepLink(deepLink = destinationUrl, source = "view_all_page"))

            )
            else -> Unit
        }
    }

}
