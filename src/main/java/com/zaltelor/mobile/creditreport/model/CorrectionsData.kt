/*
 * Holds correction items alongside separate no-content data; every field may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class CorrectionsData(
    val title: String? = null,
    val items: List<CorrectionsItemData>? = null,
    val noContent: CorrectionsNoContentData? = null,
)
