/*
 * Decides whether biometric sign-in can be offered: BiometricManager must report success and the
 * model blocklist must allow this manufacturer and model. When the platform reports success, it
 * also checks the package manager for biometric hardware features and logs analytics events,
 * without changing the answer.
 */
package com.zaltelor.mobile.biometrics.prompt

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import com.zaltelor.mobile.biometrics.ModelBlocklist
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics

@Suppress("LongParameterList", "TooGenericExceptionCaught", "SwallowedException")
class DeviceBiometricAvailability(
    private val manufacturer: String,
    private val model: String,
    private val context: Context,
    private val biometricManagerFactory: (Context) -> BiometricManager,
    private val biometricsGatekeeper: ModelBlocklist,
    private val biometricsAnalytics: BiometricsAnalytics,
) : BiometricAvailability {

    override fun isAvailable(): Boolean {
        // Runs before the blocklist check, so analytics cover blocklisted devices too.
        val canAuthenticate = canAuthenticate()

        reportCheckResult(canAuthenticate)

        return canAuthenticate &&
            biometricsGatekeeper.isAllowed(manufacturer, model)
    }

    private fun canAuthenticate() =
        biometricManagerFactory(context).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    // Tracks devices that can authenticate but declare no biometric hardware feature.
    private fun reportCheckResult(canAuthenticate: Boolean) {
        if (canAuthenticate) {
            // runCatching keeps package-manager exceptions out of isAvailable. On failure
            // getOrNull() is null, so only the failure event is sent.
            val result = runCatching { hasBiometricFeature() }

            result.exceptionOrNull()?.let { error ->
                biometricsAnalytics.trackHasBiometricsCheckFailure(error)
            }

            if (result.getOrNull() == false) {
                biometricsAnalytics.trackCanAuthenticateWithoutBiometrics()
            }
        }
    }

    private fun hasBiometricFeature(): Boolean {
        val packageManager = context.packageManager
        // From Android 10, a face-only or iris-only device counts as having the feature; on
        // earlier releases it does not.
        val features = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setOf(
                PackageManager.FEATURE_FINGERPRINT,
                PackageManager.FEATURE_IRIS,
                PackageManager.FEATURE_FACE,
            )
        } else {
            setOf(PackageManager.FEATURE_FINGERPRINT)
        }

        return features.any { packageManager.hasSystemFeature(it) }
    }
}
