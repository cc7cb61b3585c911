/*
 * Saves an edited personal detail. It converts the detail through the mapper into an id and value
 * body, then sends that body through the account repository's patch call.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.ValueProperties
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Completable

internal class SavePersonalDetailsUseCaseImpl(
    private val accountRepository: AccountRepository,
    private val personalDetailsMapper: PersonalDetailsMapper
) : SavePersonalDetailsUseCase {

    override fun execute(properties: ValueProperties): Completable {
        // The conversion runs as soon as execute is called, not when the Completable is
        // subscribed.
        val dto = personalDetailsMapper.toDto(properties)
        return accountRepository.patchPersonalDetails(dto)
    }
}
