/*
 * A Gson model of a coaching summary: course, progress text, a build-offers flag and nested task
 * counts. Every field is nullable, so missing keys stay null.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class CoachingSummaryDto(
    @SerializedName("course")
    var course: String? = null,
    @SerializedName("progress")
    var progress: String? = null,
    @SerializedName("showBuildOffers")
    var showBuildOffers: Boolean? = null,
    @SerializedName("tasks")
    var taskInfo: CoachingTaskInfoDto? = null
)
