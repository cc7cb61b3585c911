/*
 * Ties each JSON page type string to the DTO class for that page; UNKNOWN has no serialized name
 * and no class.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

enum class FeedbackCapturePageType(val dtoClass: Class<*>?) {
    /**
     * UNKNOWN carries a null dtoClass, so any lookup through dtoClass must handle null.
     */
    UNKNOWN(null),
    @SerializedName("HERO_RATING") HERO_RATING(FeedbackCapturePageHeroRatingDto::class.java),
    @SerializedName("CATEGORY_RATING") CATEGORY_RATING(FeedbackCapturePageCategoryRatingDto::class.java),
    /**
     * The JSON string FEEDBACK_MULTI_SELECT maps to the constant named FEEDBACK.
     */
    @SerializedName("FEEDBACK_MULTI_SELECT") FEEDBACK(FeedbackCapturePageFeedbackMultiSelectDto::class.java),
    @SerializedName("THANKS") THANKS(FeedbackCapturePageThanksDto::class.java)
}
