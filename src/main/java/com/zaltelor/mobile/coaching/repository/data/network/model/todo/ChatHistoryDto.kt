/*
 * Maps a chat history JSON object through Gson, holding message, answer and response lists
 * together with chapter, version and completion fields.
 */
package com.zaltelor.mobile.coaching.repository.data.network.model.todo

import com.google.gson.annotations.SerializedName

/**
 * Each property is a nullable var that defaults to null, so keys missing from the JSON stay null
 * and values can be reassigned after parsing.
 */
data class ChatHistoryDto(
    @SerializedName("answers")
    var answers: List<ChatMessageDto>? = null,
    @SerializedName("messages")
    var messages: List<ChatMessageDto>? = null,
    @SerializedName("response")
    var response: List<ResponseDto>? = null,
    @SerializedName("chapter")
    var chapter: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("completed")
    var completed: Boolean? = null,
    @SerializedName("fullVersion")
    var fullVersion: String? = null
)
