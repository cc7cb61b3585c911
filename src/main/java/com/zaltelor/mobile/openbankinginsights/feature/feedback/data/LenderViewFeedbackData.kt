/*
 * Mutable holder for one set of lender-view feedback answers; every field defaults to null, so a
 * fresh instance means nothing answered.
 */
package com.zaltelor.mobile.openbankinginsights.feature.feedback.data

data class LenderViewFeedBackData(
    var usefulness: String? = null,
    var accurate: String? = null,
    var inaccurateComponents: List<String>? = null,
    var freeText: String? = null
) {
    /**
     * Lists all four fields in declaration order, null ones printed as "null".
     */
    override fun toString() =
        "LenderViewFeedBackData(usefulness=$usefulness" +
                ", accurate=$accurate" +
                ", inaccurateComponents=$inaccurateComponents" +
                ", freeText=$freeText)"
}
