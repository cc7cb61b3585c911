/*
 * Mutable holder for one chat message as the chat mapper reads it.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

/**
 * Every field is nullable with a null default except failed, which starts false. Equality compares
 * all fields.
 */
data class ChatMessage(
    var trackId: String? = null,
    var history: Boolean? = null,
    var text: String? = null,
    var id: String? = null,
    var message: String? = null,
    var uniqueId: Int? = null,
    var chapter: String? = null,
    var answer: Boolean? = null,
    var animated: Boolean? = null,
    var image: String? = null,
    var still: String? = null,
    var video: String? = null,
    var source: String? = null,
    var failed: Boolean = false
)
