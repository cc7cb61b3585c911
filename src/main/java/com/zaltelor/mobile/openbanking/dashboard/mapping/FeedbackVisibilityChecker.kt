/*
 * Shows dashboard feedback only when the FEEDBACK_OB_DASHBOARD feature toggle is on and the
 * caller's own flag is also true.
 */
package com.zaltelor.mobile.openbanking.dashboard.mapping

import com.zaltelor.mobile.featureflags.FeatureChecker
import com.zaltelor.mobile.featureflags.FeatureToggle

class FeedbackVisibilityChecker(
    private val featureFlagService: FeatureChecker
) {
    fun isFeedbackEnabled(isFeedbackEnabled: Boolean): Boolean = featureFlagService.isEnabled(FeatureToggle.FEEDBACK_OB_DASHBOARD) && isFeedbackEnabled
}
