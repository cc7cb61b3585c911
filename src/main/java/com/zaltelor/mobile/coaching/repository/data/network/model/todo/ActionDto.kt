/*
 * Holds one action read from JSON by Gson: a task type plus three optional string fields.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

/**
 * Properties are read-only, so parsed values cannot be changed later.
 */
data class ActionDto(
    @SerializedName("taskType")
    val taskType: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("youtube")
    val youtube: String? = null,
    @SerializedName("vzaar")
    val vzaar: String? = null
)
