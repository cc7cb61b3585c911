/*
 * Pairs a required id with a label that may be null.
 */
package com.zaltelor.mobile.content.model

data class FeatureData(
    val id: String,
    val label: String?,
)
