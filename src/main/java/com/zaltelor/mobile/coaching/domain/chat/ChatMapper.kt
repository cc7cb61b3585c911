/*
 * Converts between the network DTOs and the chat view-model types by copying fields one to one,
 * with no defaults or checks added. dtoToChatViewModelData maps a whole history payload and reuses
 * dtoToAnswer and dtoToResponse for each list element. responseToDto goes the other way, turning
 * an outgoing Response into the DTO the repository sends.
 */
package com.zaltelor.mobile.coaching.domain.chat

import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatMessage
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.ChatViewModelData
import com.zaltelor.mobile.coaching.presentation.chat.viewmodel.model.Response
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatMessageDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ResponseDto

class ChatMapper {

    /**
     * Each field keeps the DTO's value unchanged, and this one conversion serves both the answers
     * and the messages lists of a history payload.
     */
    fun dtoToAnswer(
        dto: ChatMessageDto
    ) = ChatMessage(
        trackId = dto.trackId,
        history = dto.history,
        text = dto.text,
        id = dto.id,
        message = dto.message,
        uniqueId = dto.uniqueId,
        chapter = dto.chapter,
        answer = dto.answer,
        animated = dto.animated,
        image = dto.image,
        still = dto.still,
        video = dto.video
    )

    /**
     * Applied to each element of a history payload's response list.
     */
    fun dtoToResponse(dto: ResponseDto) = Response(
        message = dto.message,
        trackId = dto.trackId,
        chapter = dto.chapter,
        id = dto.id,
        completed = dto.completed
    )

    /**
     * Inverse of dtoToResponse over the same five fields, so a field added to Response or
     * ResponseDto has to be copied in both functions to survive a round trip.
     */
    fun responseToDto(
        response: Response
    ) = ResponseDto(
        message = response.message,
        trackId = response.trackId,
        chapter = response.chapter,
        id = response.id,
        completed = response.completed
    )

    /**
     * Null lists stay null, but a null element inside a present list throws a NullPointerException
     * from the !! and fails the whole mapping. The DTO's completed flag is carried into
     * completed.
     */
    fun dtoToChatViewModelData(
        dto: ChatHistoryDto
    ) = ChatViewModelData(
        answers = dto.answers?.map { dtoToAnswer(it!!) },
        messages = dto.messages?.map { dtoToAnswer(it!!) },
        response = dto.response?.map { dtoToResponse(it!!) },
        chapter = dto.chapter,
        version = dto.version,
        completed = dto.completed,
        fullVersion = dto.fullVersion
    )
}
