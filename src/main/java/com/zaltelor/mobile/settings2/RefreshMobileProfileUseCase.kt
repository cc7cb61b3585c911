/*
 * Contract for triggering a profile refresh, reported as a Completable.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Completable

interface RefreshMobileProfileUseCase {
    fun execute(): Completable
}
