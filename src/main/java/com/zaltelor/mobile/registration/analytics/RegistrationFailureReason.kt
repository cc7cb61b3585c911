/*
 * Each constant carries the label string that trackSignUpFailed sends as its reason.
 */
package com.zaltelor.mobile.registration.analytics

enum class RegistrationFailureReason(val label: String) {
    GENERIC("Generic"),
    PROSPECT_HAS_ACCOUNT("Prospect Has Account"),
    USER_NOT_ALLOWED("User Not Allowed")
}
