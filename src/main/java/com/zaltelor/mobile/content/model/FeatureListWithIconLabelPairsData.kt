/*
 * A titled group of image-label pairs that reuses PartnerInfoSubsectionListData; the description
 * may be null.
 */
package com.zaltelor.mobile.content.model

data class FeatureListWithIconLabelPairsData(
    val title: String,
    val description: String?,
    val list: List<PartnerInfoSubsectionListData>,
)
