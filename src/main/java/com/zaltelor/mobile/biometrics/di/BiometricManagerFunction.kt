/*
 * Adapts BiometricManager.from to a plain Context-to-BiometricManager function type that the
 * module can pass as a value.
 */
package com.zaltelor.mobile.biometrics.di

import android.content.Context
import androidx.biometric.BiometricManager

internal object BiometricManagerFunction : (Context) -> BiometricManager {
    override fun invoke(context: Context): BiometricManager {
        return BiometricManager.from(context)
    }
}
