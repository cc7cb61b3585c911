/*
 * Contract for asynchronously loading the personal section of the report.
 */
package com.zaltelor.mobile.k0.k.h.detail

import com.zaltelor.mobile.creditreport.model.PersonalData
import io.reactivex.Single

interface PersonalRepository {
    fun fetchPersonalDetails(): Single<PersonalData>
}
