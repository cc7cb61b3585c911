/*
 * Contract for setting an email address, completing or failing as one asynchronous Completable.
 */
package com.zaltelor.mobile.twofactor.errors

import io.reactivex.Completable

interface EmailUpdater {

    fun setEmail(email: String): Completable
}
