/*
 * Contract for loading a course's chat history as a stream of view-model data.
 */
package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import io.reactivex.Observable

interface GetChatHistoryUseCase {

    fun getChatHistory(
        courseId: String
    ): Observable<ChatViewModelData>
}
