/*
 * Singleton holding a mutable session token, read by the URL source and WebRegistrationUrlBuilder.
 */
package com.zaltelor.mobile.registration.flow

internal object SessionTokenHolder {
    var sessionToken: String? = null
}
