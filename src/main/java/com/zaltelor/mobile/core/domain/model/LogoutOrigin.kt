/*
 * Enumerates logout origins, each carrying a fixed lowercase string value.
 */
package com.zaltelor.mobile.core.domain.model

enum class LogoutOrigin (val value: String) {
    MyAccount("my_account"),
    AuthScreen("auth_screen"),
    TermsOptIn("terms_opt_in")
}
