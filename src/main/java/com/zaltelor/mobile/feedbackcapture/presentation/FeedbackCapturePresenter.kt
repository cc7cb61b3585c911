/*
 * Loads feedback capture data, maps it to view data for one form id, and publishes the result as a
 * Resource on viewData. loadFeedbackCapture stores the form id and subscribes to the source. The
 * mapping runs before the switch to the main thread, where onSuccess or onError set the LiveData.
 * If the mapper finds no form, the stored id is reported through analytics and an error is
 * published.
 */
package com.zaltelor.mobile.feedbackcapture.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zaltelor.mobile.core.observe.DisposableViewModel
import com.zaltelor.mobile.core.observe.Event
import com.zaltelor.mobile.core.observe.Resource
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.feedback.capture.FeedbackCaptureSource
import com.zaltelor.mobile.feedback_capture.feature.view.model.FeedbackCaptureFormViewData
import com.zaltelor.mobile.feedback_capture.feature.view.mapper.FeedbackCaptureFormMapper
import com.zaltelor.mobile.feedbackcapture.analytics.FeedbackCaptureAnalytics
import io.reactivex.Maybe

class FeedbackCapturePresenter(
    private val feedbackCaptureViewDataMapper: FeedbackCaptureFormMapper,
    private val getFeedbackCaptureUseCaseImpl: FeedbackCaptureSource,
    private val feedbackCaptureAnalytics: FeedbackCaptureAnalytics,
    private val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {

    private val _viewData = MutableLiveData<Resource<FeedbackCaptureFormViewData>>()
    private val _status = MutableLiveData<Event<Any>>()
    /**
     * Kept so onSuccess can report which id failed to match; each load call overwrites it.
     */
    private var formId: String? = null

    val viewData: LiveData<Resource<FeedbackCaptureFormViewData>>
        get() = _viewData

    val status: LiveData<Event<Any>>
        get() = _status

    fun loadFeedbackCapture(formId: String, withPrefilling: Boolean) {
        // Set before subscribing because the completion path reads this field when it reports
        // analytics.
        this.formId = formId
        bind(
            getFeedbackCaptureUseCaseImpl.fetchFeedbackCapture()
                // A null mapping completes the Maybe empty, which reaches onSuccess as null.
                .flatMapMaybe { feedbackCaptureViewFormModel ->
                    Maybe.fromCallable {
                        // Runs on whatever thread the source emits on, since observeOn is applied
                        // only after this step.
                        feedbackCaptureViewDataMapper.map(
                            feedbackCaptureViewFormModel,
                            formId,
                            withPrefilling
                        )
                    }
                }
                .observeOn(schedulerProvider.mainThread())
                .subscribe(::onSuccess, ::onError, { onSuccess(null) })
        )
    }

    private fun onSuccess(viewData: FeedbackCaptureFormViewData?) {
        // A non-null form becomes Data. The elvis branch runs only for null, because the let block
        // returns Unit.
        viewData?.let {
            _viewData.value = Resource.Data(it)
        } ?: also {
            // Track analytics and post error:
            feedbackCaptureAnalytics.trackUnmatchedFormId(formId)
            // A bare Error carries no message, so an observer can tell this case apart from a
            // source failure only by its type.
            _viewData.value = Resource.Error(Error())
        }
    }

    /**
     * Receives failures from either the source or an exception thrown by the mapper.
     */
    private fun onError(throwable: Throwable) {
        _viewData.value = Resource.Error(throwable)
    }
}
