package com.zaltelor.mobile.coaching.repository

import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ResponseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto

import io.reactivex.Completable
import io.reactivex.Observable

interface CoachingRepository {
    fun getCoachingCourses(): Observable<List<CoachingCourseDto>>

    fun getChatHistoryData(courseId: String): Observable<ChatHistoryDto>

    fun getTodoList(courseId: String): Observable<TodoDto>

    fun setTaskComplete(courseId: String, taskId: String, completedDto: CompletedDto): Completable

    /**
     * In the shown implementation, this fails unless getChatHistoryData has already emitted for
     * the same course.
     */
    fun setChatResponse(courseId: String, response: ResponseDto): Observable<ChatHistoryDto>
}
