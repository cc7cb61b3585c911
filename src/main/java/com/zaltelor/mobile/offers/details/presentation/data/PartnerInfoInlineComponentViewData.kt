/*
 * Describes an inline partner-info block with a header, an optional CTA label, subsections and
 * optional extra info.
 */
package com.zaltelor.mobile.offers.details.presentation.data

data class PartnerInfoInlineComponentViewData(
    val header: String,
    val ctaLabel: String?,
    val subsections: List<PartnerInfoSubsectionViewData>,
    val additionalInfo: PartnerInfoAdditionalInfoViewData?
) : ComponentViewData()
