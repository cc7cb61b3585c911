/*
 * Forwards logout to LogoutApi and moves subscription onto the io scheduler, so callers may
 * subscribe from any thread.
 */
package com.zaltelor.mobile.auth.session

import com.zaltelor.mobile.core.provider.SchedulerProvider
import io.reactivex.Completable

class LogoutRepositoryImpl constructor(
    private val schedulerProvider: SchedulerProvider,
    private val logoutApi: LogoutApi
) : LogoutRepository {

    override fun logout(): Completable {
        return logoutApi.logout()
            .subscribeOn(schedulerProvider.io())
    }
}
