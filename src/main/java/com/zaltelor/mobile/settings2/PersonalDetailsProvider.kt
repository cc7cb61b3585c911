package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetail
import com.zaltelor.mobile.account.api.repository.AccountRepository
import io.reactivex.Single

class PersonalDetailsProvider(
    private val repository: AccountRepository,
    private val mapper: PersonalDetailsMapper
) : PersonalDetailsSource {

    /**
     * Rebuilt on every read, so each access re-queries the repository; a repository error reaches
     * the subscriber unchanged.
     */
    override val personalDetails: Single<PersonalDetail>
        get() = repository.getPersonalDetails().map { mapper.mapPersonalDetails(it) }
}
