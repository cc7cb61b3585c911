/*
 * A yes-or-no check of whether biometric sign-in may be offered.
 */
package com.zaltelor.mobile.biometrics.prompt

interface BiometricAvailability {
    fun isAvailable(): Boolean
}
