package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatFailedSendResponse
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response
import com.zaltelor.mobile.coaching.repository.CoachingRepository
import io.reactivex.Observable

class SendChatResponseUseCaseImpl(
    private val coachingRepository: CoachingRepository,
    private val mapper: ChatMapper
) : SendChatResponseUseCase {

    /**
     * onErrorResumeNext emits ChatFailedSendResponse with the response id and the original error as
     * cause. A null id throws a NullPointerException there instead.
     */
    override fun setChatResponse(
        courseId: String,
        data: Response
    ): Observable<ChatViewModelData> = coachingRepository.setChatResponse(
        courseId = courseId,
        response = mapper.responseToDto(data)
    ).onErrorResumeNext { e: Throwable -> Observable.error(ChatFailedSendResponse(data.id!!, e)) }
        .map(mapper::dtoToChatViewModelData)
}
