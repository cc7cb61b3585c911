/*
 * Contract for loading the lender list as one LendersData value.
 */
package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.lender.content.model.LendersData
import io.reactivex.Single

interface LendersUseCase {
    fun loadLenders(): Single<LendersData>
}
