/*
 * MFA method choices; value is sent as mfa_method by onMfaClicked.
 */
package com.zaltelor.mobile.twofactor.analytics

enum class MfaMethod(val value: String) {
    APP("app"),
    TEXT("sm")
}
