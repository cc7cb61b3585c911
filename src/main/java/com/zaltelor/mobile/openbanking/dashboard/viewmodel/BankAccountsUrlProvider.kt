/*
 * Builds the bank-accounts web address with a redirectPath query parameter set to the dashboard
 * path.
 */
package com.zaltelor.mobile.openbanking.dashboard.viewmodel

class BankAccountsUrlProvider {

    fun getBankAccountsUrl(): String =
        "$BANK_ACCOUNTS_WEB_URL?$REDIRECT_PATH_QUERY_PARAM=/open-banking-dashboard"

    private companion object {
        const val BANK_ACCOUNTS_WEB_URL = "https://app.example/my-account/bank-accounts"
        const val REDIRECT_PATH_QUERY_PARAM = "redirectPath"
    }
}
