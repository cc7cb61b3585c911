/*
 * Converts chat model data into what the chat list displays. ChatViewModel calls the
 * Single-returning methods: one maps the full history after each load or send, and the other, when
 * a send fails, appends that response as a failed message.
 */
package com.zaltelor.mobile.coaching.presentation.chat.viewmodel

import com.zaltelor.mobile.coaching.presentation.chat.view.ChatRecyclerViewData
import com.zaltelor.mobile.coaching.presentation.chat.view.ChatViewData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatMessage
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response

import io.reactivex.Single

interface ChatViewModelMapper {
    fun mapChatHistoryViewModelToViewData(chatViewModelData: ChatViewModelData): Single<ChatViewData>
    /**
     * ChatViewModel passes the last successfully loaded data here, not a fresh fetch.
     */
    fun appendFailedResponseToMessages(response: Response, chatViewModelData: ChatViewModelData): Single<ChatViewData>
    /**
     * Unlike the two methods above, this one maps synchronously and returns a plain list.
     */
    fun answersToViewData(messages: List<ChatMessage>): List<ChatRecyclerViewData>
}
