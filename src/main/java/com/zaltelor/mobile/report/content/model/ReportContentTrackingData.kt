/*
 * An analytics event name plus a string payload; the mapper has already removed any null payload
 * values.
 */
package com.zaltelor.mobile.report.content.model

data class ReportContentTrackingData(
    val eventName: String,
    val payload: Map<String, String>
)
