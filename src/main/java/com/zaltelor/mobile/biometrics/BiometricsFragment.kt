/*
 * Full-screen, non-cancelable dialog that runs a biometric challenge and relays its outcome
 * outward. Each resume logs analytics and shows the system prompt via BiometricsPromptController,
 * and each pause cancels it. promptListener turns hard errors and success into calls on callbacks,
 * which forwards them to the resolved biometricsListener and dismisses. Cancel-type errors leave
 * the dialog open for Try again or Cancel.
 */
package com.zaltelor.mobile.biometrics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import com.zaltelor.mobile.R
import com.zaltelor.mobile.biometrics.analytics.BiometricsAnalytics
import com.zaltelor.mobile.design.button.CSPrimaryButton
import com.zaltelor.mobile.design.button.CSSecondaryButton
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BiometricsFragment : AppCompatDialogFragment() {

    @Inject
    lateinit var biometricsAnalytics: BiometricsAnalytics

    /**
     * Single exit path: each method forwards to the resolved outside listener and then dismisses.
     * The fragment itself is not a listener, so resolution falls to its target fragment, parent
     * fragment or activity.
     */
    private val callbacks = object : BiometricsAuthenticationListener {
        // The locked flag is not passed on; a lockout change is reported outside as a
        // cancellation.
        override fun onLockoutChanged(locked: Boolean) {
            biometricsListener.onCancelled()
            dismiss()
        }

        override fun onCancelled() {
            biometricsListener.onCancelled()
            dismiss()
        }

        override fun onAuthenticationError(error: BiometricsError) {
            biometricsListener.onAuthenticationError(error)
            dismiss()
        }

        override fun onAuthenticationSucceeded() {
            biometricsListener.onAuthenticationSucceeded()
            dismiss()
        }
    }

    private val promptListener = object : BiometricPrompt.AuthenticationCallback() {
        // User, system, negative-button and timeout cancellations do nothing here, keeping the
        // dialog up; every other code, listed or not, becomes a BiometricsError with the prompt's
        // message and code and closes the dialog.
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED,
                BiometricPrompt.ERROR_CANCELED,
                BiometricPrompt.ERROR_NEGATIVE_BUTTON,
                BiometricPrompt.ERROR_TIMEOUT -> Unit

                BiometricPrompt.ERROR_HW_UNAVAILABLE,
                BiometricPrompt.ERROR_UNABLE_TO_PROCESS,
                BiometricPrompt.ERROR_NO_BIOMETRICS,
                BiometricPrompt.ERROR_HW_NOT_PRESENT,
                BiometricPrompt.ERROR_LOCKOUT,
                BiometricPrompt.ERROR_NO_SPACE,
                BiometricPrompt.ERROR_NO_DEVICE_CREDENTIAL,
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT,
                BiometricPrompt.ERROR_VENDOR ->
                    callbacks.onAuthenticationError(
                        BiometricsError(
                            message = errString.toString(),
                            errorCode = errorCode
                        )
                    )

                else ->
                    callbacks.onAuthenticationError(
                        BiometricsError(
                            message = errString.toString(),
                            errorCode = errorCode
                        )
                    )
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            callbacks.onAuthenticationSucceeded()
        }

        // A single unrecognised attempt is not reported; only final errors or success end the
        // challenge.
        override fun onAuthenticationFailed() = Unit
    }

    private val promptController: BiometricsPromptController by lazy {
        BiometricsPromptController(this, promptListener)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so biometricsAnalytics is set before any later
        // lifecycle step calls startAuthentication.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.TranslucentAppTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.fragment_biometrics, container, false)

    override fun onPause() {
        // Cancelling on pause keeps a prompt from outliving the visible dialog; onResume shows a
        // fresh one.
        promptController.cancel()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        startAuthentication()
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back and outside taps cannot dismiss, so only a prompt outcome or the Cancel button
        // closes the dialog.
        isCancelable = false

        requireView().findViewById<CSPrimaryButton>(R.id.tryAgain)!!.setOnClickListener {
            startAuthentication()
        }

        requireView().findViewById<CSSecondaryButton>(R.id.cancel)!!.setOnClickListener {
            callbacks.onCancelled()
        }
    }

    /**
     * Logs the challenge screen and start on every attempt, including each resume and each Try
     * again press.
     */
    private fun startAuthentication() {
        biometricsAnalytics.openChallengeScreen()
        biometricsAnalytics.trackChallengeStart()

        promptController.authenticate()
    }
}
