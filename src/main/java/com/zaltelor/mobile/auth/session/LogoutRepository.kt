/*
 * Logout contract; callers get a Completable signalling only success or failure.
 */
package com.zaltelor.mobile.auth.session

import io.reactivex.Completable

interface LogoutRepository {

    fun logout(): Completable
}
