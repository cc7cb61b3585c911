package com.zaltelor.mobile.coaching.repository.data.network

import com.zaltelor.mobile.coaching.repository.data.network.model.todo.ChatHistoryDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CoachingCourseDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.CompletedDto
import com.zaltelor.mobile.coaching.repository.data.network.model.todo.TodoDto
import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Tag

interface CoachingApi {

    @GET("mob/v1/coaching/courses")
    fun getCoachingCourses(): Observable<List<CoachingCourseDto>>

    @GET("mob/v1/coaching/todo/{courseId}")
    fun getTodo(@Path("courseId") courseId: String, @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/todo/:PlanId")): Observable<TodoDto>

    /**
     * Only a success or failure signal comes back, while the request body carries the
     * CompletedDto.
     */
    @PUT("mob/v1/coaching/todo/{courseId}/{taskId}/complete")
    fun setTaskComplete(
        @Path("courseId") courseId: String,
        @Path("taskId") taskId: String,
        @Body completedDto: CompletedDto,
        @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/todo/:PlanId/:TaskId/complete")
    ): Completable

    @GET("mob/v1/coaching/chat/{courseId}")
    fun getChatHistory(
        @Path("courseId") courseId: String,
        @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/chat/:PlanId")
    ): Observable<ChatHistoryDto>

    /**
     * Sends the whole history and emits the server's version, which the repository caches.
     */
    @PUT("mob/v1/coaching/chat/{courseId}")
    fun putChatHistory(
        @Path("courseId") courseId: String,
        @Body chatHistory: ChatHistoryDto,
        @Tag tag: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/coaching/chat/:PlanId")
    ): Observable<ChatHistoryDto>

}
