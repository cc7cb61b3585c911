/*
 * Sealed set of five states with optional country code and phone values; an exhaustive Kotlin when
 * over it must cover every subclass.
 */
package com.zaltelor.mobile.account.twofactorauth.presentation.view.state

sealed class CountryCodeState {
    object Loading : CountryCodeState()
    object Error : CountryCodeState()
    /**
     * countryCode and phoneNumber are nullable, so consumers must handle either one being absent.
     */
    data class Success(
        val initialCoolDownSeconds: Int,
        val state: String,
        val countryCode: String?,
        val phoneNumber: String?
    ) : CountryCodeState()

    data class InitialPhone(
        val countryCode: String?,
        val number: String?
    ) : CountryCodeState()

    data class CountryCodeSelection(
        val countryCode: String?
    ) : CountryCodeState()
}
