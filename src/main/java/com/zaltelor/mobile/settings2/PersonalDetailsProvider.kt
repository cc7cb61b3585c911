/*
 * Fetches personal details from the account repository and passes each emitted value through the
 * mapper before handing it to callers of PersonalDetailsSource.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetail
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Single

internal class PersonalDetailsProvider(
    private val repository: AccountRepository,
    private val mapper: PersonalDetailsMapper
) : PersonalDetailsSource {

    /**
     * Repository errors pass through unchanged, and the mapper runs only on a successful emission.
     */
    override fun getPersonalDetails(): Single<PersonalDetail> =
        repository.getPersonalDetails().map { mapper.mapPersonalDetails(it) }
}
