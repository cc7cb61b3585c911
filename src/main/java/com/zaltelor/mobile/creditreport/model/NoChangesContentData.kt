/*
 * Content for the no-changes state, with all three text fields defaulting to null.
 */
package com.zaltelor.mobile.creditreport.model

data class NoChangesContentData(
    val title: String? = null,
    val description: String? = null,
    val ctaTitle: String? = null
)
