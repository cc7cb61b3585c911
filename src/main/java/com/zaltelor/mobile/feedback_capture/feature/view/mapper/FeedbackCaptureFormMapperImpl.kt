/*
 * Builds form view data by picking the first form in the fetched data whose formId matches, then
 * turning its questions into page view data. Category rating pages become
 * CategoryRatingPageViewData that carries only the page id. When no form matches, map returns
 * null. The built view data starts at page 0 by its default.
 */
package com.zaltelor.mobile.feedback_capture.feature.view.mapper

import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageCategoryRatingData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureFormData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageHeroRatingData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageFeedbackMultiSelectData
import com.zaltelor.mobile.feedback.capture.model.FeedbackCapturePageThanksData
import com.zaltelor.mobile.feedback_capture.feature.view.model.CategoryRatingPageViewData
import com.zaltelor.mobile.feedback_capture.feature.view.model.FeedbackCaptureFormViewData

internal class FeedbackCaptureFormMapperImpl : FeedbackCaptureFormMapper {

    private fun FeedbackCapturePageCategoryRatingData.toViewData() = CategoryRatingPageViewData(id)

    /**
     * Page order is kept: questions[i] becomes pages[i], so the page index in the view data also
     * indexes the source questions.
     */
    private fun FeedbackCaptureFormData.toViewData(): FeedbackCaptureFormViewData {
        return FeedbackCaptureFormViewData(
            questions.map { page ->
                when (page) {
                    is FeedbackCapturePageFeedbackMultiSelectData -> TODO()
                    is FeedbackCapturePageCategoryRatingData -> page.toViewData()
                    is FeedbackCapturePageHeroRatingData -> TODO()
                    is FeedbackCapturePageThanksData -> TODO()
                }
            }
        )
    }

    override fun map(
        feedbackCaptureData: FeedbackCaptureData,
        formId: String,
        isEnabled: Boolean
    ): FeedbackCaptureFormViewData? {
        // firstOrNull means that if two forms share a formId, only the earlier one is used, and an
        // empty list gives null.
        return feedbackCaptureData.feedbackCapture
            .firstOrNull { it.formId == formId }
            ?.toViewData()
    }
}
