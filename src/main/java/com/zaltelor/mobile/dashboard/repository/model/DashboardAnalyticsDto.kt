/*
 * A Gson model of the dashboard analytics block: file type, set id and name, secondary and
 * tertiary visibility flags and tertiary copy. Gson does not enforce Kotlin non-null types, so a
 * missing key still yields null.
 */
package com.zaltelor.mobile.dashboard.repository.model

import com.google.gson.annotations.SerializedName

data class DashboardAnalyticsDto(
    @SerializedName("userFileType")
    val userFileType: String,
    @SerializedName("setId")
    val setId: String?,
    @SerializedName("setName")
    val setName: String?,
    @SerializedName("secondaryVisible")
    val secondaryVisible: Boolean,
    @SerializedName("tertiaryVisible")
    val tertiaryVisible: Boolean,
    @SerializedName("tertiaryCopy")
    val tertiaryCopy: String?
)
