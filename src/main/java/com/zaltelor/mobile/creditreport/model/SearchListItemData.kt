package com.zaltelor.mobile.creditreport.model

data class SearchListItemData(
    var id: Long? = null,
    var mostRecentDate: String? = null,
    var provider: String? = null,
    var type: String? = null,
    var group: SearchesGroupData? = null,
) {
    // True when the group holds more than one detail across all of its items.
    val hasMultipleDetails: Boolean
        get() {
            // Counting stops at two, so large groups are never fully walked.
            var count = 0
            // Null group, items or details count as zero and give false.
            group?.items?.forEach { items ->
                items.details?.forEach { _ ->
                    if (++count > 1) return true
                }
            }
            // Reached with zero or one detail in total.
            return false
        }
}
