/*
 * Holds one market's settings: currency, locale, onboarding, account section, legal links and web
 * content. Home pager and intro video fall back to their no-argument configurations when omitted.
 */
package com.zaltelor.mobile.market4

import com.zaltelor.mobile.core.domain.model.WebContentData
import java.util.Locale

data class FeatureFlags(
    val inputCurrencyIso: String,
    val onboardingConfiguration: OnboardingConfiguration,
    val accountSectionConfiguration: AccountSectionConfiguration,
    val webContentData: List<WebContentData>,
    val inputLocale: Locale,
    val termsAndConditionsConfiguration: TermsAndConditionsConfiguration,
    val resolveEnabled: Boolean,
    val openBankingEnabled: Boolean,
    val helpPortalUrl: String,
    val homePager: HomePagerConfiguration = HomePagerConfiguration(),
    val introVideo: IntroVideoConfiguration = IntroVideoConfiguration()
)
