/*
 * Converts ValueProperties with PersonalDetailsMapper.toDto and sends the result through
 * AccountRepository.patchPersonalDetails.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Completable

internal class DetailsSaverImpl(
    private val accountRepository: AccountRepository,
    private val personalDetailsMapper: PersonalDetailsMapper
) : DetailsSaver {

    /**
     * The mapping runs as soon as saveDetails is called. The repository's Completable is returned
     * as is.
     */
    override fun saveDetails(properties: ValueProperties): Completable {
        val patchBody = personalDetailsMapper.toDto(properties)
        return accountRepository.patchPersonalDetails(patchBody)
    }
}
