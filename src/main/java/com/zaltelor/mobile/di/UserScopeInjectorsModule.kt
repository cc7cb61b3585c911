/*
 * Adds the injector entries for screens used after login to the user-level component's map, in the
 * same shape as the logged-out module: a class key paired with a subcomponent Builder or Factory.
 * Each @Binds entry pairs one key with one subcomponent named in the @Module list, which makes
 * that subcomponent a child of the component installing this module. The last method instead uses
 * @ContributesAndroidInjector, which has Dagger generate both the subcomponent and its map entry.
 * Two classes share the simple name VerifyNumberFragment and two share VerifyCodeFragment, so
 * those keys are written with full package names.
 */
package com.zaltelor.mobile.di

import com.zaltelor.mobile.account.di2.MainAccountFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.MainAccountFragment
import com.zaltelor.mobile.account.details.presentation.view.AccountDetailsFragment
import com.zaltelor.mobile.account.di2.AccountDetailsFragmentSubcomponent
import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionDetailFragment
import com.zaltelor.mobile.account.sessions.presentation.view.ActiveSessionsFragment
import com.zaltelor.mobile.sessions.di.ActiveSessionDetailSubcomponent
import com.zaltelor.mobile.sessions.di.ActiveSessionsSubcomponent
import com.zaltelor.mobile.account.di2.SecuritySectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.SecuritySectionFragment
import com.zaltelor.mobile.account.di2.AutoLogoutSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.AutoLogoutSectionFragment
import com.zaltelor.mobile.account.di2.ChangePasswordFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.ChangePasswordFragment
import com.zaltelor.mobile.account.di2.DeleteAccountFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.DeleteAccountFragment
import com.zaltelor.mobile.account.di2.CommunicationSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.CommunicationSectionFragment
import com.zaltelor.mobile.account.di2.EmailNotificationsSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.EmailNotificationsSectionFragment
import com.zaltelor.mobile.account.di2.PushNotificationsSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.PushNotificationsSectionFragment
import com.zaltelor.mobile.account.di2.PrivacySectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.PrivacySectionFragment
import com.zaltelor.mobile.account.di2.EnhancedOffersSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.EnhancedOffersSectionFragment
import com.zaltelor.mobile.account.di2.QuotationSearchesSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.QuotationSearchesSectionFragment
import com.zaltelor.mobile.account.di2.AboutSectionFragmentSubcomponent
import com.zaltelor.mobile.account.main.presentation.view.AboutSectionFragment
import com.zaltelor.mobile.reminders.di.RemindersListSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersListFragment
import com.zaltelor.mobile.reminders.di.RemindersSetSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersSetFragment
import com.zaltelor.mobile.reminders.di.RemindersUpdateSubcomponent
import com.zaltelor.mobile.reminders.presentation.view.RemindersUpdateFragment
import com.zaltelor.mobile.apprate.InAppReviewDialogFragment
import com.zaltelor.mobile.apprate.di.InAppReviewDialogFragmentSubcomponent
import com.zaltelor.mobile.feedback_capture.feature.view.FeedbackCaptureFragment
import com.zaltelor.mobile.feedbackcapture.di2.FeedbackCaptureSubcomponent
import com.zaltelor.mobile.dashboard.di.DashboardFragmentSubcomponent
import com.zaltelor.mobile.dashboard.presentation.view.DashboardFragment
import com.zaltelor.mobile.dashboard.di.NoFileFtwScrollFragmentSubcomponent
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwActivity
import com.zaltelor.mobile.dashboard.presentation.view.ftw.NoFileFtwScrollFragment
import com.zaltelor.mobile.di.factory.NoFileFtwActivitySubcomponent
import com.zaltelor.mobile.di.factory.HomeActivitySubcomponent
import com.zaltelor.mobile.di.factory.ModalActivitySubcomponent
import com.zaltelor.mobile.activities.ModalActivity
import com.zaltelor.mobile.home.presentation.view.HomeActivity
import com.zaltelor.mobile.resolve.di3.MissedPaymentsResolvedFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveDiagnosisAdviceStepFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveDiagnosisReasonsStepFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveFaqFragmentSubcomponent
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisAdviceStepFragment
import com.zaltelor.mobile.resolve.diagnosis.presentation.view.ResolveDiagnosisReasonsStepFragment
import com.zaltelor.mobile.resolve.di3.ResolveOptionsFragmentSubcomponent
import com.zaltelor.mobile.resolve.options.presentation.view.ResolveOptionsFragment
import com.zaltelor.mobile.resolve.di3.ResolveReferralFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveLendersListFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveLenderDetailFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveLenderFaqFragmentSubcomponent
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLendersListFragment
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderDetailFragment
import com.zaltelor.mobile.resolve.lenders.presentation.view.ResolveLenderFaqFragment
import com.zaltelor.mobile.resolve.referral.presentation.view.ResolveReferralFragment
import com.zaltelor.mobile.resolve.di3.ResolveSomethingNotRightFragmentSubcomponent
import com.zaltelor.mobile.resolve.faq.presentation.view.ResolveFaqFragment
import com.zaltelor.mobile.resolve.notright.presentation.view.ResolveSomethingNotRightFragment
import com.zaltelor.mobile.resolve.di3.ResolveLandingFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveMissedPaymentsFragmentSubcomponent
import com.zaltelor.mobile.resolve.di3.ResolveNoMissedPaymentFragmentSubcomponent
import com.zaltelor.mobile.resolve.landingpage.presentation.view.ResolveLandingFragment
import com.zaltelor.mobile.resolve.missedpayments.view.ResolveMissedPaymentsFragment
import com.zaltelor.mobile.resolve.nomissedpayments.presentation.ResolveNoMissedPaymentFragment
import com.zaltelor.mobile.resolve.resolvedpage.presentation.view.MissedPaymentsResolvedFragment
import com.zaltelor.mobile.protect.di.ProtectFragmentSubcomponent
import com.zaltelor.mobile.protect.presentation.view.ProtectFragment
import com.zaltelor.mobile.user_intent_capture.presentation.view.UserIntentCaptureFragment
import com.zaltelor.mobile.userintent.di.UserIntentCaptureFragmentSubcomponent
import com.zaltelor.mobile.di2.FileUploadBottomSheetFragmentSubcomponent
import com.zaltelor.mobile.di2.FileUploadPreviewFragmentSubcomponent
import com.zaltelor.mobile.di2.FormsSearchActivitySubcomponent
import com.zaltelor.mobile.forms.di.FormsFragmentInjector
import com.zaltelor.mobile.forms.search.ui.FormsSearchActivity
import com.zaltelor.mobile.forms.ui.FormsFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadBottomSheetFragment
import com.zaltelor.mobile.forms.utility.fileupload.presentation.FileUploadPreviewFragment
import com.zaltelor.mobile.webdoc.di.WebDocViewerSubcomponent
import com.zaltelor.mobile.webdoc_viewer.view.WebDocViewerFragment
import com.zaltelor.mobile.webview.di.WebViewFragmentSubcomponent
import com.zaltelor.mobile.webview.view.WebViewFragment
import com.zaltelor.mobile.universalnotifier.di.BannerFragmentSubcomponent
import com.zaltelor.mobile.universalnotifier.feature.view.BannerFragment
import com.zaltelor.mobile.actioncard.di.FirstTimeExperienceSubcomponent
import com.zaltelor.mobile.dashboard_ftexp.presentation.view.FirstTimeExperienceBottomSheetFragment
import com.zaltelor.mobile.notification.icon.factory.NotificationDashboardScreenIconSubcomponent
import com.zaltelor.mobile.notification.icon.factory.NotificationMoreScreenIconSubcomponent
import com.zaltelor.mobile.notification.icon.factory.NotificationHubSubcomponent
import com.zaltelor.mobile.notification_hub.feature.view.NotificationDashboardScreenIconFragment
import com.zaltelor.mobile.notification_hub.feature.view.NotificationMoreScreenIconFragment
import com.zaltelor.mobile.notification_hub.feature.view.NotificationHubFragment
import com.zaltelor.mobile.report.account.presentation.detail.view.ReportAccountDetailFragment
import com.zaltelor.mobile.report.account.presentation.list.view.ReportAccountsFragment
import com.zaltelor.mobile.report.di.DebtOverviewCategorySubcomponent
import com.zaltelor.mobile.report.di.ReportAccountDetailSubcomponent
import com.zaltelor.mobile.report.di.ReportAccountsSubcomponent
import com.zaltelor.mobile.report.di.SearchesDetailSubcomponent
import com.zaltelor.mobile.report.di.SearchesSubcomponent
import com.zaltelor.mobile.report.di.ReportPersonalSubcomponent
import com.zaltelor.mobile.report.di.ReportPersonalDetailSubcomponent
import com.zaltelor.mobile.report.di.ReportCorrectionsSubcomponent
import com.zaltelor.mobile.timeline.di2.TimelineFragmentSubcomponent
import com.zaltelor.mobile.timeline.presentation.TimelineFragment
import com.zaltelor.mobile.report.personal.presentation.overview.view.ReportPersonalFragment
import com.zaltelor.mobile.report.personal.presentation.detail.view.ReportPersonalDetailFragment
import com.zaltelor.mobile.report.corrections.presentation.view.ReportCorrectionsFragment
import com.zaltelor.mobile.report.searches.presentation.view.SearchesDetailFragment
import com.zaltelor.mobile.report.searches.presentation.view.SearchesFragment
import com.zaltelor.mobile.report.di.ReportOverviewSubcomponent
import com.zaltelor.mobile.report.di.ReportContentSubcomponent
import com.zaltelor.mobile.report.di.InsightDetailSubcomponent
import com.zaltelor.mobile.report.insight.presentation.view.InsightDetailFragment
import com.zaltelor.mobile.report.content.presentation.view.ReportContentFragment
import com.zaltelor.mobile.report.debtOverview.presentation.view.DebtOverviewCategoryFragment
import com.zaltelor.mobile.report.overview.presentation.view.ReportOverviewFragment
import com.zaltelor.mobile.offers.di6.ProductPickerFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.ProductPickerInterstitialFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.OffersOnboardingFragmentSubcomponent
import com.zaltelor.mobile.offers.onboarding.presentation.view.OffersOnboardingFragment
import com.zaltelor.mobile.offers.productpickerinterstitial.presentation.view.ProductPickerInterstitialFragment
import com.zaltelor.mobile.firstcreditcard.di.FirstCreditCardSubcomponent
import com.zaltelor.mobile.first_credit_card.presentation.view.MyFirstCreditCardFragment
import com.zaltelor.mobile.offers.productpicker.presentation.view.ProductPickerFragment
import com.zaltelor.mobile.open_banking.accounts.ManageBankAccountsFragment
import com.zaltelor.mobile.open_banking.bankaccountdetails.view.BankAccountDetailsFragment
import com.zaltelor.mobile.open_banking.consent.view.ConsentFragment
import com.zaltelor.mobile.open_banking.enhanced_offers.view.EnhancedOffersFragment
import com.zaltelor.mobile.open_banking.experianinfo.view.ExperianInfoFragment
import com.zaltelor.mobile.open_banking.providerslist.view.ProvidersListFragment
import com.zaltelor.mobile.open_banking.redirect.view.ObRedirectFragment
import com.zaltelor.mobile.openbanking.injection.BankAccountDetailsFragmentInjector
import com.zaltelor.mobile.openbankinginsights.di.components.ObOnBoardingSubcomponent
import com.zaltelor.mobile.openbankinginsights.feature.onboarding.ObOnBoardingFragment
import com.zaltelor.mobile.openbankinginsights.di.components.FindOutMoreSubcomponent
import com.zaltelor.mobile.openbankinginsights.di.components.LenderViewFeedbackSubcomponent
import com.zaltelor.mobile.openbankinginsights.feature.feedback.presentation.LenderViewFeedbackFragment
import com.zaltelor.mobile.openbankinginsights.di.components.OpenBankingInsightsDashboardSubcomponent
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.OpenBankingInsightsDashboardFragment
import com.zaltelor.mobile.openbankinginsights.feature.dashboard.presentation.view.findoutmore.FindOutMoreFragment
import com.zaltelor.mobile.openbankinginsights.di.components.SafetyBufferDetailsSubcomponent
import com.zaltelor.mobile.openbankinginsights.feature.safetybufferdetails.presentation.view.SafetyBufferDetailsFragment
import com.zaltelor.mobile.openbanking.injection.ConsentFragmentInjector
import com.zaltelor.mobile.openbanking.injection.EnhancedOffersFragmentInjector
import com.zaltelor.mobile.openbanking.injection.ExperianInfoFragmentInjector
import com.zaltelor.mobile.openbanking.injection.ObRedirectFragmentInjector
import com.zaltelor.mobile.openbanking.injection.ProvidersListFragmentInjector
import com.zaltelor.mobile.openbanking.injection.ManageBankAccountsFragmentInjector
import com.zaltelor.mobile.activities.TermsOptInActivity
import com.zaltelor.mobile.di.factory.TermsOptInActivitySubcomponent
import com.zaltelor.mobile.communication_preferences.presentation.view.terms.TermsOptInFragment
import com.zaltelor.mobile.terms.di.TermsOptInFragmentSubcomponent
import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInContactFragment
import com.zaltelor.mobile.communication_preferences.di.MarketingOptInContactFragmentSubcomponent
import com.zaltelor.mobile.communication_preferences.presentation.view.marketing.MarketingOptInProductRecommendationsFragment
import com.zaltelor.mobile.communication_preferences.di.MarketingOptInProductRecommendationsSubcomponent
import com.zaltelor.mobile.more.presentation.view.MoreFragment
import com.zaltelor.mobile.more.di.MoreFragmentSubcomponent
import com.zaltelor.mobile.account.di2.PhoneVerifyNumberFragmentSubcomponent
import com.zaltelor.mobile.account.di2.PhoneVerifyCodeFragmentSubcomponent
import com.zaltelor.mobile.account.di2.FailedCodeVerificationFragmentSubcomponent
import com.zaltelor.mobile.account.di2.CountryCallingCodesFragmentSubcomponent
import com.zaltelor.mobile.account.phonenumber.presentation.view.FailedCodeVerificationFragment
import com.zaltelor.mobile.account.countrycallingcodes.presentation.view.CountryCallingCodesFragment
import com.zaltelor.mobile.account.di2.AccountEmailInputFragmentSubcomponent
import com.zaltelor.mobile.account.di2.AccountListInputFragmentSubcomponent
import com.zaltelor.mobile.account.di2.AccountCurrencyInputFragmentSubcomponent
import com.zaltelor.mobile.account.inputfields.email.presentation.view.AccountEmailInputFragment
import com.zaltelor.mobile.account.inputfields.list.presentation.view.AccountListInputFragment
import com.zaltelor.mobile.account.inputfields.currency.presentation.view.AccountCurrencyInputFragment
import com.zaltelor.mobile.account.di2.AccountProtectFragmentSubcomponent
import com.zaltelor.mobile.account.protect.presentation.view.AccountProtectFragment
import com.zaltelor.mobile.account.di2.AccountQuestionsListFragmentSubcomponent
import com.zaltelor.mobile.account.questions.presentation.view.AccountQuestionsListFragment
import com.zaltelor.mobile.game.SnakeGameActivity
import com.zaltelor.mobile.game.di.SnakeGameActivitySubcomponent
import com.zaltelor.mobile.account.di2.AccountQuestionsDetailFragmentSubcomponent
import com.zaltelor.mobile.account.questions.details.view.AccountQuestionsDetailFragment
import com.zaltelor.mobile.account.di2.AccountQuizFragmentSubcomponent
import com.zaltelor.mobile.account.questions.quiz.view.AccountQuizFragment
import com.zaltelor.mobile.offers.di6.NextBestActionsFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.OffersTransferFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.OffersWebViewFragmentSubcomponent
import com.zaltelor.mobile.offers.transfer.presentation.view.OffersTransferFragment
import com.zaltelor.mobile.offers.webview.OffersWebViewFragment
import com.zaltelor.mobile.offers.nextbestactions.presentation.view.NextBestActionsFragment
import com.zaltelor.mobile.offers.di6.OffersResultsFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.FilterFragmentSubcomponent
import com.zaltelor.mobile.offers.results.presentation.view.OffersResultsFragment
import com.zaltelor.mobile.offers.results.filter.presentation.view.FilterFragment
import com.zaltelor.mobile.offers.di6.OffersDetailsFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.IneligibleOffersListFragmentSubcomponent
import com.zaltelor.mobile.offers.di6.OfferDocumentViewerFragmentSubcomponent
import com.zaltelor.mobile.offers.details.presentation.view.OffersDetailsFragment
import com.zaltelor.mobile.offers.details.presentation.view.OfferDocumentViewerFragment
import com.zaltelor.mobile.offers.resultsineligibleofferslist.presentation.view.IneligibleOffersListFragment
import com.zaltelor.mobile.account.di2.TwoFactorAuthenticationBenefitsFragmentSubcomponent
import com.zaltelor.mobile.account.di2.TwoFactorAuthenticationOptionsFragmentSubcomponent
import com.zaltelor.mobile.account.di2.TwoFactorAuthenticationOverviewFragmentSubcomponent
import com.zaltelor.mobile.account.di2.TwoFactorAuthVerifyNumberFragmentSubcomponent
import com.zaltelor.mobile.account.di2.TwoFactorAuthVerifyCodeFragmentSubcomponent
import com.zaltelor.mobile.account.di2.VerifyEmailFragmentSubcomponent
import com.zaltelor.mobile.account.di2.VerifyAppFragmentSubcomponent
import com.zaltelor.mobile.account.di2.VerifyAppCodeFragmentSubcomponent
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationBenefitsFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOptionsFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.TwoFactorAuthenticationOverviewFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyEmailFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppCodeFragment
import com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyAppThanksFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Puts the injector factory of each screen shown after login into the signed-in user's
 * dagger-android map, keyed by the screen's class (the app's map is inherited, so the logged-out
 * screens stay reachable).
 */
