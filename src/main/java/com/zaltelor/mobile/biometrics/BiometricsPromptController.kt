/*
 * Builds and shows the system biometric prompt for a fragment, using a given callback or, by
 * default, the fragment's createDefaultAuthenticationCallback mapping.
 */
package com.zaltelor.mobile.biometrics

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R

class BiometricsPromptController(
    private val fragment: Fragment,
    private val authenticationListener: BiometricPrompt.AuthenticationCallback
) {
    constructor(
        fragment: Fragment
    ) : this(fragment, fragment.createDefaultAuthenticationCallback())

    /**
     * Built on first authenticate or cancel, so the fragment must be attached then; callbacks run
     * on the main thread.
     */
    private val prompt by lazy {
        val executor = ContextCompat.getMainExecutor(fragment.requireContext())

        BiometricPrompt(fragment, executor, authenticationListener)
    }

    /**
     * Texts come from string resources; the negative button label is required by the builder here.
     */
    private val promptInfo by lazy {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(fragment.getString(R.string.biometrics_title))
            .setSubtitle(fragment.getString(R.string.biometrics_subtitle))
            .setNegativeButtonText(fragment.getString(R.string.biometrics_negative_button_text))
            .build()
    }

    fun authenticate() {
        prompt.authenticate(promptInfo)
    }

    fun cancel() {
        prompt.cancelAuthentication()
    }
}
