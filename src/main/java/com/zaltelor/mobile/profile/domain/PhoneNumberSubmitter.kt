/*
 * Contract for sending a phone number as code and number, completing on success.
 */
package com.zaltelor.mobile.profile.domain

import io.reactivex.Completable

interface PhoneNumberSubmitter {
    fun submitPhoneNumber(code: String, number: String): Completable
}
