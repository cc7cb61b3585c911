/*
 * Carries a message, chapter, trackId and id as strings plus a completed flag; Gson maps each by
 * key, and any absent key stays null.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

data class ResponseDto(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("chapter")
    var chapter: String? = null,
    @SerializedName("trackId")
    var trackId: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
)
