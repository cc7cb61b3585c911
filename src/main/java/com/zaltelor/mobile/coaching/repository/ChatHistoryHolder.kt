/*
 * Pairs a course id with the chat history last loaded for it.
 */
package com.zaltelor.mobile.coaching.repository

import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto

internal data class ChatHistoryHolder(
    val courseId: String,
    val chatHistoryDto: ChatHistoryDto
)
