package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.PersonalDetailsBaseDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsDto
import com.zaltelor.mobile.account.repository.response.UserQuestionsDto
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Account repository
 */
internal interface AccountRepository {

    /**
     * This triggers the request for verification
     * POST `mob/v1/mobile/my-account/personal-details/verification`
     *
     * @param properties first name and surname
     * @return empty Completable if the call was successful
     */
    fun requestPersonalDetailsVerification(properties: PersonalDetailsBaseDto): Completable

    /**
     * PATCH `mob/v1/mobile/my-account/personal-details`
     *
     * @param properties dto with all personal details fields
     * @return empty Completable if the call was successful or error if not
     */
    fun patchPersonalDetails(properties: PersonalDetailsBaseDto): Completable

    /**
     * Clear cache strategy
     */
    fun clearCache()

    /**
     * GET `mob/v1/mobile/my-account/questions`
     * @return user questions
     */
    fun getUserQuestions(): Single<UserQuestionsDto>

    /**
     * GET `mob/v1/mobile/my-account/personal-details`
     * @return personal details
     */
    fun getPersonalDetails(): Single<PersonalDetailsDto>

    /**
     * Post prepared user's answers for question set
     *
     * @param answerDto to submit
     * @return empty Completable if successful or error if not
     */
    fun postUserQuestions(answerDto: PersonalDetailsBaseDto): Completable
}
