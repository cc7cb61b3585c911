/*
 * Reports asynchronously, as a Single, whether the user counts as logged in.
 */
package com.zaltelor.mobile.auth.token

import io.reactivex.Single

interface IsLoggedInUseCase {
    fun execute(): Single<Boolean>
}
