/*
 * Contract for persisting a referrer URL.
 */
package com.zaltelor.mobile.authentication.domain.signup

interface SetReferrerUseCase {
    fun setReferrer(referrerUrl: String)
}
