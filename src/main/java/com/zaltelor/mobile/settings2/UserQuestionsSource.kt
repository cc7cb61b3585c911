/*
 * Supplies the full list of personal detail fields as a Single.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import io.reactivex.Single

interface UserQuestionsSource {
    fun execute(): Single<List<PersonalDetailField>>
}
