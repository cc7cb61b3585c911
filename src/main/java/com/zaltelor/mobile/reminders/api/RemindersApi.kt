/*
 * Retrofit interface for the reminder endpoints: a PATCH and a DELETE that address one entry by
 * id, and a GET that returns the whole list. Through Retrofit's @Tag, the patch and delete calls
 * attach a CSRxAnalyticsTag. By default that tag holds the path template with ":id" instead of the
 * real id, so every call gets the same label whatever id is sent.
 */
package com.zaltelor.mobile.reminders.api

import com.zaltelor.mobile.core.csapi.interceptors.rx.CSRxAnalyticsTag
import com.zaltelor.mobile.reminders.api.dto.PatchReminderDto
import com.zaltelor.mobile.reminders.api.dto.ReminderDto
import com.zaltelor.mobile.reminders.api.dto.RemindersDto

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Tag

interface RemindersApi {

    @PATCH("mob/v1/product-reminders/reminders/{id}")
    fun patchReminder(
        @Path("id") id: String,
        @Body patchReminderDto: PatchReminderDto,
        @Tag report: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/product-reminders/reminders/:id")
    ): Single<ReminderDto>

    @DELETE("mob/v1/product-reminders/reminders/{id}")
    fun deleteReminder(
        @Path("id") id: String,
        @Tag report: CSRxAnalyticsTag = CSRxAnalyticsTag("/mob/v1/product-reminders/reminders/:id")
    ): Completable

    /**
     * Unlike the patch and delete calls, this call attaches no analytics tag.
     */
    @GET("mob/v1/product-reminders/reminders")
    fun getRemindersList(): Single<RemindersDto>
}
