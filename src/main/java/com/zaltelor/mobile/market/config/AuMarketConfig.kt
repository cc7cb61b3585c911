/*
 * Builds the fixed Australian settings as one FeatureFlags: AUD, an en-AU locale, length-only
 * passwords, a short onboarding form, legal links without GDPR, and five help pages. Constructing
 * the class runs createConfig once, which calls each private builder and packs the results into
 * config. The builders take no arguments and read no state, so the order they are called in does
 * not matter. Resolve, open banking and GDPR are all set to DISABLED for this market.
 */
package com.zaltelor.mobile.market.config

import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.domain.model.WebContentData
import com.zaltelor.mobile.market.validation.LengthPasswordValidator
import com.zaltelor.mobile.market4.AccountSectionConfiguration
import com.zaltelor.mobile.market4.FeatureFlags
import com.zaltelor.mobile.market4.OnboardingConfiguration
import com.zaltelor.mobile.market.R
import com.zaltelor.mobile.market4.TermsAndConditionsConfiguration
import java.util.Locale

internal class AuMarketConfig {
    /**
     * Initialised during construction, and MarketConfigResolver creates a new instance on each
     * resolve, so this value is rebuilt on every call.
     */
    val config: FeatureFlags = createConfig()

    private fun createConfig(): FeatureFlags = FeatureFlags(
        inputCurrencyIso = getCurrencyCode(),
        onboardingConfiguration = createDisplayOptions(),
        accountSectionConfiguration = createFeatureFlags(),
        webContentData = createHelpContents(),
        inputLocale = createLocale(),
        termsAndConditionsConfiguration = createLegalLinks(),
        resolveEnabled = DISABLED,
        openBankingEnabled = DISABLED,
        helpPortalUrl = "https://help.au.creditapp.example/"
    )

    /**
     * AU uses length-only validation and hides quotation searches, the GDPR data send, user
     * questions and enhanced offers.
     */
    private fun createFeatureFlags() = AccountSectionConfiguration(
        passwordValidator = LengthPasswordValidator(),
        showQuotationsSearch = DISABLED,
        showGdprDataSend = DISABLED,
        showUserQuestions = DISABLED,
        showEnhancedOffers = DISABLED
    )

    /**
     * Onboarding hides the dependants and address questions and allows a single address line,
     * where GB allows four.
     */
    private fun createDisplayOptions() = OnboardingConfiguration(
        isNumberOfDependantsQuestionVisible = DISABLED,
        isAddressQuestionVisible = DISABLED,
        numberOfAddressLines = 1
    )

    /**
     * GDPR is off here, in line with the hidden GDPR data send in the account section.
     */
    private fun createLegalLinks() = TermsAndConditionsConfiguration(
        gdprEnabled = DISABLED,
        termsAndConditionsUrl = "https://www.creditapp.example/au/webview/terms",
        privacyPolicyUrl = "https://www.creditapp.example/au/webview/privacy-policy"
    )

    /**
     * Five help pages in list order, each keyed by a WebContent value, with the three offer pages
     * sharing one title resource. GB and ZA list the same five keys in a different order.
     */
    private fun createHelpContents(): List<WebContentData> = arrayListOf(
            WebContentData(
                R.string.help_timeline_title,
                "https://media.creditapp.example/au/content/help/timeline.html",
                null,
                WebContent.TIMELINE_HELP
            ),
            WebContentData(
                R.string.help_dashboard_title,
                "https://media.creditapp.example/au/content/help/dashboard.html",
                null,
                WebContent.DASHBOARD_HELP
            ),
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/au/content/help/offersCreditCards.html",
                null,
                WebContent.OFFERS_CREDIT_CARD_HELP
            ),
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/au/content/help/offersLoans.html",
                null,
                WebContent.OFFERS_LOANS_HELP
            ),
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/au/content/help/offersCarFinance.html",
                null,
                WebContent.OFFERS_CAR_FINANCE_HELP
            ),
        )

    /**
     * Language en with country AU. Locale has no ready-made constant for this, unlike Locale.UK in
     * GB.
     */
    private fun createLocale(): Locale = Locale("en", "AU")

    /**
     * ISO 4217 code for the Australian dollar.
     */
    private fun getCurrencyCode(): String = "AUD"
}
