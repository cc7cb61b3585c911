/*
 * Loads the profile from either the data source's cache or a fresh fetch and maps the DTO to
 * AccountModel through AccountMapper.
 */
package com.zaltelor.mobile.profile.domain

import com.zaltelor.mobile.profile.data.ProfileDataSource
import com.zaltelor.mobile.profile.domain.verification.AccountModel
import com.zaltelor.mobile.profile.domain.mapper.AccountMapper
import io.reactivex.Single

class RepositoryProfileUseCase(
    private val mobileProfileRepository: ProfileDataSource,
    private val accountMapper: AccountMapper
) : ProfileUseCase {
    override fun getProfile(useCache: Boolean): Single<AccountModel> {
        val dataSource =
            if (useCache) {
                mobileProfileRepository.getCachedProfile()
            } else {
                mobileProfileRepository.fetchProfile()
            }
        return dataSource.map(AccountDtoFunctionAdapter(accountMapper::dtoToAccountModel))
    }

    /**
     * Blocks the calling thread on the cached path; any error from the cached Single or the mapper
     * gives null instead of being thrown.
     */
    override fun getCachedProfile(): AccountModel? {
        return runCatching { getProfile(true).blockingGet() }.getOrNull()
    }
}
