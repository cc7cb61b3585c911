/*
 * Holds optional banner text, icon URL, and an optional line limit.
 */
package com.zaltelor.mobile.design.report.banner

data class IconBannerViewData(
    val text: String?,
    val iconUrl: String?,
    val maxLines: Int? = null
)
