/*
 * Header, a non-null list of subsections, a ctaLabel that may be null and additional info that may
 * be null.
 */
package com.zaltelor.mobile.content.model

data class PartnerInfoData(
    val header: String,
    val ctaLabel: String?,
    val subsections: List<PartnerInfoSubsectionData>,
    val additionalInfo: PartnerAdditionalInfoData?,
)
