/*
 * Holds a coaching course's flags and chat text for Gson, binding each JSON key by @SerializedName
 * to a nullable var that callers can change after parsing.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin adds a no-argument constructor, and any key missing
 * from the JSON leaves its property null.
 */
data class CoachingCourseDto(
    @SerializedName("chatComplete")
    var chatComplete: Boolean? = null,
    @SerializedName("firstTimeCompleted")
    var firstTimeCompleted: Boolean? = null,
    @SerializedName("selected")
    var selected: Boolean? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("subscribed")
    var subscribed: Boolean? = null,
    @SerializedName("available")
    var available: Boolean? = null,
    @SerializedName("started")
    var started: Boolean? = null,
    @SerializedName("chatTitle")
    var chatTitle: String? = null,
    @SerializedName("chatDescription")
    var chatDescription: String? = null,
    @SerializedName("chatIcon")
    var chatIcon: String? = null,
)
