/*
 * Default mapping of biometric prompt results onto a fragment's BiometricsAuthenticationListener,
 * plus the lookup that finds that listener.
 */
package com.zaltelor.mobile.biometrics

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment

fun Fragment.createDefaultAuthenticationCallback() = object : BiometricPrompt.AuthenticationCallback() {
    // Hardware, enrollment, storage, credential, vendor and unknown codes become a
    // BiometricsError; cancellation codes become onCancelled. For example, ERROR_LOCKOUT reports
    // onLockoutChanged(false) while ERROR_LOCKOUT_PERMANENT reports onLockoutChanged(true).
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            BiometricPrompt.ERROR_HW_UNAVAILABLE,
            BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
            BiometricPrompt.ERROR_HW_NOT_PRESENT,
            BiometricPrompt.ERROR_NO_SPACE,
            BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
            BiometricPrompt.ERROR_VENDOR,
            BiometricPrompt.ERROR_NO_BIOMETRICS ->
                biometricsListener.onAuthenticationError(
                    BiometricsError(
                        message = errString.toString(),
                        errorCode = errorCode
                    )
                )

            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_TIMEOUT ->
                biometricsListener.onCancelled()

            BiometricPrompt.ERROR_LOCKOUT ->
                biometricsListener.onLockoutChanged(false)

            BiometricPrompt.ERROR_LOCKOUT_PERMANENT ->
                biometricsListener.onLockoutChanged(true)

            else ->
                biometricsListener.onAuthenticationError(
                    BiometricsError(
                        message = errString.toString(),
                        errorCode = errorCode
                    )
                )
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        biometricsListener.onAuthenticationSucceeded()
    }

    // Unrecognised single attempts are not reported.
    override fun onAuthenticationFailed() = Unit
}

/**
 * Checked in order: the fragment itself, its target fragment, its parent fragment, then its
 * activity; the first that implements the interface wins. With none, error throws
 * IllegalStateException. The lookup runs on every access, so the listener is found from the
 * current hierarchy each time.
 */
val Fragment.biometricsListener: BiometricsAuthenticationListener
    get() = when {
        this is BiometricsAuthenticationListener -> this
        targetFragment is BiometricsAuthenticationListener -> targetFragment as BiometricsAuthenticationListener
        parentFragment is BiometricsAuthenticationListener -> parentFragment as BiometricsAuthenticationListener
        activity is BiometricsAuthenticationListener -> activity as BiometricsAuthenticationListener
        else -> error("Could not retrieve biometrics authentication listener")
    }
