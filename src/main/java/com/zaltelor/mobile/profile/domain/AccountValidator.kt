/*
 * Gates an account before it goes on: a null status, a DUP_LOCKED status or a rejection by the
 * NoFileUserChecker gives a failed Single, and otherwise the same model is emitted.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.domain.verification.AccountModel
import com.zaltelor.mobile.profile.domain.verification.UserStatus
import io.reactivex.Single

class AccountValidator(
    private val checkNoFileUseCase: NoFileUserChecker,
) : UpdateProfileUseCase {
    /**
     * The branches are tested in order, so a null status fails before the checker is ever called.
     */
    override fun updateProfile(accountModel: AccountModel): Single<AccountModel> =
        when {
            accountModel.userStatus == null -> Single.error(NoValidUserStatus())
            accountModel.userStatus == UserStatus.DUP_LOCKED -> Single.error(DupLockedUserStatus())
            !checkNoFileUseCase.isSupportedAccount(accountModel) -> Single.error(NoFileUserUnsupported())
            else -> Single.just(accountModel)
        }
}
