/*
 * Declares producing the registration page URL as a Single of String.
 */
package com.zaltelor.mobile.registration.flow

import io.reactivex.Single

interface GetRegistrationUrlUseCase {
    fun getRegistrationUrl(): Single<String>
}
