/*
 * Gives Gson a page's progress value and color, plus a change progress and change color that stay
 * null when the JSON lacks them.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class UiConfigurationDto(
    @SerializedName("progress")
    val progress: Float,
    @SerializedName("progressColor")
    val progressColor: String,
    @SerializedName("changeProgress")
    val changeProgress: Float?,
    @SerializedName("changeProgressColor")
    val changeProgressColor: String?,
)
