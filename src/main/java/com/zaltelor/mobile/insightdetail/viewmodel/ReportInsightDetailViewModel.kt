/*
 * Holds the state of an insight detail screen. It loads an insight through the repository, maps it
 * together with the dismissed cross-sell ids into view data, and publishes loading, data or error
 * through viewData. Two more LiveData streams carry navigation actions wrapped in Event and the
 * section the sheet should show. User actions record analytics first and then change state.
 * Dismissing a cross-sell stores the id and edits the loaded view data instead of reloading, and
 * load subscriptions are handed to DisposableViewModel through bind.
 */
package com.zaltelor.mobile.insightdetail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.logging.Logger
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.report.analytics.ReportAnalytics
import com.zaltelor.mobile.report.analytics.ReportScreen
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellReader
import com.zaltelor.mobile.crosssell.domain.DismissedCrossSellWriter
import com.zaltelor.mobile.report.content.model.ReportContentTrackingData
import com.zaltelor.mobile.insight.detail.InsightDetailRepository
import com.zaltelor.mobile.report.content.presentation.view.model.ContentCtaViewData
import com.zaltelor.mobile.report.content.presentation.view.model.ReportContentCrossSellViewData
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailAction
import com.zaltelor.mobile.report.insight.presentation.view.model.InsightDetailSection
import com.zaltelor.mobile.report.insight.presentation.view.model.OpenDeeplink
import com.zaltelor.mobile.report.insight.presentation.view.model.ReportInsightDetailViewData
import com.zaltelor.mobile.report.insight.presentation.view.mapper.InsightDetailViewDataMapper

@Suppress("LongParameterList")
class ReportInsightDetailViewModel(
    private val useCase: InsightDetailRepository,
    private val mapper: InsightDetailViewDataMapper,
    private val reportAnalytics: ReportAnalytics,
    private val logger: Logger,
    private val getDismissedCrossSellsUseCase: DismissedCrossSellReader,
    private val setDismissedCrossSellUseCase: DismissedCrossSellWriter,
) : DisposableViewModel() {

    private val viewData: MutableLiveData<Resource<ReportInsightDetailViewData>> = MutableLiveData()

    fun getViewData(): LiveData<Resource<ReportInsightDetailViewData>> = viewData

    private val contentLiveData = MutableLiveData<Event<InsightDetailAction>>()

    fun getContentLiveData(): LiveData<Event<InsightDetailAction>> = contentLiveData

    private val sheetStateLiveData = MutableLiveData<InsightDetailSection>()

    fun getSheetStateLiveData(): LiveData<InsightDetailSection> = sheetStateLiveData

    fun resetSheetState() {
        // Assigning value is synchronous and must run on the main thread, unlike the postValue
        // calls elsewhere in this class.
        sheetStateLiveData.value = InsightDetailSection.DEFAULT
    }

    fun dismissCrossSell(id: String, tracking: ReportContentTrackingData?) {
        tracking?.let {
            reportAnalytics.trackGenericEvent(it.eventName, it.payload)
        }
        setDismissedCrossSellUseCase.dismissCrossSell(id)
        // Only a Data state is edited. While loading or after an error the id is still stored but
        // nothing is posted, and the next load passes it to the mapper among the dismissed ids.
        val current = (viewData.value as? Resource.Data)?.data
        if (current != null) {
            // Drop the dismissed cross-sell from the already loaded components
            val updatedComponents = current.components.filterNot {
                // Example: components [text, cross-sell a, cross-sell b] with id "a" become [text,
                // cross-sell b]; items that are not cross-sells stay even if their id matches.
                it is ReportContentCrossSellViewData && it.id == id
            }
            // copy keeps every other field of the loaded data and replaces only the component
            // list. postValue delivers later on the main thread, so reading viewData.value right
            // after still shows the old list.
            viewData.postValue(Resource.Data(current.copy(components = updatedComponents)))
        }
    }

    fun onCtaClick(cta: ContentCtaViewData) {
        reportAnalytics.trackGenericEvent(cta.tracking.eventName, cta.tracking.payload)
        // The destination comes from the CTA, while source is always "report_insight" for this
        // screen.
        contentLiveData.postValue(
            Event(
                OpenDeeplink(
                    destination = cta.destination,
                    source = "report_insight",
                ),
            ),
        )
    }

    fun onAdditionalDetailsClicked(tracking: ReportContentTrackingData) {
        reportAnalytics.trackGenericEvent(tracking.eventName, tracking.payload)
        // Tracking happens before the sheet changes, so the event is recorded even if no observer
        // reacts.
        sheetStateLiveData.value = InsightDetailSection.ADDITIONAL_DETAILS
    }

    fun loadInsightDetail(insightId: String) {
        // No scheduler is set here, so the threads used depend on what the repository returns;
        // postValue keeps the LiveData updates safe from any thread.
        useCase.getInsightDetail(insightId)
            .doOnSubscribe { viewData.postValue(Resource.Loading(true)) }
            .map { reportInsightDetailData ->
                val dismissedIds = getDismissedCrossSellsUseCase.dismissedCrossSells
                // Dismissed ids are read on every emission, so dismissals stored before or during
                // loading reach the mapper.
                mapper.map(reportInsightDetailData, dismissedIds)
            }
            .subscribe(
                FunctionConsumer(this::onSuccess),
                FunctionConsumer(this::onError),
            )
            .also(this::bind)
    }

    private fun onSuccess(data: ReportInsightDetailViewData) {
        // A screen view is recorded for each successful emission, not once per screen.
        reportAnalytics.trackScreenView(ReportScreen.INSIGHT_DETAIL)
        viewData.postValue(Resource.Data(data))
    }

    private fun onError(e: Throwable) {
        viewData.postValue(Resource.Error(e))
        reportAnalytics.apply {
            trackLoadingFailed(ReportScreen.INSIGHT_DETAIL)
            recordNonFatal(e)
        }
        // A throwable with a null message is logged with an empty string.
        logger.logError("InsightDetailViewModel", e.message.orEmpty(), e)
    }
}
