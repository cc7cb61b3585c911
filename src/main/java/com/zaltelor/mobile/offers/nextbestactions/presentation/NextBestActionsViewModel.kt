/*
 * Loads next-best actions for a path and publishes them through viewData. The flow is repository,
 * then mapper, then the main thread, ending in a Loading, Data or Error resource. CTA clicks are
 * first sent to analytics, and then deep-link and web CTAs become one-shot navigation events in
 * eventData. loadActions must run before trackScreenViewed or any click handler, because those
 * calls read verticalId.
 */
package com.zaltelor.mobile.offers.nextbestactions.presentation

import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.design.offers.viewdata.CtaType
import com.zaltelor.mobile.offers.nextbestactions.data.NextBestActionsRepository
import com.zaltelor.mobile.nextbestaction.analytics.NextBestActionAnalytics
import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsCtaViewData
import com.zaltelor.mobile.nextbestaction.viewdata.NextBestActionsViewData
import com.zaltelor.mobile.nextbestaction.mapper.NextBestActionsMapper
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.GoToDeepLink
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.LaunchWeb
import com.zaltelor.mobile.offers.nextbestactions.presentation.data.NextBestActionsViewEvent

class NextBestActionsViewModel(
    private val getNextBestActionsUseCase: NextBestActionsRepository,
    private val viewDataMapper: NextBestActionsMapper,
    private val schedulerProvider: SchedulerProvider,
    private val nextBestActionsAnalytics: NextBestActionAnalytics,
) : DisposableViewModel() {

    /**
     * Set only by loadActions. Reading it earlier throws UninitializedPropertyAccessException, so
     * trackScreenViewed and onCtaClicked depend on a prior load.
     */
    private lateinit var verticalId: String

    /**
     * Starts as Loading so an observer attached before loadActions sees a loading state. onSuccess
     * or onError later replaces it.
     */
    val viewData: MutableLiveData<Resource<NextBestActionsViewData>> =
        MutableLiveData<Resource<NextBestActionsViewData>>().apply { value = Resource.Loading() }

    /**
     * Each handled click stores a fresh Event, so a repeat click on the same CTA still posts a new
     * value.
     */
    val eventData: MutableLiveData<Event<NextBestActionsViewEvent>> =
        MutableLiveData<Event<NextBestActionsViewEvent>>()

    private fun onError(throwable: Throwable) {
        viewData.value = Resource.Error(throwable)
    }

    private fun onSuccess(data: NextBestActionsViewData) {
        viewData.value = Resource.Data(data)
    }

    fun trackScreenViewed() {
        nextBestActionsAnalytics.openImproveEligibility(verticalId)
    }

    fun loadActions(path: String, verticalId: String) {
        this.verticalId = verticalId

        // The mapper runs before observeOn, so mapping happens on whatever thread the repository
        // emits on. Only onSuccess and onError move to the main thread, where setting
        // LiveData.value is required.
        bind(
            getNextBestActionsUseCase.getNextBestActions(path)
                .map(viewDataMapper::map)
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::onSuccess, ::onError)
        )
    }

    /**
     * Forwards the carousel item's CTA fields, with the component location fixed to
     * "content_carousel".
     */
    fun onCarouselItemClicked(model: CarouselItemViewData<NextBestActionsCtaViewData>, position: Int) {
        onCtaClicked(
            destinationUrl = model.cta.url,
            componentLocation = "content_carousel",
            ctaTitle = model.cta.label,
            ctaType = model.cta.ctaType,
            ctaSectionPosition = model.cta.ctaSectionPosition,
            ctaRowPosition = model.cta.ctaRowPosition
        )
    }

    fun onCtaClicked(
        destinationUrl: String,
        componentLocation: String,
        ctaTitle: String,
        ctaType: CtaType,
        ctaSectionPosition: Int,
        ctaRowPosition: Int
    ) {

        // Tracking happens for every CTA type, before any event is emitted, including types that
        // produce no navigation.
        nextBestActionsAnalytics.trackCtaClick(
            verticalId,
            destinationUrl,
            componentLocation,
            ctaTitle,
            ctaSectionPosition,
            ctaRowPosition
        )

        when(ctaType) {
            CtaType.DEEP_LINK -> eventData.value = Event(GoToDeepLink(destinationUrl, "next_best_action"))
            CtaType.WEB -> eventData.value = Event(LaunchWeb(destinationUrl))
            else -> { /* other CTA types emit no event */ }
        }
    }
}
