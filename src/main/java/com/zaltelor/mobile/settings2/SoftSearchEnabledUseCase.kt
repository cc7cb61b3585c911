/*
 * Declares a call that yields whether soft search is allowed.
 */
package com.zaltelor.mobile.settings2

import io.reactivex.Single

interface SoftSearchEnabledUseCase {
    fun execute(): Single<Boolean>
}
