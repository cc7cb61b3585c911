/*
 * Turns two-factor UI events into SegmentWrapper.track calls. Clicks carry their own event names
 * and properties. Every error method goes through trackFailure under one event name, each with its
 * own step label. Only onQrCodeError also sends the throwable to the CrashReporter.
 */
package com.zaltelor.mobile.twofactor.analytics

import com.zaltelor.mobile.analytics.tracking.CrashReporter
import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.core.binding.filterNullValues

class TwoFactorAnalyticsImpl(
    private val crashlytics: CrashReporter,
    private val segment: SegmentWrapper
) : TwoFactorAnalytics {
    override fun onMfaClicked(flow: Flow2) {
        // Only InitEnable carries a method. For VerifyEmail or any other flow, mfaType is null,
        // and the map passes through filterNullValues before tracking.
        val mfaType = when (flow) {
            is InitEnable -> flow.method.value
            else -> null
        }
        segment.track(
            event = "fe_account_mfa_clicked",
            properties = mapOf("action_type" to flow.tag, "mfa_method" to mfaType).filterNullValues()
        )
    }

    /**
     * mfa_method is always the literal "app" here, whichever CTA was clicked. For example,
     * COPY_TO_CLIPBOARD sends cta=copy_to_clipboard and mfa_method=app.
     */
    override fun onCtaClicked(cta: TwoFactorCta) {
        segment.track(
            event = "fe_two_factor_authentication_cta_clicked",
            properties = mapOf(
                "cta" to cta.value,
                "mfa_method" to "app"
            )
        )
    }

    override fun onStoreAuthyError(error: Throwable) {
        trackFailure("OpenStoreAuthy", error)
    }

    override fun onStoreGoogleAuthenticatorError(error: Throwable) {
        trackFailure("OpenStoreGoogleAuthenticator", error)
    }

    override fun onQrCodeError(error: Throwable) {
        crashlytics.reportError(error)
        trackFailure("QRCodeFailure", error)
    }

    override fun onAuthenticatorAppError(error: Throwable) {
        trackFailure("OpenAuthenticatorApp", error)
    }

    // Reports the failed step together with the exception's message and class.
    private fun trackFailure(step: String, error: Throwable) {
        // error.message may be null. canonicalName is null for anonymous or local classes, so the
        // binary name is used instead.
        segment.track(
            event = "tech_two_factor_authentication",
            properties = mapOf(
                "step" to step,
                "exception" to error.message,
                "exception_class" to (error::class.java.canonicalName ?: error::class.java.name)
            ).filterNullValues()
        )
    }
}
