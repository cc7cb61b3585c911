/*
 * Wraps the profile API and keeps one in-memory copy of the profile, which only a successful
 * fetchProfile writes; getCachedProfile reads that copy, and patchProfile fetches again after
 * updating.
 */
package com.zaltelor.mobile.profile.data

import com.zaltelor.mobile.core.binding.toRxSingle
import com.zaltelor.mobile.core.provider.SchedulerProvider
import com.zaltelor.mobile.profile.api.ProfileAccountApi
import com.zaltelor.mobile.profile.repository.model.AccountModelDto
import com.zaltelor.mobile.profile.repository.model.AccountPatchModelDto

import io.reactivex.Completable
import io.reactivex.Single

class ProfileRepositoryImpl(
    private val schedulerProvider: SchedulerProvider,
    private val mobileProfileApi: ProfileAccountApi,
) : ProfileDataSource {

    /**
     * Null until the first successful fetch, and a failed fetch keeps the previous value.
     * getCachedProfile checks it when that method is called, not when the returned Single is
     * subscribed.
     */
    private var cachedProfile: AccountModelDto? = null

    // Serves the last fetched profile when present, otherwise loads it from the API.
    override fun getCachedProfile(): Single<AccountModelDto> =
        cachedProfile?.toRxSingle() ?: fetchProfile()

    override fun fetchProfile(): Single<AccountModelDto> {
        return mobileProfileApi.getProfile()
            .subscribeOn(schedulerProvider.io())
            .doOnSuccess { cachedProfile = it }
    }

    /**
     * The refetch starts only after the update completes, so a failed update skips it and the
     * cache keeps its old value.
     */
    override fun patchProfile(patch: AccountPatchModelDto): Single<AccountModelDto> {
        return mobileProfileApi.updateProfile(patch)
            .subscribeOn(schedulerProvider.io())
            .andThen(fetchProfile())
    }

    override fun requestProfileRefresh(): Completable {
        return mobileProfileApi.sendUserData()
            .subscribeOn(schedulerProvider.io())
    }
}
