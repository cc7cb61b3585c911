package com.zaltelor.mobile.account.api.repository

import com.zaltelor.mobile.account.repository.response.PersonalDetailsBaseDto
import com.zaltelor.mobile.account.repository.response.PersonalDetailsDto
import com.zaltelor.mobile.account.repository.response.UserQuestionsDto
import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Account repository
 *
 * @property accountApi network endpoints
 */
internal class AccountRepositoryImpl(
    private val accountApi: AccountApi,
    private val schedulerProvider: SchedulerProvider
) : AccountRepository {

    /**
     * Cached after the first successful GET and dropped by a successful PATCH or by clearCache().
     * A failed request leaves it null, so the next call retries the network.
     */
    private var personalDetailsCache: PersonalDetailsDto? = null
    /**
     * Dropped only after posting answers completes. clearCache() does not reset this one, so
     * questions survive it.
     */
    private var userQuestionsCache: UserQuestionsDto? = null

    /**
     * This triggers the request for verification
     * POST `mob/v1/mobile/my-account/personal-details/verification`
     *
     * @param properties first name and surname
     * @return empty Completable if the call was successful
     */
    override fun requestPersonalDetailsVerification(properties: PersonalDetailsBaseDto): Completable = accountApi
        .requestPersonalDetailsVerification(properties)
        .subscribeOn(schedulerProvider.io())

    /**
     * GET `mob/v1/mobile/my-account/personal-details`
     * @return personal details
     */
    override fun getPersonalDetails(): Single<PersonalDetailsDto> {
        // While the cache is empty, every call starts its own GET, and concurrent callers are not
        // merged into one request.
        return personalDetailsCache
            ?.let { Single.just(it) }
            ?: accountApi
                .getPersonalDetails()
                .doOnSuccess { personalDetailsCache = it }
                .subscribeOn(schedulerProvider.io())
    }

    /**
     * Post user's answer for question set
     * POST `mob/v1/mobile/my-account/questions`
     *
     * @param answerDto which request to submit
     * @return empty Completable if successful or error if not
     */
    override fun postUserQuestions(answerDto: PersonalDetailsBaseDto): Completable =
        accountApi.postUserQuestions(answerDto)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .doOnComplete { userQuestionsCache = null }

    /**
     * PATCH `mob/v1/mobile/my-account/personal-details`
     *
     * @param properties dto with all personal details fields
     * @return empty Completable if the call was successful
     */
    override fun patchPersonalDetails(properties: PersonalDetailsBaseDto): Completable =
        accountApi.patchPersonalDetails(properties)
            .subscribeOn(schedulerProvider.io())
            .doOnComplete { personalDetailsCache = null }

    /**
     * Resets personal details only; the cached user questions are kept.
     */
    override fun clearCache() {
        personalDetailsCache = null
    }

    /**
     * The cached value is served with no scheduler, so it is delivered on the subscribing thread,
     * while a network fetch runs on io and is delivered on the main thread.
     */
    override fun getUserQuestions(): Single<UserQuestionsDto> =
        userQuestionsCache
            ?.let { Single.just(it) }
            ?: accountApi.getUserQuestions()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .doOnSuccess { userQuestionsCache = it }
}
