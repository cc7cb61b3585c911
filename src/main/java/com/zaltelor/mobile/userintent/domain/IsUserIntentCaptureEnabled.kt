package com.zaltelor.mobile.userintent.domain

/**
 * Gate checked before showing intent capture.
 */
interface IsUserIntentCaptureEnabled {

    /**
     * Returns true if the intent capture is enabled by feature flag.
     */
    fun execute(): Boolean
}
