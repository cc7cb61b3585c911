/*
 * Maps ValueProperties to a body with PersonalDetailsMapper.toDto and sends it via
 * AccountRepository.postUserQuestions, not the patch call that DetailsSaverImpl uses.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Completable

internal class PersonalDetailsUpdater(
    private val accountRepository: AccountRepository,
    private val personalDetailsMapper: PersonalDetailsMapper
) : DetailsUpdater {

    /**
     * toDto runs at call time, before anything subscribes to the result.
     */
    override fun updateDetails(properties: ValueProperties): Completable {
        val postBody = personalDetailsMapper.toDto(properties)
        return accountRepository.postUserQuestions(postBody)
    }
}
