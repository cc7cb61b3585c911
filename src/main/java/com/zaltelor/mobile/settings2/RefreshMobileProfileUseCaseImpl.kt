/*
 * Forwards the refresh request to the profile data source and returns its Completable unchanged,
 * with no retry or error mapping.
 */
package com.zaltelor.mobile.settings2

import com.zaltelor.mobile.profile.data.ProfileDataSource
import io.reactivex.Completable

class RefreshMobileProfileUseCaseImpl(
    private val mobileProfileRepository: ProfileDataSource
) : RefreshMobileProfileUseCase {

    override fun execute(): Completable {
        return mobileProfileRepository.requestProfileRefresh()
    }
}
