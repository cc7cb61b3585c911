/*
 * Event carrying one telephoneNumberSchema string, compared by value as data.
 */
package com.zaltelor.mobile.registration.presentation.viewmodel.model

data class DialTelephoneNumber(
    val telephoneNumberSchema: String
) : RegistrationEvent()
