/*
 * Contract for a sign-in process emitting a single string result.
 */
package com.zaltelor.mobile.authentication.domain

import io.reactivex.Single

interface SignInFlow {
    fun execute(): Single<String>
}
