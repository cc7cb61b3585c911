/*
 * Gson model of a tracking event name plus a payload map whose values may be null.
 */
package com.zaltelor.mobile.report.dto

import com.google.gson.annotations.SerializedName

data class ReportContentTrackingDto(
    @SerializedName("eventName") val eventName: String?,
    @SerializedName("payload") val payload: Map<String, String?>?,
)
