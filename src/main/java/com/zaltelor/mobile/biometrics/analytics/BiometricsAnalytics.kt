/*
 * Reports the biometric challenge lifecycle through SegmentWrapper. Every track method sends the
 * same event, tech_biometrics, and tells outcomes apart by its step property, while
 * openChallengeScreen logs a screen view instead. Failure methods add the exception message and
 * class, and the BiometricsError one also adds its code. The capability-check methods add the
 * lowercased device manufacturer and model. No state is kept besides the wrapper, so callers
 * decide when each event fires.
 */
package com.zaltelor.mobile.biometrics.analytics

import android.os.Build
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.biometrics.BiometricsError
import com.zaltelor.mobile.core.binding.filterNullValues
import java.util.Locale

class BiometricsAnalytics(
    private val segment: SegmentWrapper
) {
    /**
     * Device fields are lowercased with the default locale, so their casing can vary with the
     * device language. Maps holding nullable values go through filterNullValues before tracking.
     */
    fun trackCanAuthenticateWithoutBiometrics() {
        segment.track(
            EVENT,
            mapOf(
                STEP to "BiometricsCanAuthenticateWithoutBiometrics",
                DEVICE_MANUFACTURER to Build.MANUFACTURER?.lowercase(Locale.getDefault()),
                DEVICE_MODEL to Build.MODEL?.lowercase(Locale.getDefault())
            ).filterNullValues()
        )
    }

    fun trackChallengeCancelled() {
        segment.track(EVENT, mapOf(STEP to "BiometricsChallengeCancelled"))
    }

    /**
     * The class name falls back from canonicalName to name because canonicalName is null for
     * anonymous and local classes. The errorCode is turned into a string only when present.
     */
    fun trackChallengeFailure(error: BiometricsError) {
        segment.track(
            EVENT,
            mapOf(
                STEP to "BiometricsChallengeFailure",
                EXCEPTION to error.message,
                EXCEPTION_CLASS to (error::class.java.canonicalName ?: error::class.java.name),
                EXCEPTION_CODE to error.errorCode?.toString()
            ).filterNullValues()
        )
    }

    /**
     * The permanent flag picks one of two step names. This map holds no nullable value, so it
     * skips filterNullValues.
     */
    fun trackChallengeLockout(permanent: Boolean) {
        segment.track(
            EVENT,
            mapOf(
                STEP to if (permanent) {
                    "BiometricsChallengePermanentLockout"
                } else {
                    "BiometricsChallengeLockout"
                }
            )
        )
    }

    fun trackChallengeStart() {
        segment.track(EVENT, mapOf(STEP to "BiometricsChallengeStart"))
    }

    fun trackChallengeSuccess() {
        segment.track(EVENT, mapOf(STEP to "BiometricsChallengeSuccess"))
    }

    /**
     * This method accepts any Throwable, so it has no error code, but unlike trackChallengeFailure
     * it adds the device fields.
     */
    fun trackHasBiometricsCheckFailure(error: Throwable) {
        segment.track(
            EVENT,
            mapOf(
                STEP to "BiometricsHasBiometricsCheckFailure",
                EXCEPTION to error.message,
                EXCEPTION_CLASS to (error::class.java.canonicalName ?: error::class.java.name),
                DEVICE_MANUFACTURER to Build.MANUFACTURER?.lowercase(Locale.getDefault()),
                DEVICE_MODEL to Build.MODEL?.lowercase(Locale.getDefault())
            ).filterNullValues()
        )
    }

    fun openChallengeScreen() {
        segment.screen("/biometrics_challenge")
    }

    private companion object {
        const val EVENT = "tech_biometrics"

        /**
         * These property keys are shared by the event maps, so renaming one changes that property
         * in every event that uses it.
         */
        const val STEP = "step"
        const val EXCEPTION = "exception"
        const val EXCEPTION_CLASS = "exception_class"
        const val EXCEPTION_CODE = "exception_code"
        const val DEVICE_MANUFACTURER = "device_manufacturer"
        const val DEVICE_MODEL = "device_model"
    }
}
