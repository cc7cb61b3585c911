/*
 * Contract for fetching one personal detail field by its id, as a Single.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import io.reactivex.Single

interface GetPersonalDetailSectionUseCase {
    fun execute(sectionId: String): Single<PersonalDetailField>
}
