/*
 * Contract for logging out, where the origin defaults to null.
 */
package com.zaltelor.mobile.session2

import com.zaltelor.mobile.core.domain.model.LogoutOrigin
import io.reactivex.Completable

interface LogoutUseCase {

    fun logout(origin: LogoutOrigin? = null): Completable
}