@Module(
    subcomponents = [
        HomeActivitySubcomponent::class,
        DashboardFragmentSubcomponent::class,
        NoFileFtwActivitySubcomponent::class,
        NoFileFtwScrollFragmentSubcomponent::class,
        RemindersListSubcomponent::class,
        RemindersSetSubcomponent::class,
        RemindersUpdateSubcomponent::class,
        MainAccountFragmentSubcomponent::class,
        AccountDetailsFragmentSubcomponent::class,
        PhoneVerifyNumberFragmentSubcomponent::class,
        PhoneVerifyCodeFragmentSubcomponent::class,
        FailedCodeVerificationFragmentSubcomponent::class,
        CountryCallingCodesFragmentSubcomponent::class,
        AccountEmailInputFragmentSubcomponent::class,
        AccountListInputFragmentSubcomponent::class,
        AccountCurrencyInputFragmentSubcomponent::class,
        AccountProtectFragmentSubcomponent::class,
        AccountQuestionsListFragmentSubcomponent::class,
        SnakeGameActivitySubcomponent::class,
        AccountQuestionsDetailFragmentSubcomponent::class,
        AccountQuizFragmentSubcomponent::class,
        ActiveSessionsSubcomponent::class,
        ActiveSessionDetailSubcomponent::class,
        SecuritySectionFragmentSubcomponent::class,
        AutoLogoutSectionFragmentSubcomponent::class,
        ChangePasswordFragmentSubcomponent::class,
        DeleteAccountFragmentSubcomponent::class,
        CommunicationSectionFragmentSubcomponent::class,
        EmailNotificationsSectionFragmentSubcomponent::class,
        PushNotificationsSectionFragmentSubcomponent::class,
        PrivacySectionFragmentSubcomponent::class,
        EnhancedOffersSectionFragmentSubcomponent::class,
        QuotationSearchesSectionFragmentSubcomponent::class,
        AboutSectionFragmentSubcomponent::class,
        FeedbackCaptureSubcomponent::class,
        InAppReviewDialogFragmentSubcomponent::class,
        ResolveLandingFragmentSubcomponent::class,
        ResolveMissedPaymentsFragmentSubcomponent::class,
        MissedPaymentsResolvedFragmentSubcomponent::class,
        ResolveNoMissedPaymentFragmentSubcomponent::class,
        ModalActivitySubcomponent::class,
        ResolveFaqFragmentSubcomponent::class,
        ResolveSomethingNotRightFragmentSubcomponent::class,
        ResolveOptionsFragmentSubcomponent::class,
        ResolveDiagnosisReasonsStepFragmentSubcomponent::class,
        ResolveDiagnosisAdviceStepFragmentSubcomponent::class,
        ResolveReferralFragmentSubcomponent::class,
        ResolveLendersListFragmentSubcomponent::class,
        ResolveLenderDetailFragmentSubcomponent::class,
        ResolveLenderFaqFragmentSubcomponent::class,
        UserIntentCaptureFragmentSubcomponent::class,
        ProtectFragmentSubcomponent::class,
        FormsFragmentInjector::class,
        FormsSearchActivitySubcomponent::class,
        FileUploadBottomSheetFragmentSubcomponent::class,
        FileUploadPreviewFragmentSubcomponent::class,
        WebViewFragmentSubcomponent::class,
        WebDocViewerSubcomponent::class,
        BannerFragmentSubcomponent::class,
        FirstTimeExperienceSubcomponent::class,
        NotificationDashboardScreenIconSubcomponent::class,
        NotificationMoreScreenIconSubcomponent::class,
        NotificationHubSubcomponent::class,
        ReportOverviewSubcomponent::class,
        DebtOverviewCategorySubcomponent::class,
        ReportAccountsSubcomponent::class,
        ReportAccountDetailSubcomponent::class,
        SearchesSubcomponent::class,
        SearchesDetailSubcomponent::class,
        ReportPersonalSubcomponent::class,
        ReportPersonalDetailSubcomponent::class,
        ReportCorrectionsSubcomponent::class,
        TimelineFragmentSubcomponent::class,
        ReportContentSubcomponent::class,
        InsightDetailSubcomponent::class,
        ProductPickerFragmentSubcomponent::class,
        FirstCreditCardSubcomponent::class,
        ProductPickerInterstitialFragmentSubcomponent::class,
        ManageBankAccountsFragmentInjector::class,
        BankAccountDetailsFragmentInjector::class,
        ProvidersListFragmentInjector::class,
        ConsentFragmentInjector::class,
        ExperianInfoFragmentInjector::class,
        EnhancedOffersFragmentInjector::class,
        ObRedirectFragmentInjector::class,
        ObOnBoardingSubcomponent::class,
        TermsOptInActivitySubcomponent::class,
        TermsOptInFragmentSubcomponent::class,
        MarketingOptInContactFragmentSubcomponent::class,
        MarketingOptInProductRecommendationsSubcomponent::class,
        MoreFragmentSubcomponent::class,
        OffersOnboardingFragmentSubcomponent::class,
        NextBestActionsFragmentSubcomponent::class,
        OffersTransferFragmentSubcomponent::class,
        OffersWebViewFragmentSubcomponent::class,
        OffersDetailsFragmentSubcomponent::class,
        IneligibleOffersListFragmentSubcomponent::class,
        OfferDocumentViewerFragmentSubcomponent::class,
        OpenBankingInsightsDashboardSubcomponent::class,
        FindOutMoreSubcomponent::class,
        LenderViewFeedbackSubcomponent::class,
        SafetyBufferDetailsSubcomponent::class,
        OffersResultsFragmentSubcomponent::class,
        FilterFragmentSubcomponent::class,
        TwoFactorAuthenticationBenefitsFragmentSubcomponent::class,
        TwoFactorAuthenticationOptionsFragmentSubcomponent::class,
        TwoFactorAuthenticationOverviewFragmentSubcomponent::class,
        TwoFactorAuthVerifyNumberFragmentSubcomponent::class,
        TwoFactorAuthVerifyCodeFragmentSubcomponent::class,
        VerifyEmailFragmentSubcomponent::class,
        VerifyAppFragmentSubcomponent::class,
        VerifyAppCodeFragmentSubcomponent::class,
    ]
)
/**
 * Dagger reads only the annotations and types of these abstract methods; the class itself is never
 * created.
 */
