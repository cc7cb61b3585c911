/*
 * Contract deciding whether an account may proceed; AccountValidator fails the account when this
 * returns false.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AccountModel

interface NoFileUserChecker {
    fun isSupportedAccount(accountModel: AccountModel): Boolean
}
