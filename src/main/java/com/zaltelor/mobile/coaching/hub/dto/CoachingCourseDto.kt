/*
 * Gson model of one coaching course as the hub endpoints send it. Every field is nullable and
 * defaults to null, so a key missing from the JSON leaves that field null, and readers must handle
 * null for each flag and text.
 */
package com.zaltelor.mobile.coaching.hub.dto

import com.google.gson.annotations.SerializedName

data class CoachingCourseDto(
    @SerializedName("chatComplete") var chatComplete: Boolean? = null,
    @SerializedName("firstTimeCompleted") var firstTimeCompleted: Boolean? = null,
    @SerializedName("selected") var selected: Boolean? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("completed") var completed: Boolean? = null,
    @SerializedName("subscribed") var subscribed: Boolean? = null,
    @SerializedName("available") var available: Boolean? = null,
    @SerializedName("started") var started: Boolean? = null,
    @SerializedName("chatTitle") var chatTitle: String? = null,
    @SerializedName("chatDescription") var chatDescription: String? = null,
    @SerializedName("chatIcon") var chatIcon: String? = null,
    @SerializedName("category") var categoryId: String? = null
)
