/*
 * Contract for sending a Response for a course and receiving the resulting chat state as a stream
 * of view-model data.
 */
package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response
import io.reactivex.Observable

interface SendChatResponseUseCase {

    fun setChatResponse(
        courseId: String,
        data: Response
    ): Observable<ChatViewModelData>
}
