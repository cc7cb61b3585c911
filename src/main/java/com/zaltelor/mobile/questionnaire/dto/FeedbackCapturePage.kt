/*
 * Sealed base of every page DTO, holding privately the page kind read from the JSON key type.
 */
package com.zaltelor.mobile.questionnaire.dto

import com.google.gson.annotations.SerializedName

sealed class FeedbackCapturePage {
    @SerializedName("type")
    private val pageType: FeedbackCapturePageType? = null
}
