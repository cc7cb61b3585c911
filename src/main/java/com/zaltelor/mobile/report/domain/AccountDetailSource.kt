/*
 * Contract for loading one account by its id as a Single.
 */
package com.zaltelor.mobile.report.domain

import com.zaltelor.mobile.creditreport.model.AccountItemData
import io.reactivex.Single

interface AccountDetailSource {
    fun loadAccount(accountId: String): Single<AccountItemData>
}
