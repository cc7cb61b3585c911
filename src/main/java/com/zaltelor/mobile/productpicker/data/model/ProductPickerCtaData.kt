/*
 * Carries one call-to-action: its label, target URL, type, and optional secondary flag and modal
 * copy.
 */
package com.zaltelor.mobile.productpicker.data.model

data class ProductPickerCtaData(
    val text: String,
    val url: String,
    val urlTitle: String?,
    val ctaType: String,
    val isSecondary: Boolean?,
    val modalTitle: String?,
    val modalBody: String?,
)
