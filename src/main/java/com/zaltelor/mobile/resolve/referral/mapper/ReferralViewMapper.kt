/*
 * Builds the referral screen content for two fixed referral ids, turning an id into a
 * ResolveReferralViewData of string resource ids and image URLs, or into a phone number. The page
 * and interstitial builders share buildImageUrl, which places each image under a folder named
 * after the device density. Any other id makes the public methods throw IllegalArgumentException.
 */
package com.zaltelor.mobile.resolve.referral.mapper

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.core.utils.colors.DensityProvider
import com.zaltelor.mobile.R.string as StringIds
import com.zaltelor.mobile.resolve.referral.presentation.view.InterstitialData
import com.zaltelor.mobile.resolve.referral.presentation.view.TullyInterstitialData
import com.zaltelor.mobile.resolve.referral.presentation.view.model.ResolveReferralViewData

class ReferralViewMapper(
        densityHelper: DensityProvider,
        private val resourceProvider: ResourceProvider
) {

    /**
     * Read once at construction and lower-cased, so a density named XXHDPI becomes the folder
     * xxhdpi.
     */
    private val densityName = densityHelper.getDensity().name.lowercase()

    /**
     * With that folder, tully.webp gives BASE_URL/xxhdpi/tully.webp; fileName is inserted exactly
     * as given.
     */
    private fun buildImageUrl(fileName: String) =
            "$BASE_URL/$densityName/$fileName"

    /**
     * The match is exact and case-sensitive, so an id such as Tully throws.
     */
    fun getReferralPage(referralId: String) =
            when (referralId) {
                REFERRAL_TULLY -> createTullyPage()
                REFERRAL_STEP_CHANGE -> createStepChangePage()
                else -> throw IllegalArgumentException("Unknown referral id: $referralId")
            }

    /**
     * Only the stepchange id has a number; the tully id also throws, so the call action must not
     * be offered for it.
     */
    fun getPhoneNumber(referralId: String): String =
            when (referralId) {
                REFERRAL_STEP_CHANGE -> PHONE_NUMBER_STEP_CHANGE
                else -> throw IllegalArgumentException("Unknown referral id: $referralId")
            }

    /**
     * The only page that turns on showCallCta, matching the single id getPhoneNumber supports; it
     * passes no interstitial data.
     */
    private fun createStepChangePage() =
            ResolveReferralViewData(
                    logoUrl = buildImageUrl("stepchange.webp"),
                    pageTitle = StringIds.resolve_referral_stepchange_page_title,
                    header = StringIds.resolve_referral_stepchange_header,
                    heading1 = StringIds.resolve_referral_stepchange_heading_1,
                    text1 = StringIds.resolve_referral_stepchange_text_1,
                    heading2 = StringIds.resolve_referral_stepchange_heading_2,
                    text2 = StringIds.resolve_referral_stepchange_text_2,
                    heading3 = StringIds.resolve_referral_stepchange_heading_3,
                    text3 = StringIds.resolve_referral_stepchange_text_3,
                    buttonText = StringIds.resolve_referral_stepchange_button_text,
                    legalText = StringIds.resolve_referral_stepchange_legal_text,
                    showCallCta = true
            )

    private fun createTullyPage() =
            ResolveReferralViewData(
                    logoUrl = buildImageUrl("tully.webp"),
                    pageTitle = StringIds.resolve_referral_tully_page_title,
                    header = StringIds.resolve_referral_tully_header,
                    heading1 = StringIds.resolve_referral_tully_heading_1,
                    text1 = StringIds.resolve_referral_tully_text_1,
                    heading2 = StringIds.resolve_referral_tully_heading_2,
                    text2 = StringIds.resolve_referral_tully_text_2,
                    heading3 = StringIds.resolve_referral_tully_heading_3,
                    text3 = StringIds.resolve_referral_tully_text_3,
                    buttonText = StringIds.resolve_referral_tully_button_text,
                    legalText = StringIds.resolve_referral_tully_legal_text,
                    interstitialData = createInterstitialPage()
            )

    /**
     * Unlike the page fields, which stay resource ids, these texts are resolved to strings now
     * through resourceProvider, on every Tully page build.
     */
    private fun createInterstitialPage(): InterstitialData =
            TullyInterstitialData(
                    headingText = resourceProvider.getString(StringIds.interstitial_tully_heading),
                    descriptionText = resourceProvider.getString(StringIds.interstitial_tully_description),
                    leftLogoUrl = buildImageUrl("clearscore_card.webp"),
                    rightLogoUrl = buildImageUrl("tully_card.webp"))

    companion object {
        // The use cases compare ids against these same constants.
        const val REFERRAL_TULLY = "tully"
        const val REFERRAL_STEP_CHANGE = "stepchange"

        private const val BASE_URL = "https://media.creditapp.example/gb/images/resolve/android"

        // Raw number that the view model turns into a tel link through TelLinkFactory before
        // emitting a call event.
        private const val PHONE_NUMBER_STEP_CHANGE = "+448081570000"
    }
}
