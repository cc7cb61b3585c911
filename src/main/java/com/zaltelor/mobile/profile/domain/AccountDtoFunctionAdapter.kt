/*
 * Wraps a Kotlin lambda from AccountModelDto to AccountModel as an RxJava Function, so that map on
 * a Single can take it.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AccountModel
import com.zaltelor.mobile.profile.repository.model.AccountModelDto
import io.reactivex.functions.Function

internal class AccountDtoFunctionAdapter(
    private val function: (AccountModelDto) -> AccountModel
) : Function<AccountModelDto, AccountModel> {
    override fun apply(o: AccountModelDto): AccountModel = function(o)
}
