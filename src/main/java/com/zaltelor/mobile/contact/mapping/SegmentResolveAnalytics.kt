/*
 * Implements ResolveAnalytics on top of SegmentWrapper, turning each call into a screen view or a
 * named track event with string properties. Failures all go through trackError, which sends one
 * tech_resolve event holding the failure in a name property. Dialer and phone-formatting failures
 * also carry a message. CTA clicks on lender and option screens share one event through
 * trackCtaClicked and are told apart by cta_type, source and, except for lender CTAs, cta_rank.
 * The class keeps no state beyond the wrapper, so calls can come in any order.
 */
package com.zaltelor.mobile.contact.mapping

import com.zaltelor.mobile.analytics.tracking.SegmentWrapper
import com.zaltelor.mobile.lender.content.model.CtaType
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData

class SegmentResolveAnalytics(
    private val segment: SegmentWrapper
) : ResolveAnalytics {

    override fun trackLenderActionMissingTypeLabel() = trackError("resolve_lender_action_cta_missing_type_label")

    override fun trackSpinnerShown() = segment.track("fe_resolve_spinner_shown")

    /**
     * screen and phoneNumber are embedded in one message string rather than sent as separate
     * properties.
     */
    override fun trackOpenDialerError(screen: String, phoneNumber: String) {
        trackError(
            name = "resolve_open_dialer_error",
            message = "Could not open dialer. Screen: $screen Number: $phoneNumber"
        )
    }

    override fun trackLenderFaqArticleMissingTitle() = trackError("resolve_lender_faq_article_cta_missing_title")

    /**
     * Sends the shared CTA event with the lender name as source, always ranked primary.
     */
    override fun trackSeeDetailsClicked(lenderName: String) {
        trackCtaClicked(
            mapOf(
                "cta_type" to "see_details",
                "cta_rank" to "primary",
                "source" to lenderName
            )
        )
    }

    /**
     * source gets a lender_ prefix, so contentId abc becomes lender_abc.
     * trackHelpArticleCtaClicked builds the same properties under a different event name.
     */
    override fun trackHelpArticleClicked(articleName: String, contentId: String) {
        segment.track(
            "fe_resolve_help_article_clicked",
            mapOf(
                "help_article" to articleName,
                "source" to "lender_$contentId"
            )
        )
    }

    override fun trackFaqLinkClicked(sourceScreen: String) {
        segment.track("fe_resolve_faq_link_clicked", mapOf("source" to sourceScreen))
    }

    override fun trackNoMissedPaymentsCoachingClicked() {
        segment.track("fe_resolve_no_missed_payments_coaching_cta_clicked")
    }

    override fun trackLenderFaqArticleMissingAnalyticsName() = trackError("resolve_lender_faq_article_analytics_name_missing")

    override fun trackDiagnosisReasonsEmpty() = trackError("resolve_diagnosis_reasons_empty")

    /**
     * Sends the enum's path as a screen view rather than a track event; for example, OPTIONS is
     * sent as /resolve/options.
     */
    override fun trackScreenViewed(screen: ResolveScreen) {
        segment.screen(screen.path)
    }

    override fun trackLenderListEmpty() = trackError("resolve_lender_list_empty")

    override fun trackLenderActionCtaDataMissing() = trackError("resolve_lender_action_cta_data")

    override fun trackDiagnosisAdviceEmpty() = trackError("resolve_diagnosis_advice_empty")

    override fun trackLenderCtaClicked(lenderName: String, ctaType: CtaType) {
        // This when expression has no else branch, so adding a CtaType value breaks compilation
        // here until it is mapped. REDIRECT is reported as website, the same cta_type that
        // trackWebsiteCtaClicked sends.
        val ctaTypeName = when (ctaType) {
            CtaType.CALL -> "call"
            CtaType.CHAT -> "chat"
            CtaType.REDIRECT -> "website"
            CtaType.SMS -> "sms"
        }
        // No cta_rank is sent for lender CTAs, unlike the call and website CTAs.
        trackCtaClicked(mapOf(Pair("cta_type", ctaTypeName), Pair("source", lenderName)))
    }

    override fun trackCallCtaClicked(referralId: String) {
        trackCtaClicked(
            mapOf(
                "cta_type" to "call",
                "cta_rank" to "primary",
                "source" to referralId
            )
        )
    }

    override fun trackLandingCtaClicked(ctaCopy: String) {
        segment.track("fe_resolve_landing_screen_cta_clicked", mapOf("copy" to ctaCopy))
    }

    override fun trackReferralExternalLinkError() = trackError("resolve_referral_external_link_error")

    override fun trackViewAllMissedPaymentsClicked() {
        segment.track("fe_resolve_view_all_missed_payments_clicked")
    }

    override fun trackHelpTooltipClicked(sourceScreen: String) {
        segment.track("fe_resolve_help_tooltip_clicked", mapOf("source" to sourceScreen))
    }

    override fun trackLenderFaqCtaDataUnavailable() = trackError("resolve_lender_faq_cta_data_not_available")

    override fun trackPhoneNumberFormattingError(screen: String, phoneNumber: String) {
        trackError(
            name = "resolve_phone_number_formatting",
            message = "Error formatting phone number. Screen: $screen Phone number: $phoneNumber"
        )
    }

    override fun trackLenderFaqRetrievalError() = trackError("resolve_lender_faq_retrieval_error")

    override fun trackHelpArticleCtaClicked(articleName: String, contentId: String) {
        segment.track(
            "fe_resolve_help_article_cta_clicked",
            mapOf(
                "help_article" to articleName,
                "source" to "lender_$contentId"
            )
        )
    }

    override fun openLenderPage(lenderName: String) {
        // The name is concatenated as given onto a path ending in a slash, so lender abc gives
        // /resolve/lender/abc.
        val lenderPath = ResolveScreen.LENDER.path + lenderName
        segment.screen(lenderPath)
    }

    override fun trackWebsiteCtaClicked(referralId: String) {
        // Only the exact lowercase id stepchange is ranked secondary. Every other id, including
        // the same word in another case, is ranked primary.
        val ctaRank = when (referralId) {
            "stepchange" -> "secondary"
            else -> "primary"
        }

        trackCtaClicked(
            mapOf(
                "cta_type" to "website",
                "cta_rank" to ctaRank,
                "source" to referralId
            )
        )
    }

    override fun openPartnerPage(referralId: String) {
        val partnerPath = ResolveScreen.PARTNER.path + referralId
        segment.screen(partnerPath)
    }

    override fun trackLenderFaqExternalLinkError() = trackError("resolve_lender_faq_external_link_error")

    override fun trackOptionClicked(referral: String, resolveOptionsData: ResolveOptionsData) {
        // 1-based position among recommended then other options; 0 when not listed
        val rank = (resolveOptionsData.recommended + resolveOptionsData.others).indexOfFirst {
            // Recommended options come first in the combined list. With two recommended and three
            // others, a match on the first of the others gives index 2 and rank 3, and no match
            // gives -1 + 1 = 0. When ids repeat, the first match wins.
            referral.equals(it.id, ignoreCase = true)
        } + 1

        segment.track(
            "fe_resolve_options_list_option_clicked",
            mapOf(
                "rank" to rank.toString(),
                "option" to referral
            )
        )
    }

    override fun trackLenderActionExternalLinkError() = trackError("resolve_lender_action_external_link")

    /**
     * One event name covers every CTA click on the option and lender screens; the caller's map is
     * the whole property set.
     */
    private fun trackCtaClicked(map: Map<String, String>) {
        segment.track("fe_resolve_option_screen_cta_clicked", map)
    }

    /**
     * Every failure shares the tech_resolve event, so the name property is what tells them apart.
     * message is added only when given, so most errors carry name alone.
     */
    private fun trackError(name: String, message: String? = null) {
        val properties = mutableMapOf<String, String>(
            "name" to name
        )

        message?.let {
            properties["message"] = it
        }
        segment.track("tech_resolve", properties)
    }
}
