/*
 * Contract for preparing a user session, signalled as a Completable.
 */
package com.zaltelor.mobile.session2

import io.reactivex.Completable

interface SessionPreparer {

    fun prepare(): Completable
}
