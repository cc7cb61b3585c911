/*
 * A section with an overline and a title, holding an ordered list of content items.
 */
package com.zaltelor.mobile.offers.nextbestactions.domain.data

data class NextBestActionSectionData(
    val overline: String,
    val title: String,
    val contents: List<NextBestActionContentData>
)
