/*
 * Wraps CoachingApi calls, subscribing each one on the io scheduler, and keeps the last chat
 * history received so chat replies can be built locally. getChatHistoryData and setChatResponse
 * both overwrite that single cached entry on every emitted item. setChatResponse also reads the
 * entry, so a history fetch for the same course must come first.
 */
package com.zaltelor.mobile.coaching.repository

import com.zaltelor.mobile.coaching.repository.data.network.CoachingApi
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatMessageDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ResponseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto
import com.zaltelor.mobile.core.provider.SchedulerProvider

import io.reactivex.Completable
import io.reactivex.Observable

class CoachingRepositoryImpl(
    private val coachingApi: CoachingApi,
    private val schedulerProvider: SchedulerProvider
) : CoachingRepository {

    /**
     * Holds one course at a time, so loading history for another course replaces it.
     */
    private var loadedChatHistory: ChatHistoryHolder? = null

    override fun getCoachingCourses(): Observable<List<CoachingCourseDto>> =
        coachingApi.getCoachingCourses()
            .subscribeOn(schedulerProvider.io())

    override fun getChatHistoryData(courseId: String): Observable<ChatHistoryDto> {
        return coachingApi.getChatHistory(courseId = courseId)
            .subscribeOn(schedulerProvider.io())
            .doOnNext {
                loadedChatHistory = ChatHistoryHolder(courseId, it)
            }
    }

    override fun getTodoList(courseId: String): Observable<TodoDto> =
        coachingApi.getTodo(courseId = courseId)
            .subscribeOn(schedulerProvider.io())

    override fun setTaskComplete(courseId: String, taskId: String, completedDto: CompletedDto): Completable =
        coachingApi.setTaskComplete(courseId = courseId, taskId = taskId, completedDto = completedDto)
            .subscribeOn(schedulerProvider.io())

    override fun setChatResponse(courseId: String, response: ResponseDto) : Observable<ChatHistoryDto> {
        // A missing cache and a cache for a different course give the same error, which is emitted
        // on subscription rather than thrown.
        val loadedChatHistoryValue = loadedChatHistory ?: return Observable.error(ChatHistoryNoAvailableException())
        if (loadedChatHistoryValue.courseId != courseId) {
            return Observable.error(ChatHistoryNoAvailableException())
        }

        // completed == true treats null as false, so only an explicit true ends the chat.
        val chatHistoryDto =
            if (response.completed == true)
                loadedChatHistoryValue.chatHistoryDto.markChatCompleted()
            else
                loadedChatHistoryValue.chatHistoryDto.createChatHistoryRequestBody(response)

        return coachingApi
            .putChatHistory(courseId, chatHistoryDto)
            .subscribeOn(schedulerProvider.io())
            .doOnNext {
                loadedChatHistory = ChatHistoryHolder(courseId, it)
            }
    }

    /**
     * Folds prior answers, then current messages, then the new reply into answers; for example, 2
     * answers and 1 message plus the reply give 4 entries. messages and response are not passed,
     * so they take the constructor defaults.
     */
    private fun ChatHistoryDto.createChatHistoryRequestBody(response: ResponseDto) : ChatHistoryDto =
        ChatHistoryDto(
            answers = this.answers.orEmpty()
                .plus(this.messages.orEmpty())
                .plus(response.asMessage()),
            chapter = response.chapter,
            version = this.version,
            completed = this.completed
        )

    /**
     * Marks the entry as the user's answer, copying the ids, text and chapter from the response.
     */
    private fun ResponseDto.asMessage(): ChatMessageDto =
        ChatMessageDto(
            trackId = this.trackId,
            id = id,
            message = this.message,
            chapter = this.chapter,
            answer = true
        )

    /**
     * copy() is shallow, so the cached instance keeps its own field values while the copy is
     * marked completed and has its pending messages and response cleared.
     */
    private fun ChatHistoryDto.markChatCompleted() : ChatHistoryDto =
        this.copy().apply {
            completed = true
            messages = null
            response = null
        }
}
