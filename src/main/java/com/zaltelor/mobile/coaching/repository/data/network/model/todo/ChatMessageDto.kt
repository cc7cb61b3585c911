/*
 * Maps one chat message JSON object through Gson: its text, identifiers, true/false flags and
 * optional media strings.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

data class ChatMessageDto(
    @SerializedName("trackId")
    var trackId: String? = null,
    @SerializedName("history")
    var history: Boolean? = null,
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("uniqueId")
    var uniqueId: Int? = null,
    @SerializedName("chapter")
    var chapter: String? = null,
    @SerializedName("answer")
    var answer: Boolean? = null,
    @SerializedName("animated")
    var animated: Boolean? = null,
    @SerializedName("image")
    var image: String? = null,
    @SerializedName("still")
    var still: String? = null,
    @SerializedName("video")
    var video: String? = null
)
