/*
 * Carries a cross-sell card's text, deeplink and dismiss flag; only ctaTitle and iconUrl may be
 * null.
 */
package com.zaltelor.mobile.creditreport.model

data class ConnectOBData(
    val crossSellId: String,
    val deeplink: String,
    val ctaTitle: String?,
    val iconUrl: String?,
    val title: String,
    val description: String,
    val isDismissible: Boolean,
)
