/*
 * Contract for a single clearing action, run through execute and signalled by a Completable.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface ProfileClearer {
    fun execute(): Completable
}
