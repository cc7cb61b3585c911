/*
 * Builds the fixed British settings as one FeatureFlags: GBP, the UK locale, strong password
 * rules, the fuller onboarding form, GDPR-enabled legal links and five help pages. createConfig
 * runs once when the object is constructed and stores its result in config. The builders it calls
 * share no state. GB is the only market here with resolve and open banking set to ENABLED.
 */
package com.zaltelor.mobile.market.config

import com.zaltelor.mobile.core.domain.model.WebContent
import com.zaltelor.mobile.core.domain.model.WebContentData
import com.zaltelor.mobile.market.validation.StrongPasswordValidator
import com.zaltelor.mobile.market4.AccountSectionConfiguration
import com.zaltelor.mobile.market4.FeatureFlags
import com.zaltelor.mobile.market4.OnboardingConfiguration
import com.zaltelor.mobile.market.R
import com.zaltelor.mobile.market4.TermsAndConditionsConfiguration
import java.util.Locale

internal class GbMarketConfig {
    /**
     * Built eagerly at construction, so creating the object already allocates the validator, the
     * help list and the Locale.
     */
    val config: FeatureFlags = createConfig()

    private fun createConfig(): FeatureFlags = FeatureFlags(
        inputCurrencyIso = getCurrencyCode(),
        onboardingConfiguration = createDisplayOptions(),
        accountSectionConfiguration = createFeatureFlags(),
        webContentData = createHelpContents(),
        inputLocale = createLocale(),
        termsAndConditionsConfiguration = createLegalLinks(),
        resolveEnabled = ENABLED,
        openBankingEnabled = ENABLED,
        helpPortalUrl = "https://help.creditapp.example/"
    )

    /**
     * GB requires mixed-case letters plus a digit in passwords and shows quotation searches, the
     * GDPR data send, user questions and enhanced offers in the account section.
     */
    private fun createFeatureFlags() = AccountSectionConfiguration(
        passwordValidator = StrongPasswordValidator(),
        showQuotationsSearch = ENABLED,
        showGdprDataSend = ENABLED,
        showUserQuestions = ENABLED,
        showEnhancedOffers = ENABLED
    )

    /**
     * Both extra onboarding questions are shown, and an address can span four lines, against one
     * line in AU and ZA.
     */
    private fun createDisplayOptions() = OnboardingConfiguration(
        isNumberOfDependantsQuestionVisible = ENABLED,
        isAddressQuestionVisible = ENABLED,
        numberOfAddressLines = 4
    )

    /**
     * GDPR is on, in step with the GDPR data send shown in the account section. These links carry
     * no market path segment, unlike the AU and ZA ones.
     */
    private fun createLegalLinks() = TermsAndConditionsConfiguration(
        gdprEnabled = ENABLED,
        termsAndConditionsUrl = "https://www.creditapp.example/webview/terms",
        privacyPolicyUrl = "https://www.creditapp.example/webview/privacy-policy"
    )

    /**
     * Uses the same five WebContent keys as AU and ZA, but starts with the offer pages. The three
     * offer entries reuse one title resource, and every entry passes null as its third argument.
     */
    private fun createHelpContents(): List<WebContentData> = arrayListOf(
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/gb/content/help/offersLoans.html",
                null,
                WebContent.OFFERS_LOANS_HELP
            ),
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/gb/content/help/offersCarFinance.html",
                null,
                WebContent.OFFERS_CAR_FINANCE_HELP
            ),
            WebContentData(
                R.string.help_offers_title,
                "https://media.creditapp.example/gb/content/help/offersCreditCards.html",
                null,
                WebContent.OFFERS_CREDIT_CARD_HELP
            ),
            WebContentData(
                R.string.help_timeline_title,
                "https://media.creditapp.example/gb/content/help/timeline.html",
                null,
                WebContent.TIMELINE_HELP
            ),
            WebContentData(
                R.string.help_dashboard_title,
                "https://media.creditapp.example/gb/content/help/dashboard.html",
                null,
                WebContent.DASHBOARD_HELP
            )

    )

    /**
     * Locale.UK is language en with country GB.
     */
    private fun createLocale(): Locale = Locale.UK

    /**
     * ISO 4217 code for the pound sterling.
     */
    private fun getCurrencyCode() = "GBP"
}
