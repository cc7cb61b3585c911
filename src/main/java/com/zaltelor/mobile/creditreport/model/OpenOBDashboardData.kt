/*
 * Immutable text and destination values; only featureLabel, segment and isEntryPoint may be null.
 */
package com.zaltelor.mobile.creditreport.model

data class OpenOBDashboardData(
    val featureLabel: FeatureLabelData?,
    val title: String,
    val description: String,
    val ctaLabel: String,
    val destination: String,
    val segment: String?,
    val isEntryPoint: Boolean?,
)
