/*
 * Contract for reading, caching, patching and refreshing the account profile;
 * ProfileRepositoryImpl implements it over the account API with an in-memory copy.
 */
package com.zaltelor.mobile.profile.data

import com.zaltelor.mobile.profile.repository.model.AccountModelDto
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto

import io.reactivex.Completable
import io.reactivex.Single

interface ProfileDataSource {

    fun getCachedProfile(): Single<AccountModelDto>

    fun fetchProfile(): Single<AccountModelDto>

    fun patchProfile(patch: AccountPatchModelDto): Single<AccountModelDto>

    fun requestProfileRefresh(): Completable
}
