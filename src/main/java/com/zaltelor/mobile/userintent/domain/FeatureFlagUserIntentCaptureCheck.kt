/*
 * Reports whether user intent capture is switched on by asking the feature checker for the
 * USER_INTENT_CAPTURE toggle.
 */
package com.zaltelor.mobile.userintent.domain

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.FeatureToggle

class FeatureFlagUserIntentCaptureCheck(
    private val featureFlagService: FeatureChecker
) : IsUserIntentCaptureEnabled {

    override fun execute(): Boolean {
        return featureFlagService.isEnabled(FeatureToggle.USER_INTENT_CAPTURE)
    }
}
