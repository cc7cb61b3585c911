/*
 * Converts the questionnaire feedback capture DTO tree into this package's feedback capture data
 * model.
 */
package com.zaltelor.mobile.feedback.capture.mapping

import com.zaltelor.mobile.feedback.capture.model.FeedbackCaptureData
import com.zaltelor.mobile.questionnaire.dto.FeedbackCaptureDto

interface FeedbackCaptureDtoMapper {

    fun dtoToData(dto: FeedbackCaptureDto): FeedbackCaptureData
}
