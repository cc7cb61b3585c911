/*
 * Holds chat screen state in mutable, nullable fields, so every value starts unset and readers
 * must null-check.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

data class ChatViewModelData(
    var answers: List<ChatMessage>? = null,
    var messages: List<ChatMessage>? = null,
    var response: List<Response>? = null,
    var chapter: String? = null,
    var version: String? = null,
    var completed: Boolean? = null,
    var fullVersion:String? = null
)
