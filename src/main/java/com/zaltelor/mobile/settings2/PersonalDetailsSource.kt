/*
 * Functional contract that supplies personal details as a Single. Because it is a fun interface, a
 * lambda can implement it.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.domain.model.PersonalDetail
import io.reactivex.Single

fun interface PersonalDetailsSource {
    fun getPersonalDetails(): Single<PersonalDetail>
}
