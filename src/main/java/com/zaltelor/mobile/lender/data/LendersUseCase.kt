package com.zaltelor.mobile.lender.data

import com.zaltelor.mobile.lender.content.model.LendersData
import j.b.y

/**
 * Contract for loading the full lender list.
 */
interface LendersUseCase {
    fun loadLenders(): y<LendersData>
}
