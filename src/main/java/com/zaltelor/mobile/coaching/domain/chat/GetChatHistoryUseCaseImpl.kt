/*
 * Loads a course's chat history from the repository and maps each emitted DTO through ChatMapper.
 * Any error from the repository or thrown by the mapper reaches subscribers as an onError.
 */
package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import io.reactivex.Observable

class GetChatHistoryUseCaseImpl(
    val repository: CoachingRepository,
    val mapper: ChatMapper
) : GetChatHistoryUseCase {

    override fun getChatHistory(
        courseId: String
    ): Observable<ChatViewModelData> = repository.getChatHistoryData(
        courseId = courseId
    ).map(mapper::dtoToChatViewModelData)
}
