/*
 * Explanation text made of a required title and a description.
 */
package com.zaltelor.mobile.filter.model

data class ExplanationData(
    val title: String,
    val description: String,
)
