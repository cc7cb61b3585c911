/*
 * Contract for refreshing user access, emitting a single string result.
 */
package com.zaltelor.mobile.authentication.domain

import io.reactivex.Single

interface RefreshUserAccessUseCase {
    fun execute(): Single<String>
}
