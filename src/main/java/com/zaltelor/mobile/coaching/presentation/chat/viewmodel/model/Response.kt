/*
 * One message with chapter, track id, id and completion flag, each nullable.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model

data class Response(
    var message: String? = null,
    var chapter: String? = null,
    var trackId: String? = null,
    var id: String? = null,
    var completed: Boolean? = null
)
