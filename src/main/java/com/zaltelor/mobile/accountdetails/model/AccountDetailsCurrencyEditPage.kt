/*
 * Edit destination for a currency field, always routed to R.id.account_input_currency.
 */
package com.zaltelor.mobile.accountdetails.model

import com.zaltelor.mobile.R

data class AccountDetailsCurrencyEditPage(
    val editableId: String
): AccountDetailsEditPage() {
    override val navigationId: Int = R.id.account_input_currency
}
