/*
 * ErrorState carrying an AccountModel; its equality relies on AccountModel's own equals.
 */
package com.zaltelor.mobile.authentication.presentation.view.lock

import com.zaltelor.mobile.profile.domain.verification.AccountModel

data class ShowTermsAndConditions(
    val accountModel: AccountModel
) : ErrorState()
