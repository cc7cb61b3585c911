/*
 * Callbacks through which a biometric challenge reports lockout, cancellation, failure or success.
 */
package com.zaltelor.mobile.biometrics

interface BiometricsAuthenticationListener {
    fun onLockoutChanged(locked: Boolean)
    fun onCancelled()
    fun onAuthenticationError(error: BiometricsError)
    fun onAuthenticationSucceeded()
}
