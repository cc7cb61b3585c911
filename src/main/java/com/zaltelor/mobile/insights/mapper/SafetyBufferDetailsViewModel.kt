/*
 * Holds the state of the safety-buffer detail screen. On construction it subscribes to the details
 * use case and publishes each emission or error as a Resource on viewData. Taps on a bracket and
 * changes to the credit toggle take the current Data value and get a recomputed copy from
 * updateDetailedView. They republish that copy and then report analytics from it. Taps on an
 * article and dismissals go out as one-time Events on waysToImproveData. Both update methods need
 * viewData to already hold a Resource.Data.
 */
package com.zaltelor.mobile.insights.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.analytics.CrashReporter
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.dashboard.analytics.DashboardTracker
import com.zaltelor.mobile.design.carousel.CarouselItemViewData
import com.zaltelor.mobile.safetybuffer.detail.Dismiss
import com.zaltelor.mobile.safetybuffer.detail.FurtherReadingCtaViewData
import com.zaltelor.mobile.safetybuffer.detail.LaunchWeb
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailAction
import com.zaltelor.mobile.safetybuffer.detail.SafetyBufferDetailedViewData

/**
 * ViewModel for BufferDetailed screen
 */
class SafetyBufferDetailsViewModel(
    private val getSafetyBufferDetailsUseCase: SafetyBufferDetailsUseCase,
    private val setUnusedCreditToggleUseCase: SetUnusedCreditToggleUseCase,
    private val getUnusedCreditToggleUseCase: SafetyBufferPreferences,
    private val devAnalytics: CrashReporter,
    private val openBankingInsightsDashboardAnalytics: DashboardTracker
) : DisposableViewModel() {

    /**
     * Sums every scroll delta over the life of the ViewModel and is never reset. Negative deltas
     * lower it.
     */
    private var accumulatedScroll = 0

    private val mutableViewData = MutableLiveData<Resource<SafetyBufferDetailedViewData>>()
    val viewData: LiveData<Resource<SafetyBufferDetailedViewData>> = mutableViewData

    private val mutableWaysToImproveData = MutableLiveData<Event<SafetyBufferDetailAction>>()
    val waysToImproveData: LiveData<Event<SafetyBufferDetailAction>> = mutableWaysToImproveData

    init {
        loadSafetyBufferDetails()
    }

    /**
     * The subscription is handed to bind so it belongs to the DisposableViewModel. An error is
     * sent to the crash reporter as non-fatal and also shown as Resource.Error.
     */
    private fun loadSafetyBufferDetails() {
        val disposable = getSafetyBufferDetailsUseCase.observeSafetyBufferDetails()
            .subscribe({
                mutableViewData.value = Resource.Data(it)
            }, {
                devAnalytics.recordNonFatal(it)
                mutableViewData.value = Resource.Error(it)
            })
        bind(disposable)
    }

    fun updateBufferDays(days: Int) {
        // The cast throws if viewData is not a Resource.Data yet, or holds an Error.
        val cachedViewData = (mutableViewData.value as Resource.Data).data

        // The day value from the UI is passed as the selected bracket id.
        val updatedDetailedViewData = getSafetyBufferDetailsUseCase.updateDetailedView(
            cachedDetailedViewData = cachedViewData,
            selectedBracketId = days
        )

        mutableViewData.value = Resource.Data(updatedDetailedViewData)

        // The analytics use the recomputed day counts, not the cached ones.
        openBankingInsightsDashboardAnalytics.bufferBracketsClicked(
            getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled(),
            updatedDetailedViewData.availableCashDays,
            updatedDetailedViewData.unusedCreditDays,
            days
        )
    }

    /**
     * The preference is saved first. The analytics call below reads the toggle back from
     * SafetyBufferPreferences, not from enabled.
     */
    fun updateUnusedCreditToggle(enabled: Boolean) {
        setUnusedCreditToggleUseCase.setUnusedCreditToggle(enabled = enabled)
        val cachedViewData = (mutableViewData.value as Resource.Data).data
        val updatedDetailedViewData = getSafetyBufferDetailsUseCase.updateDetailedView(
            cachedDetailedViewData = cachedViewData,
            unusedCreditToggled = enabled
        )
        mutableViewData.value = Resource.Data(updatedDetailedViewData)

        openBankingInsightsDashboardAnalytics.bufferCreditToggleClicked(
            getUnusedCreditToggleUseCase.isUnusedCreditToggleEnabled(),
            updatedDetailedViewData.availableCashDays,
            updatedDetailedViewData.unusedCreditDays
        )
    }

    fun onArticleClicked(article: CarouselItemViewData<FurtherReadingCtaViewData>, index: Int) {
        // index is zero-based, so analytics get a position that starts at 1.
        openBankingInsightsDashboardAnalytics.safetyBufferContentClicked(
            article.id,
            article.cta.url,
            index + 1
        )
        // postValue can be called off the main thread, but it delivers later. clearWaysToImprove
        // uses a direct assignment instead.
        mutableWaysToImproveData.postValue(Event(LaunchWeb(article.cta.url)))
    }

    fun trackScrollDepth(scroll: Int) {
        accumulatedScroll += scroll
        // Once the total reaches 50, every later call sends the event again. For example, deltas
        // of 30 and then 25 make 55 and fire the event. A further 10 makes 65 and fires it again.
        if (accumulatedScroll >= 50) {
            openBankingInsightsDashboardAnalytics.safetyBufferContentScrolled()
        }
    }

    fun clearWaysToImprove() {
        mutableWaysToImproveData.value = Event(Dismiss)
    }
}
