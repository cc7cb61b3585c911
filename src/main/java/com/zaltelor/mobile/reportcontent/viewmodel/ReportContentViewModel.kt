/*
 * Loads report content by id and passes the result, together with the stored list of dismissed
 * cross-sells, through the mapper. It publishes the outcome on viewData as a Loading, Data or
 * Error resource. loadReportContent sets Loading and subscribes; onSuccess or onError then posts
 * the final state and sends analytics. dismissCrossSell saves the dismissal and strips that
 * cross-sell from the content already shown. onCtaClicked tracks the tap and emits a deeplink
 * action on ctaEvents.
 */
package com.zaltelor.mobile.reportcontent.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.report.text.alignment.switchmap.ComponentMapper
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.report.content.ReportContentRepository
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentAction
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentCrossSellViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentViewData

class ReportContentViewModel(
    private val mapper: ComponentMapper,
    private val getReportContentUseCase: ReportContentRepository,
    private val reportAnalytics: ReportAnalytics,
    private val logger: Logger,
    private val getDismissedCrossSellsUseCase: DismissedCrossSellReader,
    private val setDismissedCrossSellUseCase: DismissedCrossSellWriter
) : DisposableViewModel() {

    private val mutableViewData = MutableLiveData<Resource<ReportContentViewData>>()
    val viewData: LiveData<Resource<ReportContentViewData>> get() = mutableViewData

    private val mutableCtaEvents = MutableLiveData<Event<ReportContentAction>>()
    val ctaEvents: LiveData<Event<ReportContentAction>> get() = mutableCtaEvents

    fun loadReportContent(contentId: String, currentScoreGroupId: String?) {
        // Uses setValue, so this must be called on the main thread; the later results use
        // postValue and may arrive from any thread.
        mutableViewData.value = Resource.Loading(true)
        bind(getReportContentUseCase.fetchContent(contentId, currentScoreGroupId)
                .map { data ->
                    val dismissedCrossSells = getDismissedCrossSellsUseCase.dismissedCrossSells
                    mapper.mapCrossSell(data, dismissedCrossSells)
                }
                .subscribe(::onSuccess, ::onError)
        )
    }

    /**
     * A null tracking value only skips the analytics event; the dismissal is still saved and the
     * screen still updated.
     */
    fun dismissCrossSell(id: String, tracking: ReportContentTrackingData?) {
        tracking?.run { reportAnalytics.trackGenericEvent(eventName, payload) }
        setDismissedCrossSellUseCase.dismissCrossSell(id)
        // Remove the dismissed cross-sell from the content already on screen
        (viewData.value as? Resource.Data<ReportContentViewData>)?.data?.let { content ->
            content.copy(components = content.components.filterNot { it is ReportContentCrossSellViewData && it.id == id })
                    .let { mutableViewData.value = Resource.Data(it) }
        }
    }

    fun onCtaClicked(cta: ContentCtaViewData) {
        // The tracking event is sent before the deeplink event is emitted.
        cta.tracking.run { reportAnalytics.trackGenericEvent(eventName, payload) }
        mutableCtaEvents.value = Event(OpenDeeplink(cta.destination, "report_content"))
    }

    private fun onError(exception: Throwable) {
        // The error state is posted first, then the failure is recorded, logged with an empty
        // message if it has none, and tracked as a content loading failure.
        mutableViewData.postValue(Resource.Error(exception))
        reportAnalytics.recordNonFatal(exception)
        logger.logError("ReportContentViewModel", exception.message.orEmpty(), exception)
        reportAnalytics.trackLoadingFailed(ReportScreen.CONTENT)
    }

    private fun onSuccess(contentDataViewData: ReportContentViewData) {
        // Screen tracking is optional and is sent before the data is posted.
        contentDataViewData.screenTracking?.run { reportAnalytics.trackScreen(eventName, payload) }
        mutableViewData.postValue(Resource.Data(contentDataViewData))
    }
}
