/*
 * Pairs a required, non-null feature id with an optional label that may be null.
 */
package com.zaltelor.mobile.filter.model

data class FeatureData(
    val id: String,
    val label: String?
)
