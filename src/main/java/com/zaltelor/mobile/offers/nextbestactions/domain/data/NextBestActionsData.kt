/*
 * The top-level mapped result: a title, body text and an ordered list of sections.
 */
package com.zaltelor.mobile.offers.nextbestactions.domain.data

data class NextBestActionsData(
    val title: String,
    val body: String,
    val sections: List<NextBestActionSectionData>
)
