package com.zaltelor.mobile.coaching.repository

import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ResponseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto

import j.b.b
import j.b.p

/**
 * Coaching data access; every call returns a deferred stream, so no request runs until it is
 * subscribed.
 */
interface CoachingRepository {
    fun getCoachingCourses(): p<List<CoachingCourseDto>>

    fun getChatHistoryData(courseId: String): p<ChatHistoryDto>

    fun getTodoList(courseId: String): p<TodoDto>

    fun setTaskComplete(courseId: String, taskId: String, completedDto: CompletedDto): b

    /**
     * Requires getChatHistoryData for the same course to have emitted first, otherwise it fails.
     */
    fun setChatResponse(courseId: String, response: ResponseDto): p<ChatHistoryDto>
}
