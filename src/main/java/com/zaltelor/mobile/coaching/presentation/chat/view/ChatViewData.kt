/*
 * Bundles the chat list rows, the response rows, and a completion flag.
 */
package com.zaltelor.mobile.coaching.presentation.chat.view

data class ChatViewData(
    val chatData: List<ChatRecyclerViewData>,
    val responses: List<ChatRecyclerViewData.ResponseMessage>,
    val completed: Boolean
)
