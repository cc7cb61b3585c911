/*
 * Contract for loading account data as a single-value Rx stream.
 */
package com.zaltelor.mobile.report.overview.accounts

import com.zaltelor.mobile.creditreport.model.AccountsData
import io.reactivex.Single

interface AccountsRepository {
    fun getAccounts(): Single<AccountsData>
}
