/*
 * Declares the Retrofit calls for intent capture: a GET that loads the config and a POST that
 * sends the chosen answer.
 */
package com.zaltelor.mobile.userintent.repository

import com.zaltelor.mobile.userintent.repository.model.SubmitUserIntentDto
import com.zaltelor.mobile.userintent.repository.model.UserIntentCaptureConfigDto

import io.reactivex.Completable

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Relative path shared by both calls, so only the HTTP method tells the two requests apart.
 */
private const val USER_INTENT_CAPTURE_PATH = "mob/v1/mobile/intent-capture"

interface UserIntentCaptureApi {

    /**
     * Retrieves the intent capture config
     */
    @GET(USER_INTENT_CAPTURE_PATH)
    fun getUserIntentConfig(): Single<UserIntentCaptureConfigDto>

    /**
     * Submits the user intent
     */
    @POST(USER_INTENT_CAPTURE_PATH)
    fun submitUserIntent(@Body body: SubmitUserIntentDto): Completable
}
