/*
 * Detail row whose title, description, icon and deeplink are all plain strings.
 */
package com.zaltelor.mobile.report.overview.presentation.view.model

data class OtherDetailItemViewData(
    override val identifier: Long,
    val title: String,
    val description: String,
    val icon: String,
    val deeplink: String,
) : OverviewItem()
