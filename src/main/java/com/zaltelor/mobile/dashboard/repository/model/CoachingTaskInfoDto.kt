/*
 * A Gson model of completed and total task counts, each null when its key is missing.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class CoachingTaskInfoDto(
    @SerializedName("completed")
    var completed: Int? = null,
    @SerializedName("total")
    var total: Int? = null
)