abstract class UserScopeInjectorsModule {
    // An activity keyed next to fragments: ClassKey takes any Class, so activities and fragments
    // are looked up in one map.
    @Binds
    @IntoMap
    @ClassKey(HomeActivity::class)
    abstract fun homeActivity(factory: HomeActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // Each inject through this entry creates a new DashboardFragmentSubcomponent, so a recreated
    // fragment gets fresh objects scoped to that subcomponent.
    @Binds
    @IntoMap
    @ClassKey(DashboardFragment::class)
    abstract fun dashboardFragment(factory: DashboardFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The subcomponent comes from di.factory, while the activity sits under dashboard; only this
    // method pairs them, not their packages.
    @Binds
    @IntoMap
    @ClassKey(NoFileFtwActivity::class)
    abstract fun noFileFtwActivity(factory: NoFileFtwActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // Related to NoFileFtwActivity above only by name; it has its own entry and builds its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(NoFileFtwScrollFragment::class)
    abstract fun noFileFtwScrollFragment(factory: NoFileFtwScrollFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The fragment's package is spelled feedback_capture and the subcomponent's feedbackcapture.
    // The imports tie the two together, so moving either class means updating its import here.
    @Binds
    @IntoMap
    @ClassKey(FeedbackCaptureFragment::class)
    abstract fun feedbackCaptureFragment(factory: FeedbackCaptureSubcomponent.Factory): AndroidInjector.Factory<*>

    // Factory-style, like FeedbackCaptureSubcomponent above; both kinds meet the same return type.
    @Binds
    @IntoMap
    @ClassKey(InAppReviewDialogFragment::class)
    abstract fun inAppReviewDialogFragment(factory: InAppReviewDialogFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    // Builder-style, like most of the account entries. Switching a subcomponent to a Factory needs
    // only this parameter type changed to match.
    @Binds
    @IntoMap
    @ClassKey(MainAccountFragment::class)
    abstract fun mainAccountFragment(factory: MainAccountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountDetailsFragment::class)
    abstract fun accountDetailsFragment(factory: AccountDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The subcomponent lives in sessions.di, while the fragment is under account.sessions; this
    // binding alone connects them.
    @Binds
    @IntoMap
    @ClassKey(ActiveSessionsFragment::class)
    abstract fun activeSessionsFragment(factory: ActiveSessionsSubcomponent.Factory): AndroidInjector.Factory<*>

    // The session list and the session detail get separate Factory entries, so each builds its own
    // subcomponent graph.
    @Binds
    @IntoMap
    @ClassKey(ActiveSessionDetailFragment::class)
    abstract fun activeSessionDetailFragment(factory: ActiveSessionDetailSubcomponent.Factory): AndroidInjector.Factory<*>

    // The eleven account section fragments from here to AboutSectionFragment each take a Builder
    // from account.di2. Every one must stay in the subcomponents array for Dagger to have a
    // Builder to bind.
    @Binds
    @IntoMap
    @ClassKey(SecuritySectionFragment::class)
    abstract fun securitySectionFragment(factory: SecuritySectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AutoLogoutSectionFragment::class)
    abstract fun autoLogoutSectionFragment(factory: AutoLogoutSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment::class)
    abstract fun changePasswordFragment(factory: ChangePasswordFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DeleteAccountFragment::class)
    abstract fun deleteAccountFragment(factory: DeleteAccountFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CommunicationSectionFragment::class)
    abstract fun communicationSectionFragment(factory: CommunicationSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EmailNotificationsSectionFragment::class)
    abstract fun emailNotificationsSectionFragment(factory: EmailNotificationsSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PushNotificationsSectionFragment::class)
    abstract fun pushNotificationsSectionFragment(factory: PushNotificationsSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PrivacySectionFragment::class)
    abstract fun privacySectionFragment(factory: PrivacySectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // EnhancedOffersSectionFragment is a different class from the EnhancedOffersFragment bound
    // further down, so the two keys do not clash.
    @Binds
    @IntoMap
    @ClassKey(EnhancedOffersSectionFragment::class)
    abstract fun enhancedOffersSectionFragment(factory: EnhancedOffersSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(QuotationSearchesSectionFragment::class)
    abstract fun quotationSearchesSectionFragment(factory: QuotationSearchesSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AboutSectionFragment::class)
    abstract fun aboutSectionFragment(factory: AboutSectionFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The three reminders screens take Factory-style subcomponents from reminders.di, one entry
    // per screen.
    @Binds
    @IntoMap
    @ClassKey(RemindersListFragment::class)
    abstract fun remindersListFragment(factory: RemindersListSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemindersSetFragment::class)
    abstract fun remindersSetFragment(factory: RemindersSetSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RemindersUpdateFragment::class)
    abstract fun remindersUpdateFragment(factory: RemindersUpdateSubcomponent.Factory): AndroidInjector.Factory<*>

    // The resolve screens from here on take Builders from resolve.di3. Their fragments sit in many
    // separate feature packages, so each key is matched to its class through its own import.
    @Binds
    @IntoMap
    @ClassKey(ResolveLandingFragment::class)
    abstract fun resolveLandingFragment(factory: ResolveLandingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveMissedPaymentsFragment::class)
    abstract fun resolveMissedPaymentsFragment(factory: ResolveMissedPaymentsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MissedPaymentsResolvedFragment::class)
    abstract fun missedPaymentsResolvedFragment(factory: MissedPaymentsResolvedFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveNoMissedPaymentFragment::class)
    abstract fun resolveNoMissedPaymentFragment(factory: ResolveNoMissedPaymentFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // FormsFragmentInjector is a subcomponent despite its name: it is in the subcomponents list
    // and supplies a Factory.
    @Binds
    @IntoMap
    @ClassKey(FormsFragment::class)
    abstract fun formsFragment(factory: FormsFragmentInjector.Factory): AndroidInjector.Factory<*>

    // An activity placed among the forms fragments, with a Builder from di2.
    @Binds
    @IntoMap
    @ClassKey(FormsSearchActivity::class)
    abstract fun formsSearchActivity(factory: FormsSearchActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    // The bottom sheet and the preview are separate classes, so each needs its own key even though
    // both belong to the file upload screens.
    @Binds
    @IntoMap
    @ClassKey(FileUploadBottomSheetFragment::class)
    abstract fun fileUploadBottomSheetFragment(factory: FileUploadBottomSheetFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FileUploadPreviewFragment::class)
    abstract fun fileUploadPreviewFragment(factory: FileUploadPreviewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // WebViewFragment here and OffersWebViewFragment further down are different classes with
    // separate entries.
    @Binds
    @IntoMap
    @ClassKey(WebViewFragment::class)
    abstract fun webViewFragment(factory: WebViewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The subcomponent is named WebDocViewerSubcomponent and the key is WebDocViewerFragment; at
    // injection time only the key is matched.
    @Binds
    @IntoMap
    @ClassKey(WebDocViewerFragment::class)
    abstract fun webDocViewerFragment(factory: WebDocViewerSubcomponent.Builder): AndroidInjector.Factory<*>

    // The report screens take Builders from report.di, each under its own key, so overview,
    // content and detail screens never share a subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ReportOverviewFragment::class)
    abstract fun reportOverviewFragment(factory: ReportOverviewSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DebtOverviewCategoryFragment::class)
    abstract fun debtOverviewCategoryFragment(factory: DebtOverviewCategorySubcomponent.Builder): AndroidInjector.Factory<*>

    // The accounts list and the account detail come from separate list and detail packages under
    // report.account.presentation, and each takes its own Builder.
    @Binds
    @IntoMap
    @ClassKey(ReportAccountsFragment::class)
    abstract fun reportAccountsFragment(factory: ReportAccountsSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ReportAccountDetailFragment::class)
    abstract fun reportAccountDetailFragment(factory: ReportAccountDetailSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ReportContentFragment::class)
    abstract fun reportContentFragment(factory: ReportContentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InsightDetailFragment::class)
    abstract fun insightDetailFragment(factory: InsightDetailSubcomponent.Builder): AndroidInjector.Factory<*>

    // Another activity in this user-level map, with its subcomponent from di.factory like
    // HomeActivity's.
    @Binds
    @IntoMap
    @ClassKey(ModalActivity::class)
    abstract fun modalActivity(factory: ModalActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveFaqFragment::class)
    abstract fun resolveFaqFragment(factory: ResolveFaqFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveSomethingNotRightFragment::class)
    abstract fun resolveSomethingNotRightFragment(factory: ResolveSomethingNotRightFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveOptionsFragment::class)
    abstract fun resolveOptionsFragment(factory: ResolveOptionsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveDiagnosisReasonsStepFragment::class)
    abstract fun resolveDiagnosisReasonsStepFragment(factory: ResolveDiagnosisReasonsStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveDiagnosisAdviceStepFragment::class)
    abstract fun resolveDiagnosisAdviceStepFragment(factory: ResolveDiagnosisAdviceStepFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveReferralFragment::class)
    abstract fun resolveReferralFragment(factory: ResolveReferralFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveLendersListFragment::class)
    abstract fun resolveLendersListFragment(factory: ResolveLendersListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveLenderDetailFragment::class)
    abstract fun resolveLenderDetailFragment(factory: ResolveLenderDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ResolveLenderFaqFragment::class)
    abstract fun resolveLenderFaqFragment(factory: ResolveLenderFaqFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // A Factory among Builders. The fragment's package is spelled user_intent_capture and the
    // subcomponent's userintent.
    @Binds
    @IntoMap
    @ClassKey(UserIntentCaptureFragment::class)
    abstract fun userIntentCaptureFragment(factory: UserIntentCaptureFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProtectFragment::class)
    abstract fun protectFragment(factory: ProtectFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BannerFragment::class)
    abstract fun bannerFragment(factory: BannerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // internal narrows the method's Kotlin visibility but leaves the binding unchanged; Dagger
    // still adds the entry.
    @Binds
    @IntoMap
    @ClassKey(FirstTimeExperienceBottomSheetFragment::class)
    internal abstract fun firstTimeExperienceBottomSheetFragment(factory: FirstTimeExperienceSubcomponent.Builder): AndroidInjector.Factory<*>

    // The dashboard and more-screen icon fragments are two classes with two subcomponents, so
    // neither entry serves the other.
    @Binds
    @IntoMap
    @ClassKey(NotificationDashboardScreenIconFragment::class)
    abstract fun notificationDashboardScreenIconFragment(factory: NotificationDashboardScreenIconSubcomponent.Builder): AndroidInjector.Factory<*>

    // internal here has the same lack of effect on the binding as on the one above.
    @Binds
    @IntoMap
    @ClassKey(NotificationMoreScreenIconFragment::class)
    internal abstract fun notificationMoreScreenIconFragment(factory: NotificationMoreScreenIconSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(NotificationHubFragment::class)
    abstract fun notificationHubFragment(factory: NotificationHubSubcomponent.Builder): AndroidInjector.Factory<*>

    // SearchesSubcomponent is keyed by SearchesFragment; the searches detail screen gets its own
    // SearchesDetailSubcomponent just below.
    @Binds
    @IntoMap
    @ClassKey(SearchesFragment::class)
    abstract fun searchesFragment(factory: SearchesSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SearchesDetailFragment::class)
    abstract fun searchesDetailFragment(factory: SearchesDetailSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ReportPersonalFragment::class)
    abstract fun reportPersonalFragment(factory: ReportPersonalSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ReportPersonalDetailFragment::class)
    abstract fun reportPersonalDetailFragment(factory: ReportPersonalDetailSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ReportCorrectionsFragment::class)
    abstract fun reportCorrectionsFragment(factory: ReportCorrectionsSubcomponent.Builder): AndroidInjector.Factory<*>

    // A Factory from timeline.di2, placed among the report Builders.
    @Binds
    @IntoMap
    @ClassKey(TimelineFragment::class)
    abstract fun timelineFragment(factory: TimelineFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProductPickerFragment::class)
    abstract fun productPickerFragment(factory: ProductPickerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The key and subcomponent names differ (MyFirstCreditCardFragment and
    // FirstCreditCardSubcomponent); the pairing exists only here.
    @Binds
    @IntoMap
    @ClassKey(MyFirstCreditCardFragment::class)
    abstract fun myFirstCreditCardFragment(factory: FirstCreditCardSubcomponent.Builder): AndroidInjector.Factory<*>

    // ProductPickerInterstitialFragment is its own class, separate from ProductPickerFragment
    // above, so it needs this entry despite the similar name.
    @Binds
    @IntoMap
    @ClassKey(ProductPickerInterstitialFragment::class)
    abstract fun productPickerInterstitialFragment(factory: ProductPickerInterstitialFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The open banking fragments use subcomponents named …Injector from openbanking.injection.
    // Each is in the subcomponents array and offers a Builder.
    @Binds
    @IntoMap
    @ClassKey(ManageBankAccountsFragment::class)
    abstract fun manageBankAccountsFragment(factory: ManageBankAccountsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(BankAccountDetailsFragment::class)
    abstract fun bankAccountDetailsFragment(factory: BankAccountDetailsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ProvidersListFragment::class)
    abstract fun providersListFragment(factory: ProvidersListFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConsentFragment::class)
    abstract fun consentFragment(factory: ConsentFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ExperianInfoFragment::class)
    abstract fun experianInfoFragment(factory: ExperianInfoFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EnhancedOffersFragment::class)
    abstract fun enhancedOffersFragment(factory: EnhancedOffersFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ObRedirectFragment::class)
    abstract fun obRedirectFragment(factory: ObRedirectFragmentInjector.Builder): AndroidInjector.Factory<*>

    // Unlike the other open banking entries, this subcomponent comes from
    // openbankinginsights.di.components.
    @Binds
    @IntoMap
    @ClassKey(ObOnBoardingFragment::class)
    abstract fun obOnBoardingFragment(factory: ObOnBoardingSubcomponent.Builder): AndroidInjector.Factory<*>

    // The terms activity takes a Builder, while TermsOptInFragment below takes a Factory; each
    // entry uses whichever form its subcomponent declares.
    @Binds
    @IntoMap
    @ClassKey(TermsOptInActivity::class)
    abstract fun termsOptInActivity(factory: TermsOptInActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TermsOptInFragment::class)
    abstract fun termsOptInFragment(factory: TermsOptInFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    // Both marketing opt-in screens take Factories from communication_preferences.di.
    @Binds
    @IntoMap
    @ClassKey(MarketingOptInContactFragment::class)
    abstract fun marketingOptInContactFragment(factory: MarketingOptInContactFragmentSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MarketingOptInProductRecommendationsFragment::class)
    abstract fun marketingOptInProductRecommendationsFragment(factory: MarketingOptInProductRecommendationsSubcomponent.Factory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MoreFragment::class)
    abstract fun moreFragment(factory: MoreFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OffersOnboardingFragment::class)
    abstract fun offersOnboardingFragment(factory: OffersOnboardingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Fully qualified because twofactorauth also has a VerifyNumberFragment, and importing both
    // would make the simple name ambiguous. This key is the phonenumber package's class.
    @Binds
    @IntoMap
    @ClassKey(com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyNumberFragment::class)
    abstract fun phoneVerifyNumberFragment(factory: PhoneVerifyNumberFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Written out in full for the same reason; this entry serves the phonenumber package's
    // VerifyCodeFragment.
    @Binds
    @IntoMap
    @ClassKey(com.zaltelor.mobile.account.phonenumber.presentation.view.VerifyCodeFragment::class)
    abstract fun phoneVerifyCodeFragment(factory: PhoneVerifyCodeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Also from the phonenumber package, but its simple name is unique, so a plain import is
    // enough.
    @Binds
    @IntoMap
    @ClassKey(FailedCodeVerificationFragment::class)
    abstract fun failedCodeVerificationFragment(factory: FailedCodeVerificationFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CountryCallingCodesFragment::class)
    abstract fun countryCallingCodesFragment(factory: CountryCallingCodesFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The email, list and currency input screens each take a Builder from account.di2.
    @Binds
    @IntoMap
    @ClassKey(AccountEmailInputFragment::class)
    abstract fun accountEmailInputFragment(factory: AccountEmailInputFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountListInputFragment::class)
    abstract fun accountListInputFragment(factory: AccountListInputFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountCurrencyInputFragment::class)
    abstract fun accountCurrencyInputFragment(factory: AccountCurrencyInputFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountProtectFragment::class)
    abstract fun accountProtectFragment(factory: AccountProtectFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The questions list, detail and quiz screens each take a Builder from account.di2; detail and
    // quiz sit in sub-packages of account.questions.
    @Binds
    @IntoMap
    @ClassKey(AccountQuestionsListFragment::class)
    abstract fun accountQuestionsListFragment(factory: AccountQuestionsListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // An activity placed among account fragments, with its subcomponent from game.di.
    @Binds
    @IntoMap
    @ClassKey(SnakeGameActivity::class)
    abstract fun snakeGameActivity(factory: SnakeGameActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountQuestionsDetailFragment::class)
    abstract fun accountQuestionsDetailFragment(factory: AccountQuestionsDetailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(AccountQuizFragment::class)
    abstract fun accountQuizFragment(factory: AccountQuizFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The next best actions, transfer, web view, details, ineligible list and document viewer
    // entries all take Builders from offers.di6.
    @Binds
    @IntoMap
    @ClassKey(NextBestActionsFragment::class)
    abstract fun nextBestActionsFragment(factory: NextBestActionsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OffersTransferFragment::class)
    abstract fun offersTransferFragment(factory: OffersTransferFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OffersWebViewFragment::class)
    abstract fun offersWebViewFragment(factory: OffersWebViewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OffersDetailsFragment::class)
    abstract fun offersDetailsFragment(factory: OffersDetailsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(IneligibleOffersListFragment::class)
    abstract fun ineligibleOffersListFragment(factory: IneligibleOffersListFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OfferDocumentViewerFragment::class)
    abstract fun offerDocumentViewerFragment(factory: OfferDocumentViewerFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The insights dashboard, find-out-more, lender feedback and safety buffer entries take
    // Builders from openbankinginsights.di.components.
    @Binds
    @IntoMap
    @ClassKey(OpenBankingInsightsDashboardFragment::class)
    abstract fun openBankingInsightsDashboardFragment(factory: OpenBankingInsightsDashboardSubcomponent.Builder): AndroidInjector.Factory<*>

    // FindOutMoreFragment's package sits under the dashboard's view package, but package nesting
    // has no effect; the class still needs an entry of its own.
    @Binds
    @IntoMap
    @ClassKey(FindOutMoreFragment::class)
    abstract fun findOutMoreFragment(factory: FindOutMoreSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(LenderViewFeedbackFragment::class)
    abstract fun lenderViewFeedbackFragment(factory: LenderViewFeedbackSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SafetyBufferDetailsFragment::class)
    abstract fun safetyBufferDetailsFragment(factory: SafetyBufferDetailsSubcomponent.Builder): AndroidInjector.Factory<*>

    // Results and filter also take Builders from offers.di6, though they come after the insights
    // entries; order within the module has no effect.
    @Binds
    @IntoMap
    @ClassKey(OffersResultsFragment::class)
    abstract fun offersResultsFragment(factory: OffersResultsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FilterFragment::class)
    abstract fun filterFragment(factory: FilterFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // The two-factor screens take Builders from account.di2, and their fragments share the
    // twofactorauth view package.
    @Binds
    @IntoMap
    @ClassKey(TwoFactorAuthenticationBenefitsFragment::class)
    abstract fun twoFactorAuthenticationBenefitsFragment(factory: TwoFactorAuthenticationBenefitsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TwoFactorAuthenticationOptionsFragment::class)
    abstract fun twoFactorAuthenticationOptionsFragment(factory: TwoFactorAuthenticationOptionsFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TwoFactorAuthenticationOverviewFragment::class)
    abstract fun twoFactorAuthenticationOverviewFragment(factory: TwoFactorAuthenticationOverviewFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Fully qualified to pick the twofactorauth VerifyNumberFragment, not the phonenumber one
    // keyed earlier; the method name also differs from phoneVerifyNumberFragment.
    @Binds
    @IntoMap
    @ClassKey(com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyNumberFragment::class)
    abstract fun twoFactorVerifyNumberFragment(factory: TwoFactorAuthVerifyNumberFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // Written out in full for VerifyCodeFragment too. Swapping these keys with the phonenumber
    // ones would give each screen the other flow's subcomponent.
    @Binds
    @IntoMap
    @ClassKey(com.zaltelor.mobile.account.twofactorauth.presentation.view.VerifyCodeFragment::class)
    abstract fun twoFactorVerifyCodeFragment(factory: TwoFactorAuthVerifyCodeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(VerifyEmailFragment::class)
    abstract fun verifyEmailFragment(factory: VerifyEmailFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(VerifyAppFragment::class)
    abstract fun verifyAppFragment(factory: VerifyAppFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(VerifyAppCodeFragment::class)
    abstract fun verifyAppCodeFragment(factory: VerifyAppCodeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    // @ContributesAndroidInjector has Dagger generate a subcomponent and a map entry for
    // VerifyAppThanksFragment. That is why no subcomponent for it is listed above and no Builder
    // is passed; the return type serves as the key.
    @ContributesAndroidInjector
    abstract fun verifyAppThanksFragment(): VerifyAppThanksFragment
}
