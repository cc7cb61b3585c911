/*
 * Declares every analytics call the resolve flow makes: screen views, CTA and link clicks, and
 * data or navigation failures. Callers depend only on this interface. SegmentResolveAnalytics
 * sends each call to Segment as either a track event or a screen view.
 */
package com.zaltelor.mobile.contact.mapping

import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData

interface ResolveAnalytics {
    fun trackLenderActionMissingTypeLabel()
    fun trackSpinnerShown()
    fun trackOpenDialerError(screen: String, phoneNumber: String)
    fun trackLenderFaqArticleMissingTitle()
    fun trackSeeDetailsClicked(lenderName: String)
    fun trackHelpArticleClicked(articleName: String, contentId: String)
    fun trackFaqLinkClicked(sourceScreen: String)
    fun trackNoMissedPaymentsCoachingClicked()
    fun trackLenderFaqArticleMissingAnalyticsName()
    fun trackDiagnosisReasonsEmpty()
    /**
     * Only the fixed path of the enum value is sent. Per-lender and per-partner pages go through
     * openLenderPage and openPartnerPage, which append an id to the path.
     */
    fun trackScreenViewed(screen: ResolveScreen)
    fun trackLenderListEmpty()
    fun trackLenderActionCtaDataMissing()
    fun trackDiagnosisAdviceEmpty()
    fun trackLenderCtaClicked(lenderName: String, ctaType: CtaType)
    fun trackCallCtaClicked(referralId: String)
    fun trackLandingCtaClicked(ctaCopy: String)
    fun trackReferralExternalLinkError()
    fun trackViewAllMissedPaymentsClicked()
    fun trackHelpTooltipClicked(sourceScreen: String)
    fun trackLenderFaqCtaDataUnavailable()
    fun trackPhoneNumberFormattingError(screen: String, phoneNumber: String)
    fun trackLenderFaqRetrievalError()
    fun trackHelpArticleCtaClicked(articleName: String, contentId: String)
    /**
     * In SegmentResolveAnalytics this only records a screen view at the LENDER path followed by
     * lenderName. It starts no navigation.
     */
    fun openLenderPage(lenderName: String)
    fun trackWebsiteCtaClicked(referralId: String)
    fun openPartnerPage(referralId: String)
    fun trackLenderFaqExternalLinkError()
    /**
     * referral is matched against the option ids without regard to case, and its position in the
     * list becomes the reported rank.
     */
    fun trackOptionClicked(referral: String, resolveOptionsData: ResolveOptionsData)
    fun trackLenderActionExternalLinkError()
}
