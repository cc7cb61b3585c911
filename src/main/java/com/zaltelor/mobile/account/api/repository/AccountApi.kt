/*
 * Declares the Retrofit endpoints for the account's personal details and profile questions. Writes
 * return an RxJava Completable and reads return a Single. No scheduler is applied here, so callers
 * choose the threads.
 */
package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.PersonalDetailsBaseDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsDto
import com.zaltelor.mobile.account.repository.response.UserQuestionsDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST

internal interface AccountApi {

    /**
     * Takes the same base DTO type as the personal-details PATCH and the question answers, and
     * completes without a response body.
     */
    @POST("mob/v1/mobile/my-account/personal-details/verification")
    fun requestPersonalDetailsVerification(@Body properties: PersonalDetailsBaseDto): Completable

    /**
     * Submits the customer's answers to the profile questions
     */
    @POST("mob/v1/mobile/my-account/questions")
    fun postUserQuestions(@Body answerDto: PersonalDetailsBaseDto): Completable


    /**
     * Get the collections of profile questions to be answers by the customer
     */
    @GET("mob/v1/mobile/my-account/questions")
    fun getUserQuestions(): Single<UserQuestionsDto>

    @PATCH("mob/v1/mobile/my-account/personal-details")
    fun patchPersonalDetails(@Body properties: PersonalDetailsBaseDto): Completable

    /**
     * Reads the same path the PATCH writes, but decodes into PersonalDetailsDto rather than the
     * base type the PATCH sends.
     */
    @GET("mob/v1/mobile/my-account/personal-details")
    fun getPersonalDetails(): Single<PersonalDetailsDto>
}
