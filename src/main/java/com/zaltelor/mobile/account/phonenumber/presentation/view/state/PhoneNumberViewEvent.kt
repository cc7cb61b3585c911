/*
 * Closed set of events the phone-number screen reacts to, so a when over them can be exhaustive.
 * Data subclasses carry payloads; objects are payload-free signals.
 */
package com.zaltelor.mobile.account.phonenumber.presentation.view.state

sealed class PhoneNumberViewEvent {
    /**
     * Both fields are nullable, so this event can be sent even when no stored country code or
     * number exists.
     */
    data class InitialValue(
        val countryCode: String?,
        val number: String?,
    ) : PhoneNumberViewEvent()

    data class CountryCodeSelection(
        val countryCode: String?,
    ) : PhoneNumberViewEvent()

    data class AddNumberSuccess(
        val initialCoolDownSeconds: Int,
        val countryCode: String?,
        val phoneNumber: String?,
    ) : PhoneNumberViewEvent()

    data class DeleteNumberConfirmation(
        val title: String,
        val message: String,
        val positiveButtonLabel: String,
    ) : PhoneNumberViewEvent()

    object DeleteRequest : PhoneNumberViewEvent()

    object TermsLinkClicked : PhoneNumberViewEvent()
    object PrivacyLinkClicked : PhoneNumberViewEvent()
}
