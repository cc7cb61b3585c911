/*
 * Looks up one personal detail field by its question id, asynchronously through a Single.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetailField
import io.reactivex.Single

interface UserQuestionFinder {
    fun findQuestion(id: String): Single<PersonalDetailField>
}
