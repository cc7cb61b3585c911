/*
 * Header and additionalDetailsType strings plus two feature lists, either of which may be null on
 * its own: description items or icon-label pair groups.
 */
package com.zaltelor.mobile.content.model

data class PartnerAdditionalInfoData(
    val header: String,
    val additionalDetailsType: String,
    val featureListWithDescription: List<FeatureListWithDescriptionData>?,
    val featureListWithIconLabelPairs: List<FeatureListWithIconLabelPairsData>?,
)
