/*
 * Calls to action tracked by onCtaClicked, which sends value as the cta property.
 */
package com.zaltelor.mobile.twofactor.analytics

enum class TwoFactorCta(val value: String) {
    STORE_GOOGLE_AUTHENTICATOR("google_authenticator"),
    STORE_AUTHY("authy"),
    COPY_TO_CLIPBOARD("copy_to_clipboard"),
    OPEN_AUTHENTICATOR_APP("open_in_authenticator_app"),
}
