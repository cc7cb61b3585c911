/*
 * Implements CacheClearTask by delegating straight to AccountRepository.clearCache, with no return
 * value or error handling.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.account.api.repository.AccountRepository

internal class ClearCacheTask(
    private val accountRepository: AccountRepository
) : CacheClearTask {

    override fun execute() {
        accountRepository.clearCache()
    }
}
