/*
 * Both methods read the terms-and-conditions configuration from the provider at call time and pass
 * the chosen URL, with the given activity, to the link launcher.
 */
package com.zaltelor.mobile.privacy.usecase

import android.app.Activity
import com.zaltelor.mobile.core.utils.LinkLauncher
import com.zaltelor.mobile.market4.ConfigurationProvider
import javax.inject.Inject

/**
 * Opens the current market's privacy policy over the given activity. The URL is read on each
 * call, so a market change is followed.
 */
class OpenPrivacyWebDocumentUseCase @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val linkLauncher: LinkLauncher
) {

    /**
     * Called as a function, useCase(activity), and opens the configuration's privacyPolicyUrl.
     */
    operator fun invoke(activity: Activity) {
        linkLauncher.openLink(activity, configurationProvider.termsAndConditionsConfiguration.privacyPolicyUrl)
    }

    /**
     * Opens the market's terms and conditions, the other legal document shown next to the privacy
     * policy.
     */
    fun openTerms(activity: Activity) {
        linkLauncher.openLink(activity, configurationProvider.termsAndConditionsConfiguration.termsAndConditionsUrl)
    }
}
